package com.vellevia.mboapp.log

import android.content.Context
import android.util.Log

import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.util.deleteFile
import com.vellevia.mboapp.util.getInternalFileCreationDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log system for MBO App
 */
object LogUtil {

    data class LogMessage(val logToSave: String, val throwable: Throwable?)

    private const val DAY_DIFF = 2

    private val scope = CoroutineScope(Dispatchers.IO)

    private val sdfTime = SimpleDateFormat("dd-M-yyyy HH:mm:ss.SSS", Locale.US)

    // Serializes file writes: messages are written one at a time in arrival order
    private val logMessageActor = scope.actor<LogMessage> {
        for (logMessage in channel) {
            writeLogInFile(logMessage.logToSave, logMessage.throwable)
        }
    }

    private fun saveLogInFile(date: Date, note: String, throwable: Throwable? = null) {
        scope.launch {
            // SimpleDateFormat is not thread-safe, and these coroutines run on several IO threads
            val dateString = synchronized(sdfTime) { sdfTime.format(date) }
            val logToSave = "$dateString $note"
            logMessageActor.send(LogMessage(logToSave, throwable))
        }
    }

    private fun writeLogInFile(logToSave: String, throwable: Throwable? = null) {
        try {
            // MODE_APPEND keeps earlier entries, and the file is opened and closed for each
            // message.
            val outFile = MboApp.applicationContext().openFileOutput("mbo_log", Context.MODE_APPEND)
            val outWriter = PrintWriter(outFile, true)
            outWriter.println(logToSave)
            throwable?.printStackTrace(outWriter)
            outWriter.close()
        } catch (e: IOException) {
            // Write failures are only logged, and that entry is dropped. They go to logcat, not
            // Timber, whose tree would queue another write of the failure to the same file.
            Log.e("LogSystem", "Error writing to the log file", e)
        }
    }

    /**
     * For clearing old logs
     */
    fun clearLog() {
        // A creation date of 0 skips the age check, so nothing is deleted.
        if (getInternalFileCreationDate("mbo_log") != 0L) {
            // Counts whole days, truncated, so 2.9 days counts as 2. The file is deleted only once
            // it is three full days old.
            val days = ((System.currentTimeMillis() - getInternalFileCreationDate("mbo_log")) / (1000 * 60 * 60 * 24)).toInt()
            if (days > DAY_DIFF) {
                deleteFile("mbo_log")
            }
        }
    }

    /**
     * For save exceptions and general errors
     */
    fun saveLog(message: String?, event: String, throwable: Throwable? = null) {
        // A null message leaves just the event text.
        val logMessage = message?.let { "$message $event" } ?: event
        // The timestamp is taken when this is called, before the write is queued.
        saveLogInFile(Date(System.currentTimeMillis()), logMessage, throwable)
    }
}
