package com.vellevia.mboapp.ui.view.nativecomponents

import android.widget.CompoundButton
import androidx.compose.runtime.MutableState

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
