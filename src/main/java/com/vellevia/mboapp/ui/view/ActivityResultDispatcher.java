package com.vellevia.mboapp.ui.view;

import R3.d_2;
import R3.i_2;

/** Forwards a completed result to the activity handler selected by {@code kind}. */
public final class ActivityResultDispatcher implements d_2 {

	public final int kind;
	public final BaseActivity activity;

	public ActivityResultDispatcher(BaseActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void a(i_2 result) {
		// Only 0 reaches the base handler. Any other kind casts activity to SplashActivity, which
		// throws for another activity.
		switch (kind) {
			case 0:
				BaseActivity.onResultReceived(activity, result);
				break;

			default:
				SplashActivity.handleForceUpdateResult((SplashActivity) activity, result);
				break;
		}
	}
}
