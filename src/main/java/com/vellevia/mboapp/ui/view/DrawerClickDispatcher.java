package com.vellevia.mboapp.ui.view;


/** Routes a drawer button click to the navigation activity selected by {@code kind}. */
public final class DrawerClickDispatcher implements android.view.View.OnClickListener {

	public final int kind;
	public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

	public DrawerClickDispatcher(androidx.drawerlayout.widget.DrawerLayout drawerLayout, int kind) {
		this.kind = kind;
		this.drawerLayout = drawerLayout;
	}

	@Override
	public final void onClick(android.view.View view) {
		// Holds the drawer instead of an activity, so both handlers receive only the layout and
		// the clicked view. Any kind except 0 takes the impersonation handler.
		switch (kind) {
			case 0:
				drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
				break;

			default:
				drawerLayout.open();
				break;
		}
	}
}
