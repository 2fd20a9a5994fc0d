/*
 * Adapts a menu item click to the bottom-menu handler of one of two navigation activities. It
 * passes the stored icon resource, url and clicked item, and returns the handler's boolean as the
 * click result.
 */
package com.vellevia.mboapp.ui.view;

import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity;

/** Routes a bottom menu item click to the navigation activity selected by {@code kind}. */
public final class MenuItemStringDispatcher implements android.view.MenuItem.OnMenuItemClickListener {

	public final int kind;
	public final BaseActivity activity;
	/**
	 * A drawable resource id handed to the handler unchanged; this class never resolves it.
	 */
	public final int selectedIconRes;
	public final String url;

	public MenuItemStringDispatcher(BaseActivity activity, int selectedIconRes, String url, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.selectedIconRes = selectedIconRes;
		this.url = url;
	}

	@Override
	public final boolean onMenuItemClick(android.view.MenuItem item) {
		switch (kind) {
			case 0:
				return ((NavDrawerWithBottomTabActivity) activity).onBottomMenuItemSelected(selectedIconRes, url, item);

			// Every kind except 0, including negative ones, casts to ImpersonateNavDrawerActivity.
			default:
				return ((ImpersonateNavDrawerActivity) activity).bottomMenuItemClicked(selectedIconRes, url, item);
		}
	}
}
