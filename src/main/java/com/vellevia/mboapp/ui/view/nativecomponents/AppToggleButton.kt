/*
 * Renders an icon-and-label toggle button that swaps its icon, colors and border between an on and
 * an off look. AppToggleButton keeps the toggled flag and a fixed palette, and passes them to
 * ToggleButton, which holds no state. Each click flips the flag, which redraws the button, and
 * then reports the new value to the caller.
 */
package com.vellevia.mboapp.ui.view.nativecomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.util.DrawableMappingKt.getDrawableMappingForToggleButton

/**
 * The callback gets the flag after it flips, so true means the button now shows its on look: white
 * icon and text on the filled background.
 */
@Composable
fun AppToggleButton(icon:String,
               text: String,
               toggleState:Boolean,
               onToggleChange: (isOff: Boolean)->Unit){
    // remember has no key, so toggleState only sets the first value; a different toggleState
    // passed later does not change what is shown.
    var toggle by remember{ mutableStateOf(toggleState) }

    // The same icon key is looked up twice: true gives the on drawable and false gives the off
    // one.
    ToggleButton(text = text,
        isToggled = toggle,
        onIcon = getDrawableMappingForToggleButton(icon,true),
        offIcon = getDrawableMappingForToggleButton(icon,false),
        onColor = Color.White,
        offColor = colorResource(id = R.color.toggle_button_bg_color),
        onBackgroundColor = colorResource(id = R.color.toggle_button_bg_color),
        offBackgroundColor = Color.Transparent,
        onTextColor = Color.White,
        offTextColor = colorResource(id= R.color.toggle_button_bg_color),
        onClick = {
            toggle = !toggle
            onToggleChange(toggle)
        },
        radius = 40)
}
/**
 * The caller must flip isToggled itself in onClick, or the look never changes.
 */
@Composable
fun ToggleButton(
    text: String,
    isToggled: Boolean,
    onIcon: Int,
    offIcon: Int,
    onColor: Color,
    offColor: Color,
    onBackgroundColor: Color,
    offBackgroundColor: Color,
    onTextColor: Color,
    offTextColor: Color,
    onClick: () -> Unit,
    radius: Int = 40,
) {

    val backgroundColor = if (isToggled) onBackgroundColor else offBackgroundColor
    // Only the off look has an outline, drawn in offColor, which also tints the icon when off.
    val border = if (isToggled) null else BorderStroke(1.dp, offColor)
    // RoundedCornerShape with an Int takes a percentage of the shorter side, so 40 rounds each
    // corner to 40 percent of it.
    val shape: Shape = RoundedCornerShape(radius)

    Button(
        onClick = onClick,
        modifier = Modifier.padding(start = 6.dp, top = 2.dp, bottom = 2.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
        shape = shape,
        border = border,
        content = {

            val icon = if (isToggled) onIcon else offIcon
            val painter = painterResource(id = icon)

            Icon(
                modifier = Modifier.size(18.dp),
                painter = painter,
                contentDescription = text,
                tint = if (isToggled) onColor else offColor,
            )

            val textColor = if (isToggled) onTextColor else offTextColor

            Text(
                modifier = Modifier.padding(6.dp),
                text = text,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
            )

        }
    )
}
