/*
 * Hands user actions to other apps through intents (dialer, browser, mail, Play Store, and a log
 * email with an attached file), reads system bar heights in pixels, shows or hides the soft
 * keyboard, and converts dp to pixels. Several launchers catch ActivityNotFoundException to show a
 * toast and log other exceptions through Timber, so a missing handler does not crash the caller.
 * The two device description properties are built into the log email body.
 */
package com.vellevia.mboapp.util

import timber.log.Timber
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.constant.Constant
import com.vellevia.mboapp.ui.view.BaseActivity
import com.vellevia.mboapp.util.AppUtilKt.appVersionName
import com.vellevia.mboapp.util.BuildConfigHelperKt.isDebugBuild
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import java.io.File

/**
 * ACTION_DIAL opens the dialer with the parsed link as its data and does not place the call
 * itself.
 */
fun dialNumber(link: String, context: Context) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        val uri = Uri.parse(link)
        intent.data = uri
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No application to handle this request", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Timber.i(e.message)
    }

}
/**
 * Rebuilt on each read as two lines, model then brand, for the log email body.
 */
val deviceBrand: String
    get() = StringBuilder().append("Device Model: ").append(Build.MODEL).append(" \n").append("Device Brand: ").append(Build.BRAND).toString()
val deviceVersionCode: String
    get() = StringBuilder().append("Version Code: ").append(Build.VERSION.RELEASE).append(" \n").append("SDK: ").append(Build.VERSION.SDK_INT).toString()

/**
 * Uses the framework's navigation_bar_height in pixels when that resource exists, otherwise the
 * app's own dimension truncated to Int; it does not check whether a bar is actually shown.
 */
fun getNavigationBarHeight(context: Context): Int {
    val resources = context.resources
    val result: Int
    val defaultHeight = resources.getDimension(R.dimen.app_navigation_bar_height).toInt()
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    result = if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        defaultHeight
    }
    return result
}

/**
 * Returns 0 when the framework has no status_bar_height resource.
 */
fun getStatusBarHeight(context: Context): Int {
    var result = 0
    val resources = context.resources
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
        // On API 30+ the result is the top plus bottom insets of status bars and display cutout,
        // so a bottom cutout adds to it; below that the resource height counts only when the real
        // display height exceeds the usable height, e.g. real 2400 and usable 2280 give the
        // resource height, while equal heights give 0.
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsets(WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout())
            insets.top + insets.bottom
        } else {
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            val usableHeight = metrics.heightPixels
            wm.defaultDisplay.getRealMetrics(metrics)
            val realHeight = metrics.heightPixels
            if (realHeight > usableHeight) resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")) else 0
        }

    }
    return result
}

/**
 * Callers must have a focused view whenever the input method accepts text, because currentFocus is
 * asserted non-null to get the window token.
 */
fun hideSoftKeyboard(activity: Activity) {
    val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    if (inputMethodManager.isAcceptingText) {
        inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
        )
    }
}

fun openLinkInBrowser(link: String, context: Context) {
    try {
        // Logged before the launch, so the click is recorded even when no app can open the link.
        logEvent("external_link_click", bundleOf("url" to link))
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No application to handle this request", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Timber.i(e.message)
    }

}

/**
 * A non-empty url is opened directly and a missing handler is only logged; a null or empty url
 * opens this app's listing through the market: scheme, then through the https Play Store page if
 * nothing handles that scheme.
 */
fun openPlayStore(context: Context, url: String?) {
    val appPackageName = context.packageName // getPackageName() from Context or Activity object
    if (url != null && url.isNotEmpty()) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.i("Unable to open play store ${e.message}")
        }
    } else {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))

        }
    }

}

fun sendLogEmailWithAttachment(file: File, activity: BaseActivity) {
    // Does nothing when the file is missing or unreadable.
    if (file.exists() && file.canRead()) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"

            //extra info:
            val extraInfo = if (isDebugBuild()) {
                "This is from a debug build"
            } else {
                ""
            }
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(Constant.LOG_MAIL_ID_PROD))
            intent.putExtra(Intent.EXTRA_SUBJECT, Constant.LOG_SUBJECT)
            intent.putExtra(Intent.EXTRA_TEXT,
                    "To Acme Mobile Support, \n\n${deviceBrand}\n${deviceVersionCode}\nApp version: ${appVersionName()}\n\nApp version code: 27\n\n$extraInfo")

            // The file is shared through FileProvider under this authority, so it must lie in a
            // path that provider exposes.
            val attachmentUri: Uri = FileProvider.getUriForFile(activity, "com.vellevia.mboapp.provider", file)

            intent.putExtra(Intent.EXTRA_STREAM, attachmentUri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.unable_to_send_email), Toast.LENGTH_LONG).show()
            Timber.e(e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e.message)
        }

    }

}

fun sendMail(link: String, context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No application to handle this request", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Timber.i(e.message)
    }

}

fun showSoftKeyboard(view: View) {
    if (view.requestFocus()) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

}

/**
 * Treats the receiver as dp and returns pixels from the application's display metrics, e.g. 8f at
 * density 2.0 gives 16f.
 */
fun Float.toDips(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, MboApp.applicationContext().resources.displayMetrics)
}
