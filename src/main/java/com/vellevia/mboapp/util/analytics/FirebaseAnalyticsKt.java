/*
 * Sends app events to Firebase Analytics through the FirebaseAnalytics handle held by the MboApp
 * singleton. Each method builds a Bundle of parameters, adds the signed-in user's email from
 * AppModel (logEvent also adds name and roles), then logs it under a fixed or derived event name.
 * When the app instance or its analytics handle is null, the event is dropped without error.
 * logApiEvent and logExceptionFirebase still write their Timber line first in that case. logEvent
 * copies only a fixed set of keys from the caller's bundle into a fresh one, so any other keys the
 * caller supplies are never sent.
 */
package com.vellevia.mboapp.util.analytics;

import timber.log.Timber;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellevia.mboapp.MboApp;
import com.vellevia.mboapp.model.AppModel;
import com.vellevia.mboapp.model.UserInfo;

import java.util.Locale;

public final class FirebaseAnalyticsKt {
    /**
     * Reports one API call outcome as event "android_api_event". isSuccess is sent as the string
     * "true" or "false", and error is stored as given. The Timber line runs before the null
     * checks, so it appears even when analytics is unavailable.
     */
    public static final void logApiEvent(String apiName, boolean isSuccess, String error) {
        Timber.i("API - " + apiName + " " + isSuccess + " " + error);
        MboApp mboInstance = MboApp.Companion.getMboInstance();
        if (mboInstance != null) {
            FirebaseAnalytics fireBaseAnalytics = mboInstance.fireBaseAnalytics();
            if (fireBaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("api_url", apiName);
                bundle.putString("is_success", String.valueOf(isSuccess));
                bundle.putString("error", error);
                // The "user_email" key is present only when both the user info and its email are
                // non-null. Otherwise the event is logged without it.
                UserInfo userInfo = AppModel.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    String email = userInfo.getEmail();
                    if (email != null) {
                        bundle.putString("user_email", email);
                    }
                }
                fireBaseAnalytics.logEvent("android_api_event", bundle);
            }
        }
    }

    /**
     * Derives the logged name from the event name and the current page title. For example,
     * "native_filter_click" on page title "Home" becomes "native_filter_click_home". Other names
     * pass through unchanged. If the title is null, appending a null String writes "null", giving
     * "native_filter_click_null".
     */
    public static final void logEvent(String eventName, Bundle bundle) {
        String loggedName;
        String sortPageTitle;
        String filterPageTitle;
        // Filter click events are tracked separately for each page title.
        if ("native_filter_click".equals(eventName)) {
            StringBuilder filterNameBuilder = new StringBuilder().append("native_filter_click_");
            MboApp mboInstance = MboApp.Companion.getMboInstance();
            String pageTitle = mboInstance != null ? mboInstance.getPageTitle() : null;
            if (pageTitle != null) {
                // Locale.ROOT keeps the lowercased suffix the same on every device locale.
                filterPageTitle = pageTitle.toLowerCase(Locale.ROOT);
            } else {
                filterPageTitle = null;
            }
            loggedName = filterNameBuilder.append(filterPageTitle).toString();
        } else {
            loggedName = eventName;
            // Sort clicks follow the same pattern: "native_sort_filter_click" on page "Orders"
            // becomes "native_sort_filter_click_orders".
            if ("native_sort_filter_click".equals(eventName)) {
                StringBuilder sortNameBuilder = new StringBuilder().append("native_sort_filter_click_");
                MboApp sortMboInstance = MboApp.Companion.getMboInstance();
                String sortTitle = sortMboInstance != null ? sortMboInstance.getPageTitle() : null;
                if (sortTitle != null) {
                    sortPageTitle = sortTitle.toLowerCase(Locale.ROOT);
                } else {
                    sortPageTitle = null;
                }
                loggedName = sortNameBuilder.append(sortPageTitle).toString();
            }
        }
        MboApp analyticsMboInstance = MboApp.Companion.getMboInstance();
        if (analyticsMboInstance != null) {
            FirebaseAnalytics fireBaseAnalytics = analyticsMboInstance.fireBaseAnalytics();
            if (fireBaseAnalytics != null) {
                // A new bundle is built rather than forwarding the caller's, so only the keys
                // copied below reach Firebase. The 21 is only an initial capacity hint.
                Bundle eventParams = new Bundle(21);
                AppModel appModel = AppModel.INSTANCE;
                // Each user field is added only when non-null, so an event from a signed-out state
                // carries no user keys.
                UserInfo userInfo = appModel.getUserInfo();
                if (userInfo != null) {
                    String name = userInfo.getName();
                    if (name != null) {
                        eventParams.putString("user_name", name);
                    }
                }
                UserInfo emailUserInfo = appModel.getUserInfo();
                if (emailUserInfo != null) {
                    String email = emailUserInfo.getEmail();
                    if (email != null) {
                        eventParams.putString("user_email", email);
                    }
                }
                String userRoles = appModel.getUserRoles();
                if (userRoles != null) {
                    eventParams.putString("user_roles", userRoles);
                }
                // Each caller key is copied only when the bundle is non-null and getString yields
                // a non-null value. A missing key or a non-String value gives null and is skipped.
                if ((bundle != null ? bundle.getString("url") : null) != null) {
                    String url = bundle.getString("url");
                    eventParams.putString("url", url);
                }
                if ((bundle != null ? bundle.getString("title") : null) != null) {
                    String title = bundle.getString("title");
                    eventParams.putString("title", title);
                }
                if ((bundle != null ? bundle.getString("user_type") : null) != null) {
                    String userType = bundle.getString("user_type");
                    eventParams.putString("user_type", userType);
                }
                // Only positive durations are reported.
                if (((bundle != null ? Long.valueOf(bundle.getLong("time_milliseconds")) : null) != null) && bundle.getLong("time_milliseconds") > 0) {
                    eventParams.putString("time_milliseconds", String.valueOf(bundle.getLong("time_milliseconds")));
                }
                if ((bundle != null ? bundle.getString("page_number") : null) != null) {
                    String pageNumber = bundle.getString("page_number");
                    eventParams.putString("page_number", pageNumber);
                }
                if ((bundle != null ? bundle.getString("is_enabled") : null) != null) {
                    String isEnabled = bundle.getString("is_enabled");
                    eventParams.putString("is_enabled", isEnabled);
                }
                if ((bundle != null ? bundle.getString("mfa_value") : null) != null) {
                    String mfaValue = bundle.getString("mfa_value");
                    eventParams.putString("mfa_value", mfaValue);
                }
                if ((bundle != null ? bundle.getString("error_type") : null) != null) {
                    String errorType = bundle.getString("error_type");
                    eventParams.putString("error_type", errorType);
                }
                if ((bundle != null ? bundle.getString("error_type") : null) != null) {
                    String errorType = bundle.getString("error_type");
                    eventParams.putString("error_type", errorType);
                }
                if ((bundle != null ? bundle.getString("value") : null) != null) {
                    String value = bundle.getString("value");
                    eventParams.putString("value", value);
                }
                // Sends the event under the derived name, not the raw eventName.
                fireBaseAnalytics.logEvent(loggedName, eventParams);
            }
        }
    }

    /**
     * Logs a message as event "exception" with key "exception_msg", plus the user's email when
     * known. The Timber line is written before the analytics checks.
     */
    public static final void logExceptionFirebase(String msg) {
        Timber.i("exception_msg - ".concat(msg));
        MboApp mboInstance = MboApp.Companion.getMboInstance();
        if (mboInstance != null) {
            FirebaseAnalytics fireBaseAnalytics = mboInstance.fireBaseAnalytics();
            if (fireBaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("exception_msg", msg);
                UserInfo userInfo = AppModel.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    String email = userInfo.getEmail();
                    if (email != null) {
                        bundle.putString("user_email", email);
                    }
                }
                fireBaseAnalytics.logEvent("exception", bundle);
            }
        }
    }
}
