package com.vellevia.mboapp.ui.view;

import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity;

/** Routes a drawer button click to the navigation activity selected by {@code kind}. */
public final class DrawerClickDispatcher implements android.view.View.OnClickListener {

	public final int kind;
	public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

	public DrawerClickDispatcher(androidx.drawerlayout.widget.DrawerLayout drawerLayout, int kind) {
		this.kind = kind;
		this.drawerLayout = drawerLayout;
	}

	@Override
	public final void onClick(android.view.View it) {
		// Holds the drawer instead of an activity, so both handlers receive only the layout and
		// the clicked view. Any kind except 0 takes the impersonation handler.
		switch (kind) {
			case 0:
				NavDrawerWithBottomTabActivity.onDrawerButtonClick(drawerLayout, it);
				break;

			default:
				ImpersonateNavDrawerActivity.drawerButtonClicked(drawerLayout, it);
				break;
		}
	}
}
