package com.vellevia.mboapp.util

import android.content.Context
import com.vellevia.mboapp.MboApp
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

/**
 * Helpers for the app's own files in internal storage (e.g. "menulist", "pageregistry", "mbo_log").
 */
fun fileExist(fileName: String): Boolean =
    File(MboApp.applicationContext().filesDir, fileName).exists()

fun readFile(fileName: String): String =
    MboApp.applicationContext().openFileInput(fileName).bufferedReader().use { it.readText() }

/** Replaces the file's content with [data]. */
fun writeToFile(fileName: String, data: String) {
    MboApp.applicationContext().openFileOutput(fileName, Context.MODE_PRIVATE).use {
        it.write(data.toByteArray())
    }
}

fun deleteFile(fileName: String): Boolean = MboApp.applicationContext().deleteFile(fileName)

/** The file, or null when it does not exist. */
fun getFile(fileName: String): File? =
    File(MboApp.applicationContext().filesDir, fileName).takeIf { it.exists() }

/** Creation time of the file in milliseconds, or 0 when it does not exist. */
fun getInternalFileCreationDate(fileName: String): Long {
    val file = getFile(fileName) ?: return 0L
    return Files.readAttributes(file.toPath(), BasicFileAttributes::class.java).creationTime().toMillis()
}
