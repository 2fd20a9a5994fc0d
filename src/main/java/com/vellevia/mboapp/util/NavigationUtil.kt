package com.vellevia.mboapp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vellevia.mboapp.constant.Constant
import com.vellevia.mboapp.constant.IntentConstant
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.PageRegistryModel
import com.vellevia.mboapp.ui.view.AppModalDialog
import com.vellevia.mboapp.ui.view.BaseActivity
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.PushActivity
import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity
import com.vellevia.mboapp.ui.view.impersonate.LoadNextScreenActivity
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity
import com.vellevia.mboapp.ui.view.settings.SettingsActivity

/**
 * Same as transition(context, ...) with this context.
 */
@JvmName("transitionFrom")
fun Context.transition(url: String, loadWithToken: Boolean, pageRegistry: PageRegistryModel?): Boolean =
    transition(this, url, loadWithToken, pageRegistry)

/**
 * Opens url where it belongs and returns true when it was handled here; false leaves it to the
 * caller (a web view then loads it in place). mailto: and tel: go to the mail and phone apps;
 * other schemes, and hosts outside the page registry and the sign-in domain, to the browser. A
 * registry page (exact url, else the longest baseUrl prefix) opens by its transition_type: "tab"
 * in the dashboard's bottom tab, "push" in PushActivity, "modal" in AppModalDialog, "landing" in
 * the landing page, "impersonate" in the impersonation dashboard, "settings" in SettingsActivity,
 * "external" in the browser; with handle_params_in_mobile the mobile URL parameters are added
 * first.
 */
fun transition(context: Context, url: String, loadWithToken: Boolean, pageRegistry: PageRegistryModel?): Boolean {
    val uri = Uri.parse(url)
    when {
        url.startsWith("mailto:", true) -> sendMail(url, context)
        url.startsWith("tel:", true) -> dialNumber(url, context)
        // Without a registry nothing can be routed, so the caller keeps the url.
        pageRegistry.isNullOrEmpty() -> return false
        !uri.scheme.equals("http", true) && !uri.scheme.equals("https", true) -> openLinkInBrowser(url, context)
        // The sign-in pages stay in the web view like the portal's own.
        pageRegistry.none { Uri.parse(it.baseUrl).host.equals(uri.host, true) } &&
            !Uri.parse(EnvironmentConfig.currentEnvConfiguration.domain).host.equals(uri.host, true) -> openLinkInBrowser(url, context)
        else -> {
            val item = pageRegistry.find { it.url.equals(url, true) }
                ?: pageRegistry.filter { url.startsWith(it.baseUrl, true) }.maxByOrNull { it.baseUrl.length }
                ?: return false
            val pageUrl = if (item.handleMobileParams) addMobileParams(url) else url
            when (item.transition_type.lowercase()) {
                "tab" -> when (context) {
                    is NavDrawerWithBottomTabActivity -> context.setSelectedTab(url)
                    is ImpersonateNavDrawerActivity -> context.setSelectedTab(url)
                    else -> startPushActivity(pageUrl, context, loadWithToken, null)
                }
                "push" -> startPushActivity(pageUrl, context, loadWithToken, null)
                "modal" -> {
                    if (context !is FragmentActivity) return false
                    AppModalDialog().apply { arguments = bundleOf(IntentConstant.INTENT_URL to pageUrl) }
                        .show(context.supportFragmentManager, "AppModalDialog")
                }
                "landing" -> {
                    if (context !is Activity) return false
                    startLandingPage(pageUrl, context, loadWithToken, null)
                }
                "impersonate" -> {
                    if (context !is Activity) return false
                    // Set before the impersonated menus are requested, so they carry the impersonate id.
                    AppModel.isImpersonateFlow = true
                    context.startActivity(Intent(context, LoadNextScreenActivity::class.java))
                }
                "settings" -> {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                    (context as? BaseActivity)?.pushAnimation()
                }
                "external" -> openLinkInBrowser(url, context)
                else -> return false
            }
        }
    }
    return true
}

/**
 * Adds "?params=mobile&platform=android" (and "&impersonateId=<id>" while impersonating) unless the
 * url already has params=mobile.
 */
private fun addMobileParams(url: String): String {
    if (url.contains(Constant.MOBILE_URL_PARAM.substring(1), true)) return url
    val mobileParam = if (url.contains("?")) "&" + Constant.MOBILE_URL_PARAM.substring(1) else Constant.MOBILE_URL_PARAM
    val params = mobileParam + Constant.PLATFORM_URL_PARAM
    return if (AppModel.isImpersonateFlow) url + params + Constant.IMPERSONATE_URL_PARAM + AppModel.impersonateId else url + params
}

/**
 * Opens url in PushActivity; with loadWithToken the signed-in portal view, otherwise a plain web
 * view. A null title lets PushActivity take the page registry's title.
 */
fun startPushActivity(url: String, context: Context, loadWithToken: Boolean, title: String?) {
    val intent = Intent(context, PushActivity::class.java)
    intent.putExtra(IntentConstant.INTENT_URL, url)
    intent.putExtra(IntentConstant.LOAD_WEBVIEW_WITH_TOKEN, loadWithToken)
    intent.putExtra(IntentConstant.PAGE_TITLE, title)
    context.startActivity(intent)
    (context as? BaseActivity)?.pushAnimation()
}

/**
 * Opens the landing page for url in place of activity, which is finished so Back does not return
 * to it.
 */
fun startLandingPage(url: String?, activity: Activity, loadWithToken: Boolean, options: Bundle?) {
    val intent = Intent(activity, LandingPageActivity::class.java)
    intent.putExtra(IntentConstant.INTENT_URL, url)
    intent.putExtra(IntentConstant.LOAD_WEBVIEW_WITH_TOKEN, loadWithToken)
    activity.startActivity(intent, options)
    activity.finish()
}

/**
 * Opens the impersonation dashboard in place of activity.
 */
fun showImpDashboard(activity: Activity) {
    activity.startActivity(Intent(activity, ImpersonateNavDrawerActivity::class.java))
    (activity as? BaseActivity)?.fadeInAnimation()
    activity.finish()
}
