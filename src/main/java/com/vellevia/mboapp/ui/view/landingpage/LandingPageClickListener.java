/*
 * Routes a click on a landing-page view to one LandingPageActivity handler picked by actionId,
 * passing the clicked view on: 0 more, 1 end session, 2 logout, anything else sheet cancel.
 */
package com.vellevia.mboapp.ui.view.landingpage;

import android.view.View;

public final class LandingPageClickListener implements View.OnClickListener {
    public final int actionId;
    public final LandingPageActivity activity;

    public LandingPageClickListener(LandingPageActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                activity.onMoreButtonClick(view);
                return;
            case 1:
                activity.onEndSessionClick(view);
                return;
            case 2:
                activity.onLogoutClick(view);
                return;
            // Any unmatched id, negative ones included, cancels the sheet.
            default:
                activity.onSheetCancelClick(view);
                return;
        }
    }
}
