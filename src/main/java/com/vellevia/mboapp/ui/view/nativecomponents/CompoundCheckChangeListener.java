/*
 * Routes a check change to one of two container handlers, picked by the kind given at
 * construction. The LinearLayout passed in must be the subtype that its kind expects.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class CompoundCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final LinearLayout container;

    public CompoundCheckChangeListener(LinearLayout container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            // Kind 0 casts the container to CheckBoxListWithSearchView.
            case 0:
                ((CheckBoxListWithSearchView) this.container).onAllCheckedChanged(button, isChecked);
                return;
            // Every other kind casts the container to MultiSelectOption and calls its static
            // handler; a container of another type throws ClassCastException on the first check
            // change.
            default:
                MultiSelectOption.onOptionCheckedChanged((MultiSelectOption) this.container, button, isChecked);
                return;
        }
    }
}
