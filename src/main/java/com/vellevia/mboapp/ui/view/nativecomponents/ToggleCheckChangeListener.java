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

    public ToggleCheckChangeListener(int i, Object target, Object extra) {
        this.selector = i;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.selector;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SwitchWithLabelViewKt.onSwitchCheckedChanged((SelectionHandler) obj2, (MutableState<Boolean>) obj, compoundButton, z);
                return;
            default:
                CheckBoxListAdapter.onItemCheckedChanged((MultiSelectItem) obj2, (CheckBoxListAdapter) obj, compoundButton, z);
                return;
        }
    }
}
