package com.vellevia.mboapp.util.analytics;

import timber.log.Timber;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellevia.mboapp.MboApp;
import com.vellevia.mboapp.model.AppModel;
import com.vellevia.mboapp.model.UserInfo;

import java.util.Locale;

/**
 * Sends app events to Firebase Analytics. Every method does nothing if the app instance or its
 * analytics handle is null, so events raised before those exist are dropped.
 */
public final class FirebaseAnalyticsKt {
    /**
     * Always writes the local log line first, even when no analytics event can be sent. A null
     * error is stored as a null bundle value.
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
                // The user email is attached only when both the user info and its email are
                // non-null.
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
     * Only the allowlisted keys below are copied from the caller's bundle. All other keys are
     * dropped. A null bundle sends just the user fields.
     */
    public static final void logEvent(String eventName, Bundle bundle) {
        String str;
        String lowerCase;
        String lowerCase2;
        // Filter click events are tracked separately for each page title.
        if ("native_filter_click".equals(eventName)) {
            StringBuilder append = new StringBuilder().append("native_filter_click_");
            MboApp mboInstance = MboApp.Companion.getMboInstance();
            String pageTitle = mboInstance != null ? mboInstance.getPageTitle() : null;
            if (pageTitle != null) {
                // Locale.ROOT keeps the lowercase result the same whatever the device locale is.
                lowerCase2 = pageTitle.toLowerCase(Locale.ROOT);
            } else {
                lowerCase2 = null;
            }
            str = append.append(lowerCase2).toString();
        } else {
            str = eventName;
            // Uses the same suffix rule with the "native_sort_filter_click_" prefix. Any other
            // name is passed through unchanged.
            if ("native_sort_filter_click".equals(eventName)) {
                StringBuilder append2 = new StringBuilder().append("native_sort_filter_click_");
                MboApp mboInstance2 = MboApp.Companion.getMboInstance();
                String pageTitle2 = mboInstance2 != null ? mboInstance2.getPageTitle() : null;
                if (pageTitle2 != null) {
                    lowerCase = pageTitle2.toLowerCase(Locale.ROOT);
                } else {
                    lowerCase = null;
                }
                str = append2.append(lowerCase).toString();
            }
        }
        MboApp mboInstance3 = MboApp.Companion.getMboInstance();
        if (mboInstance3 != null) {
            FirebaseAnalytics fireBaseAnalytics = mboInstance3.fireBaseAnalytics();
            if (fireBaseAnalytics != null) {
                Bundle bundleBuilder = new Bundle(21);
                AppModel appModel = AppModel.INSTANCE;
                // Each user field is added only when its value is non-null.
                UserInfo userInfo = appModel.getUserInfo();
                if (userInfo != null) {
                    String name = userInfo.getName();
                    if (name != null) {
                        bundleBuilder.putString("user_name", name);
                    }
                }
                UserInfo userInfo2 = appModel.getUserInfo();
                if (userInfo2 != null) {
                    String email = userInfo2.getEmail();
                    if (email != null) {
                        bundleBuilder.putString("user_email", email);
                    }
                }
                String userRoles = appModel.getUserRoles();
                if (userRoles != null) {
                    bundleBuilder.putString("user_roles", userRoles);
                }
                if ((bundle != null ? bundle.getString("url") : null) != null) {
                    String string = bundle.getString("url");
                    bundleBuilder.putString("url", string);
                }
                if ((bundle != null ? bundle.getString("title") : null) != null) {
                    String string2 = bundle.getString("title");
                    bundleBuilder.putString("title", string2);
                }
                if ((bundle != null ? bundle.getString("user_type") : null) != null) {
                    String string3 = bundle.getString("user_type");
                    bundleBuilder.putString("user_type", string3);
                }
                // Only positive durations are reported.
                if (((bundle != null ? Long.valueOf(bundle.getLong("time_milliseconds")) : null) != null) && bundle.getLong("time_milliseconds") > 0) {
                    bundleBuilder.putString("time_milliseconds", String.valueOf(bundle.getLong("time_milliseconds")));
                }
                if ((bundle != null ? bundle.getString("page_number") : null) != null) {
                    String string4 = bundle.getString("page_number");
                    bundleBuilder.putString("page_number", string4);
                }
                if ((bundle != null ? bundle.getString("is_enabled") : null) != null) {
                    String string5 = bundle.getString("is_enabled");
                    bundleBuilder.putString("is_enabled", string5);
                }
                if ((bundle != null ? bundle.getString("mfa_value") : null) != null) {
                    String string6 = bundle.getString("mfa_value");
                    bundleBuilder.putString("mfa_value", string6);
                }
                if ((bundle != null ? bundle.getString("error_type") : null) != null) {
                    String string7 = bundle.getString("error_type");
                    bundleBuilder.putString("error_type", string7);
                }
                if ((bundle != null ? bundle.getString("error_type") : null) != null) {
                    String string8 = bundle.getString("error_type");
                    bundleBuilder.putString("error_type", string8);
                }
                if ((bundle != null ? bundle.getString("value") : null) != null) {
                    String string9 = bundle.getString("value");
                    bundleBuilder.putString("value", string9);
                }
                Bundle bundle2 = bundleBuilder;
                fireBaseAnalytics.logEvent(str, bundle2);
            }
        }
    }

    /**
     * msg must not be null, because String.concat throws NullPointerException on a null argument.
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
