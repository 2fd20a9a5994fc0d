package com.vellevia.mboapp.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

/** The app going to the background (the process lifecycle MboApp observes) keeps the last open date. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest : StandInsTest() {

    /** The process comes to the foreground and leaves it again, as the system reports it when the last screen stops. */
    private fun foregroundThenBackground() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @Test
    fun goingToTheBackgroundKeepsTheLastOpenDate() {
        foregroundThenBackground()
        assertTrue(abs(AppPreference.appLastOpenDate - System.currentTimeMillis()) < 60_000)

        // With biometric sign-in on, only a visit that showed the prompt counts, and each visit needs it again.
        AppPreference.isBiometricEnabled = true
        AppPreference.appLastOpenDate = 5L
        foregroundThenBackground()
        assertEquals(5L, AppPreference.appLastOpenDate)
        AppPreference.biometricShownOnce = true
        foregroundThenBackground()
        assertTrue(abs(AppPreference.appLastOpenDate - System.currentTimeMillis()) < 60_000)
        assertFalse(AppPreference.biometricShownOnce)
    }
}
