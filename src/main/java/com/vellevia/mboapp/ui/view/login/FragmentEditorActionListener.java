package com.vellevia.mboapp.ui.view.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellevia.mboapp.ui.view.BaseFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentEditorActionListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        BaseFragment baseFragment = this.fragment;
        // kind 0 casts the fragment to OtpFragment and any other kind to UsernamePasswordFragment,
        // so a mismatched pair throws ClassCastException on the first editor action.
        switch (kind) {
            case 0:
                return OtpFragment.onEditorActionDone((OtpFragment) baseFragment, textView, actionId, keyEvent);
            default:
                return UsernamePasswordFragment.onEditorAction((UsernamePasswordFragment) baseFragment, textView, actionId, keyEvent);
        }
    }
}
