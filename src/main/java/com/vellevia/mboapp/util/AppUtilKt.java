/*
 * Collects app-level helpers that read from the application context held by MboApp. They return
 * the app label, the installed version name, a numeric comparison of dotted versions, an update
 * check driven by Remote Config, and a raw resource id looked up by name. forceUpdateRequired ties
 * several of them together: it takes appVersionName's result, parses the version-check JSON with
 * Gson, and uses compareVersions to choose between a mandatory update dialog and a one-time
 * optional one, both shown through BaseActivity. The once-only rule for the optional dialog
 * depends on a flag in the shared AppModel.INSTANCE object.
 */
package com.vellevia.mboapp.util;

import kotlin.text.StringsKt;

import timber.log.Timber;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.gson.Gson;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.vellevia.mboapp.MboApp;
import com.vellevia.mboapp.constant.RemoteConfig;
import com.vellevia.mboapp.model.AppModel;
import com.vellevia.mboapp.model.ForceUpdateModel;
import com.vellevia.mboapp.ui.view.BaseActivity;
import com.vellevia.mboapp.ui.view.BaseFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AppUtilKt {
    /**
     * Gets the app name.
     *
     * @return the app name
     */
    public static final String appName() {
        // loadLabel resolves the application label declared for the package through the
        // PackageManager.
        ApplicationInfo applicationInfo = MboApp.Companion.applicationContext().getApplicationInfo();
        Context context = MboApp.Companion.applicationContext();
        return applicationInfo.loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Gets the app version name.
     *
     * @return the app version name
     */
    public static final String appVersionName() {
        try {
            PackageManager packageManager = MboApp.Companion.applicationContext().getPackageManager();
            // A flags value of 0 requests no optional PackageInfo sections, and only versionName
            // is read from the result.
            PackageInfo packageInfo = packageManager.getPackageInfo(MboApp.Companion.applicationContext().getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
            String versionName = packageInfo.versionName;
            // If versionName is null, this check throws, and the NameNotFoundException handler
            // below does not catch that exception.
            Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string passed on to compareVersions fails to parse and makes it return -2.
            return "";
        }
    }

    /**
     * Compares two dotted version strings part by part.
     *
     * @return -1, 0 or 1, or -2 if a version could not be parsed
     */
    public static final int compareVersions(String version1, String version2) {
        Intrinsics.checkNotNullParameter(version1, "version1");
        Intrinsics.checkNotNullParameter(version2, "version2");

        // Stays 0 unless every shared part matches and the two versions have different part
        // counts.
        int result = 0;
        try {
            // Splits on a literal dot with no limit. A part that is not an integer, such as "2b",
            // or the empty part produced by "1..2", makes parseInt throw, and the method then
            // returns -2.
            Iterable<String> parts1 = StringsKt.split(version1, new String[]{"."}, false, 0);
            // The initial capacity is the part count, falling back to 10 only if the Iterable is
            // not a Collection.
            ArrayList<Integer> numbers1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts1, 10));
            for (String part : parts1) {
                numbers1.add(Integer.valueOf(Integer.parseInt(part)));
            }

            Iterable<String> parts2 = StringsKt.split(version2, new String[]{"."}, false, 0);
            ArrayList<Integer> numbers2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts2, 10));
            for (String part : parts2) {
                numbers2.add(Integer.valueOf(Integer.parseInt(part)));
            }

            // Only parts that both versions have are compared, pairwise from left to right, and
            // the first difference decides. For example, "1.10" is greater than "1.9" because 10 >
            // 9 as numbers.
            int min = Math.min(numbers1.size(), numbers2.size());

            for (int index = 0; index < min; ++index) {
                if (numbers1.get(index).intValue() < numbers2.get(index).intValue()) {
                    return -1;
                }

                if (numbers1.get(index).intValue() > numbers2.get(index).intValue()) {
                    return 1;
                }
            }

            // When all shared parts are equal, the version with more parts counts as greater. So
            // "1.2" against "1.2.0" returns -1 rather than 0.
            if (numbers1.size() < numbers2.size()) {
                result = -1;
            } else if (numbers1.size() > numbers2.size()) {
                result = 1;
            }
            return result;
        } catch (Exception e) {
            Timber.i("exception on compareVersions " + e);
            return -2;
        }
    }

    /**
     * Reads the version check JSON from Firebase Remote Config. If the running app version is lower than
     * android.Minimum_Version, a mandatory update dialog is shown when android.force_update is true,
     * otherwise an optional update dialog is shown once.
     *
     * @param context        the context; dialogs are only shown from a BaseActivity
     * @param cancelCallBack called with false when the optional update is cancelled
     * @return true if an update dialog was shown
     */
    public static final boolean forceUpdateRequired(Context context, Function1 cancelCallBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Read once up front. An empty version name makes compareVersions return -2, so no dialog
        // appears.
        String appVersionName = AppUtilKt.appVersionName();
        MboApp mboInstance = MboApp.Companion.getMboInstance();
        FirebaseRemoteConfig firebaseRemoteConfig;
        String versionCheckJson;
        // If either the app instance or its Remote Config object is missing, the JSON stays null,
        // the check is skipped and the method returns false.
        if (mboInstance != null && (firebaseRemoteConfig = mboInstance.getFirebaseRemoteConfig()) != null) {
            versionCheckJson = firebaseRemoteConfig.getString(RemoteConfig.Companion.getKEY_VERSION_CHECK());
        } else {
            versionCheckJson = null;
        }

        // An empty string, which Remote Config returns for a key that has no value, also skips the
        // check.
        if (versionCheckJson != null && versionCheckJson.length() > 0) {
            // Malformed JSON makes Gson throw, and this method does not catch that exception.
            ForceUpdateModel versionCheck = new Gson().fromJson(versionCheckJson, ForceUpdateModel.class);
            // Only a result of exactly -1 leads to a dialog, while 0, 1 and -2 fall through to
            // false. For example, 2.3.0 against a minimum of 2.4 finds 3 < 4 at index 1 and
            // returns -1.
            if (versionCheck != null && versionCheck.getAndroid() != null
                    && AppUtilKt.compareVersions(appVersionName, versionCheck.getAndroid().getMinimum_Version()) == -1) {
                Timber.i(new StringBuilder("appVersion ").append(appVersionName).append(" is smaller than ")
                        .append(versionCheck.getAndroid().getMinimum_Version()).toString());

                // A context that is not a BaseActivity returns false even when the version is
                // below the minimum.
                if (context instanceof BaseActivity) {
                    // Mandatory path: the dialog is shown on every call with no once-only flag.
                    // Its OK action finishes the activity and then opens the store URL from the
                    // JSON, and its negative action does nothing.
                    if (versionCheck.getAndroid().getForce_update()) {
                        ((BaseActivity) context).showOkDialog(context, versionCheck.getAndroid().getDescription(), false, new BaseFragment.DialogClickListener() {
                            @Override
                            public void onPositiveClick() {
                                ((BaseActivity) context).finish();
                                DeviceUtilKt.openPlayStore(context, versionCheck.getAndroid().getAppStore_url());
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        });
                        // Returns as soon as the dialog is requested, before the user answers.
                        return true;
                    }

                    // Optional path: the shared AppModel flag lets this dialog appear only while
                    // the flag is unset, and both of its buttons set the flag.
                    AppModel appModel = AppModel.INSTANCE;
                    if (!appModel.getOptionalForceUpdateShown()) {
                        BaseActivity activity = (BaseActivity) context;
                        String description = versionCheck.getAndroid().getDescription();
                        // The button labels are the platform's standard OK and Cancel strings.
                        String okText = context.getString(android.R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                        String cancelText = context.getString(android.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        activity.showOkCancelDialog(context, description, okText, cancelText, false, new BaseFragment.DialogClickListener() {
                            @Override
                            public void onPositiveClick() {
                                // The flag is set before the activity finishes, so later calls
                                // treat the optional dialog as already shown.
                                AppModel.INSTANCE.setOptionalForceUpdateShown(true);
                                ((BaseActivity) context).finish();
                                DeviceUtilKt.openPlayStore(context, versionCheck.getAndroid().getAppStore_url());
                            }

                            @Override
                            public void onNegativeClick() {
                                // Cancelling also sets the flag, so declining suppresses the
                                // dialog just as accepting does.
                                AppModel.INSTANCE.setOptionalForceUpdateShown(true);
                                // The callback is optional. It receives Boolean.FALSE only on
                                // Cancel, and the OK path never calls it.
                                if (cancelCallBack != null) {
                                    cancelCallBack.invoke(Boolean.FALSE);
                                }

                            }
                        });
                        // The user's answer arrives later through the listener, so true here only
                        // means that the dialog was requested.
                        return true;
                    }
                }
            }
        }

        // Reached when there is no JSON or no android section, when the version is not lower, when
        // the context is not a BaseActivity, or when the optional dialog has already been shown.
        return false;
    }

    /**
     * Get app resId.
     *
     * @return the resId contained in the R.raw
     */
    public static final int getRaw(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Resources resources = MboApp.Companion.applicationContext().getResources();
        Context context = MboApp.Companion.applicationContext();
        // Looks the name up in the raw type of this app's package and returns 0 when no such
        // resource exists.
        return resources.getIdentifier(fileName, "raw", context.getPackageName());
    }
}
