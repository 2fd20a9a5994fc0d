package com.vellevia.mboapp.ui.view.login;

import android.view.MotionEvent;
import android.view.View;

import com.vellevia.mboapp.ui.view.nativecomponents.CheckBoxListWithSearchView;

/**
 * target is an Object because it serves two unrelated types; kind picks the cast.
 */
public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public FragmentTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onParentTouch;
        boolean onSearchTouched;
        int kind = this.kind;
        Object obj = this.target;
        // kind 0 expects a UsernamePasswordFragment and any other kind a
        // CheckBoxListWithSearchView. The returned value tells the view whether the touch was
        // consumed.
        switch (kind) {
            case 0:
                onParentTouch = UsernamePasswordFragment.onParentTouch((UsernamePasswordFragment) obj, view, motionEvent);
                return onParentTouch;
            default:
                onSearchTouched = CheckBoxListWithSearchView.onSearchTouched((CheckBoxListWithSearchView) obj, view, motionEvent);
                return onSearchTouched;
        }
    }
}
