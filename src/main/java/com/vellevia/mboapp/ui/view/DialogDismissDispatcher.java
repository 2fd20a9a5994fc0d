package com.vellevia.mboapp.ui.view;

/** Forwards a dialog button click without a listener to the handler selected by {@code kind}. */
public final class DialogDismissDispatcher implements android.content.DialogInterface.OnClickListener {

	public final int kind;

	public DialogDismissDispatcher(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(android.content.DialogInterface dialog, int which) {
		// No listener is held, so handlers get only the dialog and button index. Kinds other than
		// 0 and 1 go to the cancel handler.
		switch (kind) {
			case 0:
			case 1:
				// The OK handlers of the error dialogs in BaseActivity and BaseFragment do
				// nothing: the dialog closes itself after the click.
				break;

			default:
				BaseFragmentKt.onDialogCancelClick(dialog, which);
				break;
		}
	}
}
