/*
 * Routes a click to one NativePopUpDialog action picked by actionId: 0 resets, 1 dismisses, and
 * any other value applies with false and then dismisses. Each button gets its own instance.
 */
package com.vellevia.mboapp.ui.view.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final NativePopUpDialog dialog;

    public DialogClickListener(NativePopUpDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                dialog.resetClick();
                return;
            case 1:
                dialog.dismiss();
                return;
            // Values other than 0 and 1, negatives included, fall to this branch.
            default:
                dialog.onApplyClick(false);
                dialog.dismiss();
                return;
        }
    }
}
