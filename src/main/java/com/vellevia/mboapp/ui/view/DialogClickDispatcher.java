package com.vellevia.mboapp.ui.view;

/** Forwards a dialog button click together with its listener to the handler selected by {@code kind}. */
public final class DialogClickDispatcher implements android.content.DialogInterface.OnClickListener {

	public final int kind;
	public final BaseFragment.DialogClickListener listener;

	/**
	 * Arguments come as listener then kind, the reverse of the field order.
	 */
	public DialogClickDispatcher(BaseFragment.DialogClickListener listener, int kind) {
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public final void onClick(android.content.DialogInterface dialog, int which) {
		// Kinds 0, 1 and 2 go to the OK, OK/Cancel positive and OK/Cancel negative handlers of
		// BaseActivity. Any other kind goes to the fragment handler.
		switch (kind) {
			case 0:
				BaseActivityKt.onOkDialogClick(listener, dialog, which);
				break;

			case 1:
				BaseActivityKt.onOkCancelPositiveClick(listener, dialog, which);
				break;

			case 2:
				BaseActivityKt.onOkCancelNegativeClick(listener, dialog, which);
				break;

			default:
				BaseFragmentKt.onDialogPositiveClick(listener, dialog, which);
				break;
		}
	}
}
