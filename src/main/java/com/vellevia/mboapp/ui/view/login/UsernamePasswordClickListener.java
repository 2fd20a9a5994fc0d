/*
 * Sends a click on the sign-in screen to one fragment action picked by kind: 0 signs in, 1 opens
 * forgot-password, and any other kind shows the biometric prompt.
 */
package com.vellevia.mboapp.ui.view.login;

import android.view.View;

import com.vellevia.mboapp.ui.view.BaseActivity;
import com.vellevia.mboapp.util.biometric.BiometricUtil;

public final class UsernamePasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final UsernamePasswordFragment fragment;

    public UsernamePasswordClickListener(UsernamePasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.onSignInClick();
                return;
            case 1:
                this.fragment.onForgotPasswordClick();
                return;
            default:
                // The cast needs the hosting activity to be a BaseActivity, and requireActivity
                // throws if the fragment is not attached.
                BiometricUtil.INSTANCE.showBiometricPrompt((BaseActivity) this.fragment.requireActivity(), this.fragment, null, false);
                return;
        }
    }
}
