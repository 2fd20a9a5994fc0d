/*
 * Adapts a Play services Task<Boolean> completion to one of two activity callbacks, chosen by the
 * int given at construction, and passes the task on unchanged.
 */
package com.vellevia.mboapp.ui.view;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Forwards a completed result to the activity handler selected by {@code kind}. */
public final class ActivityResultDispatcher implements OnCompleteListener<Boolean> {

	public final int kind;
	public final BaseActivity activity;

	public ActivityResultDispatcher(BaseActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onComplete(Task<Boolean> result) {
		switch (kind) {
			case 0:
				activity.onResultReceived(result);
				break;

			// Any kind other than 0 needs the activity to be a SplashActivity, or the cast throws
			// ClassCastException.
			default:
				((SplashActivity) activity).handleForceUpdateResult(result);
				break;
		}
	}
}
