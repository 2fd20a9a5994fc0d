package com.vellevia.mboapp.ui.view.login;

import android.view.View;

import com.vellevia.mboapp.ui.view.BaseActivity;
import com.vellevia.mboapp.util.biometric.BiometricUtil;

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
                usernamePasswordFragment.onSignInClick();
                return;
            case 1:
                usernamePasswordFragment.onForgotPasswordClick();
                return;
            default:
                BiometricUtil.INSTANCE.showBiometricPrompt((BaseActivity) usernamePasswordFragment.requireActivity(), usernamePasswordFragment, null, false);
                return;
        }
    }
}
