/*
 * Adapts a menu item click to the side-menu handler of one of two navigation activities. It passes
 * the stored url and the clicked item, and returns the handler's boolean as the click result.
 */
package com.vellevia.mboapp.ui.view;

import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity;

/** Routes a side menu item click to the navigation activity selected by {@code kind}. */
public final class MenuItemDispatcher implements android.view.MenuItem.OnMenuItemClickListener {

	public final int kind;
	public final BaseActivity activity;
	public final String url;

	public MenuItemDispatcher(BaseActivity activity, String url, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final boolean onMenuItemClick(android.view.MenuItem item) {
		switch (kind) {
			case 0:
				return ((NavDrawerWithBottomTabActivity) activity).onSideMenuItemSelected(url, item);

			// Any kind other than 0 needs the activity to be an ImpersonateNavDrawerActivity, or
			// the cast throws.
			default:
				return ((ImpersonateNavDrawerActivity) activity).sideMenuItemClicked(url, item);
		}
	}
}
