package com.vellevia.mboapp.ui.view.login;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment otpFragment, int kind) {
        this.kind = kind;
        this.fragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OtpFragment otpFragment = this.fragment;
        // kind 0 means resend; every other value, not only 1, falls through to verify.
        switch (kind) {
            case 0:
                otpFragment.resendOtp();
                return;
            default:
                otpFragment.onVerifyClick();
                return;
        }
    }
}
