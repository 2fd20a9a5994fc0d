/*
 * Lets one listener class serve five SettingsFragment clicks. The kind given at construction fixes
 * which handler onClick calls, and the clicked view is passed through unchanged.
 */
package com.vellevia.mboapp.ui.view.settings;

import android.view.View;

/* Routes a view click to one of the SettingsFragment handlers, chosen by kind. */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.onPrivacyClick(view);
                return;
            case 1:
                fragment.onAccountClick(view);
                return;
            case 2:
                fragment.onSendLogClick(view);
                return;
            case 3:
                fragment.onEnvChooserClick(view);
                return;
            // Any kind outside 0 to 3, negatives included, falls here. For example, kind 7 calls
            // onTermsClick.
            default:
                fragment.onTermsClick(view);
                return;
        }
    }
}
