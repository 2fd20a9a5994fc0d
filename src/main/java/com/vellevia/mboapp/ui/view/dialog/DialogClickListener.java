package com.vellevia.mboapp.ui.view.dialog;

import android.view.View;

/**
 * One listener shared by three dialog buttons, selected by actionId: 0 resets and 1 cancels.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final NativePopUpDialog dialog;

    public DialogClickListener(NativePopUpDialog nativePopUpDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = nativePopUpDialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        NativePopUpDialog nativePopUpDialog = this.dialog;
        switch (actionId) {
            case 0:
                nativePopUpDialog.resetClick();
                return;
            case 1:
                nativePopUpDialog.dismiss();
                return;
            // Every id other than 0 or 1 lands here, so an unexpected id still runs the apply
            // handler.
            default:
                nativePopUpDialog.onApplyClick(false);
                nativePopUpDialog.dismiss();
                return;
        }
    }
}
