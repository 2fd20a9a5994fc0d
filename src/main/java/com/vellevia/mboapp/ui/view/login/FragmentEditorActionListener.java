package com.vellevia.mboapp.ui.view.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vellevia.mboapp.ui.view.BaseFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentEditorActionListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // kind 0 casts the fragment to OtpFragment and any other kind to UsernamePasswordFragment,
        // so a mismatched pair throws ClassCastException on the first Done action. Done acts like the
        // screen's button, and false leaves the action unconsumed.
        switch (this.kind) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) ((OtpFragment) this.fragment).onVerifyClick();
                return false;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) ((UsernamePasswordFragment) this.fragment).onSignInClick();
                return false;
        }
    }
}
