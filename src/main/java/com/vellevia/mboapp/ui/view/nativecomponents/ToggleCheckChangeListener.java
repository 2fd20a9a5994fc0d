package com.vellevia.mboapp.ui.view.nativecomponents;

import android.widget.CompoundButton;

import androidx.compose.runtime.MutableState;

import com.vellevia.mboapp.model.nativecomponent.MultiSelectItem;

/**
 * With selector 0, target must be a SelectionHandler and extra a MutableState<Boolean>. Otherwise
 * target must be a MultiSelectItem and extra a CheckBoxListAdapter. A wrong pairing throws ClassCastException on
 * the first check change.
 */
public final class ToggleCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final Object target;
    public final Object extra;

    public ToggleCheckChangeListener(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.selector) {
            case 0:
                SwitchWithLabelViewKt.onSwitchCheckedChanged((SelectionHandler) this.target, (MutableState<Boolean>) this.extra, button, isChecked);
                return;
            default:
                CheckBoxListAdapter.onItemCheckedChanged((MultiSelectItem) this.target, (CheckBoxListAdapter) this.extra, button, isChecked);
                return;
        }
    }
}
