package com.vellevia.mboapp.ui.view.nativecomponents;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Kind 0 forwards to the "all" box of CheckBoxListWithSearchView and any other value to
 * MultiSelectOption. The container must be of the matching class, or the cast throws
 * ClassCastException.
 */
public final class CompoundCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final LinearLayout container;

    public CompoundCheckChangeListener(LinearLayout linearLayout, int i) {
        this.kind = i;
        this.container = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        LinearLayout linearLayout = this.container;
        switch (i) {
            case 0:
                ((CheckBoxListWithSearchView) linearLayout).onAllCheckedChanged(compoundButton, z);
                return;
            default:
                MultiSelectOption.onOptionCheckedChanged((MultiSelectOption) linearLayout, compoundButton, z);
                return;
        }
    }
}
