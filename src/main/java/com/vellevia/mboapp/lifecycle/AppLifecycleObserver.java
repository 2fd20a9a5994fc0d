/*
 * Reacts to app lifecycle transitions: every callback logs through Timber, onStart clears the
 * app's first-page-event flag, and onStop stores the current time as the last open date, then
 * resets the biometric-shown flag for the next foreground session.
 */
package com.vellevia.mboapp.lifecycle;

import timber.log.Timber;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vellevia.mboapp.MboApp;
import com.vellevia.mboapp.storage.AppPreference;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    private final void saveLastAppOpenDate() {
        // Stores milliseconds since the epoch, read from a new Date at the moment of the call.
        AppPreference.INSTANCE.setAppLastOpenDate(new Date().getTime());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        Timber.i("onDestroy");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        Timber.i("onResume");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        MboApp mboInstance = MboApp.Companion.getMboInstance();
        // The app instance may not exist yet, so the flag is only cleared when one is returned.
        if (mboInstance != null) {
            mboInstance.setFirstPageEvent(false);
        }
        Timber.i("\n\n Returning to foreground… - onStart");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        AppPreference appPreference = AppPreference.INSTANCE;
        // With biometrics on, the open date is only recorded once the prompt has been shown.
        if (appPreference.isBiometricEnabled()) {
            if (appPreference.getBiometricShownOnce()) {
                saveLastAppOpenDate();
            }
        } else {
            saveLastAppOpenDate();
        }
        // Cleared only after the check above reads it; swapping the order would leave the flag
        // false at every check, so with biometrics on no date would ever be saved.
        appPreference.setBiometricShownOnce(false);
        Timber.i("Moving to background… onStop \n\n");
    }
}
