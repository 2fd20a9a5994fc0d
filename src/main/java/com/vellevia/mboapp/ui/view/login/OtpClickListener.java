/*
 * Sends a click on the OTP screen to one fragment action picked by kind: kind 0 resends the code,
 * and any other kind runs verification, so one class serves both buttons.
 */
package com.vellevia.mboapp.ui.view.login;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.resendOtp();
                return;
            default:
                this.fragment.onVerifyClick();
                return;
        }
    }
}
