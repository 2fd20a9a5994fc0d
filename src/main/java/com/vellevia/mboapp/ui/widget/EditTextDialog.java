/*
 * Shows a dialog fragment with one text field and OK and Cancel buttons, and passes non-empty text
 * to the hosting activity. onAttach stores the host as the listener, and this must happen before
 * the OK button can deliver input. onCreateDialog builds an AlertDialog around the dialog_edittext
 * layout. OK forwards the field's text only when it is non-empty. Cancel is routed through
 * SettingsDialogClickListener to onNegativeButtonClick, which cancels the dialog being shown.
 */
package com.vellevia.mboapp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vellevia.mboapp.AppResources;
import com.vellevia.mboapp.ui.view.settings.SettingsDialogClickListener;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextDialog extends DialogFragment {
    public static final int $stable = 8;
    /**
     * Set in onAttach from the host context and null until then. The OK handler throws if it reads
     * this field while it is still null.
     */
    private NoticeDialogListener listener;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // The host context itself must implement NoticeDialogListener. The rethrow keeps the
        // ClassCastException type and names the offending context in the message.
        try {
            this.listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        // Stays null when the fragment has no activity. The check after this block turns that case
        // into an IllegalStateException.
        AlertDialog dialog = null;
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
            // Inflated with a null parent because setView later places the view inside the
            // AlertDialog's own container.
            View dialogView = inflater.inflate(AppResources.layout.dialog_edittext, null);
            // Captured by the OK handler, which reads the field's current text only when the
            // button is pressed.
            final EditText text = dialogView.findViewById(AppResources.id.textET);
            builder.setView(dialogView);

            DialogInterface.OnClickListener okListener = (dialogInterface, which) -> {
                CharSequence input = text.getText();
                Intrinsics.checkNotNullExpressionValue(input, "getText(...)");
                // Empty input sends nothing to the host, but the button press still closes the
                // dialog, as AlertDialog buttons do by default.
                if (input.length() > 0) {
                    NoticeDialogListener noticeListener = this.listener;
                    // A null listener raises an uninitialized-property exception instead of a
                    // NullPointerException. The throw null after it is never reached because that
                    // call always throws.
                    if (noticeListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }

                    // Reads the field again and converts it to a String, so typing abc delivers
                    // "abc" to the host.
                    noticeListener.onDialogPositiveClick(text.getText().toString());
                }

            };
            builder.setPositiveButton(android.R.string.ok, okListener);
            // Hands this fragment and the value 1 to SettingsDialogClickListener, which the Cancel
            // button invokes.
            SettingsDialogClickListener cancelListener = new SettingsDialogClickListener(1, this);
            builder.setNegativeButton(android.R.string.cancel, cancelListener);
            dialog = builder.create();
        }

        // Null here only when getActivity returned null, because builder.create() assigns it
        // otherwise.
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        } else {
            return dialog;
        }
    }

    /**
     * Cancel button handler, invoked from SettingsDialogClickListener.
     */
    public static void onNegativeButtonClick(EditTextDialog fragment, DialogInterface dialogInterface, int which) {
        // Delegates to the private helper, which lets code outside this class cancel the dialog of
        // a given fragment instance.
        cancelDialog(fragment, dialogInterface, which);
    }

    private static final void cancelDialog(EditTextDialog fragment, DialogInterface dialogInterface, int which) {
        // getDialog returns null when the fragment holds no dialog, and in that case the press
        // does nothing. cancel() runs any cancel listener before it dismisses the dialog.
        Dialog shownDialog = fragment.getDialog();
        if (shownDialog != null) {
            shownDialog.cancel();
        }

    }

    /**
     * Implemented by the host activity. The OK handler calls onDialogPositiveClick with the
     * entered text.
     */
    public interface NoticeDialogListener {
        void onDialogPositiveClick(String text);

        void onDialogNegativeClick(DialogFragment dialog);
    }
}
