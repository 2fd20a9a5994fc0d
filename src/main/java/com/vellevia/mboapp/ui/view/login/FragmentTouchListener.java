/*
 * Routes a touch to one of two handlers chosen by kind, so one class serves two screens; target
 * must match kind or the cast fails on the first touch.
 */
package com.vellevia.mboapp.ui.view.login;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.vellevia.mboapp.util.DeviceUtilKt;

import com.vellevia.mboapp.ui.view.nativecomponents.CheckBoxListWithSearchView;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Either a UsernamePasswordFragment (kind 0) or a CheckBoxListWithSearchView (any other kind),
     * which is why it is typed as Object.
     */
    public final Object target;

    public FragmentTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // A touch outside a text field hides the keyboard; the touch is never consumed.
                if (!(view instanceof TextInputEditText)) DeviceUtilKt.hideSoftKeyboard(((UsernamePasswordFragment) this.target).requireActivity());
                return false;
            default:
                // Whatever onSearchTouched returns decides whether this touch is consumed.
                return ((CheckBoxListWithSearchView) this.target).onSearchTouched(view, motionEvent);
        }
    }
}
