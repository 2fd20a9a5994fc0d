/*
 * Checks the app's file log from end to end: Timber calls land as formatted lines in mbo_log under
 * the application's files directory. Creating SplashActivity prunes a log once it is old enough.
 * The second test installs the FileBirthTimes shadow, so that a creation time can be given to the
 * file by its name.
 */
package com.vellevia.mboapp.log

import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.ui.view.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber
import java.io.File

/** The app's log file: Timber lines reach mbo_log, and an old log is dropped when the app starts. */
@RunWith(RobolectricTestRunner::class)
class LogTest : StandInsTest() {

    /**
     * A getter, so the path is resolved against the current application each time it is read.
     */
    private val log get() = File(RuntimeEnvironment.getApplication().filesDir, "mbo_log")

    @Test
    fun timberLinesAreAppendedToTheLogFile() {
        Timber.d("debug detail")
        Timber.i("menu loaded")
        // The info and error lines must reach the file, but the debug line must not (checked
        // below).
        Timber.e("menu failed")
        // Each line is written by a coroutine of its own, so they may land in either order.
        assertTrue(TestSession.await(10) { log.exists() && log.readText().let { it.contains("menu loaded") && it.contains("menu failed") } })
        val text = log.readText()
        // Each line has a date, a time with milliseconds, then [L:line], [M:method] and [C:class]
        // tags before the message.
        assertTrue(Regex("""\d{2}-\d{1,2}-\d{4} \d{2}:\d{2}:\d{2}\.\d{3} \[L:\d+] \[M:\w+] \[C:LogTest] menu loaded""").containsMatchIn(text))
        assertFalse(text.contains("debug detail"))
    }

    @Test
    @Config(shadows = [FileBirthTimes::class])
    fun aLogOlderThanTwoDaysIsDeletedAtStart() {
        // One day is 86,400,000 ms.
        val day = 24 * 60 * 60 * 1000L
        log.writeText("old line\n")
        // A log one day and one minute old survives a start.
        FileBirthTimes.BORN["mbo_log"] = System.currentTimeMillis() - day - 60_000
        Robolectric.buildActivity(SplashActivity::class.java).create()
        assertTrue(log.readText().contains("old line"))

        // At three days and one minute, the old line must be gone, whether the file is deleted or
        // recreated.
        FileBirthTimes.BORN["mbo_log"] = System.currentTimeMillis() - 3 * day - 60_000
        Robolectric.buildActivity(SplashActivity::class.java).create()
        assertFalse(log.exists() && log.readText().contains("old line"))
    }
}
