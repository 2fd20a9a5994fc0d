package com.vellevia.mboapp.ui.view.login;

import android.view.View;

public final class UsernamePasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final UsernamePasswordFragment fragment;

    public UsernamePasswordClickListener(UsernamePasswordFragment usernamePasswordFragment, int kind) {
        this.kind = kind;
        this.fragment = usernamePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UsernamePasswordFragment usernamePasswordFragment = this.fragment;
        // 0 signs in and 1 opens forgot-password; every other value, not only 2, goes to the
        // fingerprint handler.
        switch (kind) {
            case 0:
                UsernamePasswordFragment.onSignInButtonClicked(usernamePasswordFragment, view);
                return;
            case 1:
                UsernamePasswordFragment.onForgotPasswordClick(usernamePasswordFragment, view);
                return;
            default:
                UsernamePasswordFragment.onFingerprintClick(usernamePasswordFragment, view);
                return;
        }
    }
}
