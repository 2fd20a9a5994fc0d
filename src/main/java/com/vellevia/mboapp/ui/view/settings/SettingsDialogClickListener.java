/*
 * Serves two dialog click handlers from one class. The target is cast to SettingsActivity or to
 * EditTextDialog only when a click arrives, so a target of the wrong class throws
 * ClassCastException then and not at construction.
 */
package com.vellevia.mboapp.ui.view.settings;

import android.content.DialogInterface;

import com.vellevia.mboapp.ui.widget.EditTextDialog;

/* Routes a dialog click to SettingsActivity or EditTextDialog, chosen by kind. */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                ((SettingsActivity) target).onEnvSelected(dialogInterface, which);
                return;
            // Every kind except 0 goes to the static EditTextDialog handler, with the target
            // passed in as its dialog.
            default:
                EditTextDialog.onNegativeButtonClick((EditTextDialog) target, dialogInterface, which);
                return;
        }
    }
}
