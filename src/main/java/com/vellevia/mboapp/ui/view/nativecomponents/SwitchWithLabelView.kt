package com.vellevia.mboapp.ui.view.nativecomponents

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A label followed by a switch. checkState seeds the switch on first composition only; after that
 * the switch keeps its own state and reports each change to selectionHandler.
 */
@Composable
fun SwitchWithLabel(label: String,
                    checkState: Boolean,
                    selectionHandler: SelectionHandler) {
    val checked = remember { mutableStateOf(checkState) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f))
        AndroidView(factory = { context ->
            SwitchCompat(context).apply {
                isChecked = checked.value
                setOnCheckedChangeListener(ToggleCheckChangeListener(0, selectionHandler, checked))
            }
        })
    }
}

/**
 * Keeps the new state and reports it with the switch's view id as the position.
 */
fun onSwitchCheckedChanged(selectionHandler: SelectionHandler,
                           checked: MutableState<Boolean>,
                           button: CompoundButton,
                           isChecked: Boolean) {
    checked.value = isChecked
    selectionHandler.onSelection(button.id, isChecked)
}
