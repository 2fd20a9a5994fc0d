/*
 * Backs one shared View.OnClickListener class for fifteen different screen handlers. The int kind
 * fixed at construction picks the branch, and target is cast to the type that branch expects
 * before the call, so one instance serves exactly one handler.
 */
package com.vellevia.mboapp.ui.view;

import com.vellevia.mboapp.ui.view.biometric.EnableBiometricFragment;
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FTUEFragment;
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity;
import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity;
import com.vellevia.mboapp.ui.view.login.BrowserLoginFragment;
import com.vellevia.mboapp.ui.view.login.WaitingForNotificationFragment;
import com.vellevia.mboapp.ui.view.nativecomponents.CheckBoxListWithSearchView;
import com.vellevia.mboapp.ui.view.nativecomponents.SliderView;
import com.vellevia.mboapp.ui.view.settings.SettingsActivity;
import com.vellevia.mboapp.ui.view.webview.PlatformWebViewFragment;
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment;

/** Routes a view click to the handler of the screen selected by {@code kind}. */
public final class ViewClickDispatcher implements android.view.View.OnClickListener {

	public final int kind;
	/**
	 * Must be an instance of the class that kind selects. A mismatch is not caught at
	 * construction; the cast in onClick throws ClassCastException at click time.
	 */
	public final Object target;

	public ViewClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(android.view.View view) {
		switch (kind) {
			case 0:
				((AppModalDialog) target).onCloseClick(view);
				break;

			case 1:
				((NavDrawerWithBottomTabActivity) target).onLogoutClick(view);
				break;

			case 2:
				((PushActivity) target).backPressAnim((PushActivity) target);
				break;

			case 3:
				((UnAuthorizedActivity) target).onNotifyByMailClick();
				break;

			case 4:
				// These screens expose static handlers that take the instance first, so the cast
				// target is passed along with the view.
				EnableBiometricFragment.onContinueButtonClicked((EnableBiometricFragment) target, view);
				break;

			case 5:
				FTUEFragment.onGetStartedClicked((FTUEFragment) target, view);
				break;

			case 6:
				FirstTimeExperienceActivity.onSkipClicked((FirstTimeExperienceActivity) target, view);
				break;

			case 7:
				((ImpersonateNavDrawerActivity) target).logoutClicked(view);
				break;

			case 8:
				BrowserLoginFragment.onSsoButtonClick((BrowserLoginFragment) target, view);
				break;

			case 9:
				WaitingForNotificationFragment.onResendClickListener((WaitingForNotificationFragment) target, view);
				break;

			case 10:
				((CheckBoxListWithSearchView) target).toggleExpanded(view);
				break;

			case 11:
				((SliderView) target).handleExpandClick(view);
				break;

			case 12:
				((SettingsActivity) target).backPressAnim((SettingsActivity) target);
				break;

			case 13:
				((PlatformWebViewFragment) target).onButtonClick(view);
				break;

			// Kind 14 and every other value not listed above, negative ones included, land here.
			default:
				((PullToRefreshPlatformWebViewFragment) target).onRefreshButtonClicked(view);
				break;
		}
	}
}
