package com.vellevia.mboapp.ui.view.biometric;

import android.widget.CompoundButton;

import androidx.core.os.BundleKt;

import com.vellevia.mboapp.storage.AppPreference;
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt;

import kotlin.Pair;

/**
 * Handles a biometric switch change as one of two screens does, chosen by mode. Mode 0 acts as
 * EnableBiometricFragment (saves the preference); every other value as SettingsFragment (logs, then saves).
 */
public final class BiometricToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public BiometricToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                AppPreference.INSTANCE.setBiometricEnabled(isChecked);
                return;
            default:
                FirebaseAnalyticsKt.logEvent("biometric_enabled_settings", BundleKt.bundleOf(new Pair<>("is_enabled", String.valueOf(isChecked))));
                AppPreference.INSTANCE.setBiometricEnabled(isChecked);
                return;
        }
    }
}
