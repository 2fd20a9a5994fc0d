package com.vellevia.mboapp.ui.view.biometric;

import android.widget.CompoundButton;

import com.vellevia.mboapp.ui.view.settings.SettingsFragment;

/**
 * Sends a switch change to one of two screens chosen by mode. Mode 0 goes to
 * EnableBiometricFragment; every other value goes to SettingsFragment.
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
                EnableBiometricFragment.onTouchIdSwitchChanged(buttonView, isChecked);
                return;
            default:
                SettingsFragment.onBiometricToggled(buttonView, isChecked);
                return;
        }
    }
}
