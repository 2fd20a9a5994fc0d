/*
 * Keeps app settings and byte values in one SharedPreferences file, reached through the single
 * shared INSTANCE. Each setting is a Pair: the first element is the stored key and the second is
 * the default returned when the key is absent. Each getter reads with its pair, and each setter
 * writes one key and then calls apply. init must run first, because it is the only place the
 * static preferences field is assigned. Byte arrays are kept as Base64 text, encoded on write and
 * decoded on read.
 */
package com.vellevia.mboapp.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.vellevia.mboapp.util.BuildConfigHelperKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AppPreference {
    /**
     * File name passed to getSharedPreferences; changing it points the app at a different, empty
     * file, so every getter would fall back to its pair's default.
     */
    private static final String NAME = "com.vellevia.mboapp.preference16138";
    /**
     * Same value as Context.MODE_PRIVATE.
     */
    private static final int MODE = 0;
    public static final AppPreference INSTANCE = new AppPreference();
    /**
     * Key and default for the flag read by getReturningUser and written by setReturningUser; until
     * the setter has run, the getter returns false.
     */
    private static final Pair IS_FIRST_RUN_PREF = new Pair("is_first_run", false);
    private static final Pair IS_BIOMETRIC_ENABLED = new Pair("is_biometric_enabled", false);
    private static final Pair BIOMETRIC_PROMPT_SHOWN_ONCE = new Pair("biometric_shown_once", false);
    /**
     * getAppLastOpenDate returns -1 until setAppLastOpenDate has stored a value; the default is a
     * Long, so the getter unboxes it through Number.
     */
    private static final Pair APP_LAST_OPEN_DATE = new Pair("app_last_open_date", -1L);
    // Production builds default to environment 2, all other builds to environment 1.
    private static final Pair CURRENT_ENV = BuildConfigHelperKt.isProdBuild() ? new Pair("currentEnv", Integer.valueOf(2)) : new Pair("currentEnv", Integer.valueOf(1));
    private static final Pair APP_LAUNCH_AFTER_ENV_CHANGE = new Pair("app_launch_after_env_change", false);
    private static final Pair USER_GROUPS = new Pair("user_groups", "");
    /**
     * The four byte-value keys below hold Base64 text; their getters decode the stored text, or
     * the pair's default text when the key is absent.
     */
    private static final Pair US_ENCRYPT = new Pair("us_encrypt", "");
    private static final Pair US_IV_ENCRYPT = new Pair("us_iv_encrypt", "");
    private static final Pair PA_ENCRYPT = new Pair("pa_encrypt", "");
    private static final Pair PA_IV_ENCRYPT = new Pair("pa_iv_encrypt", "");
    /**
     * Null until init runs; every public method other than init dereferences it, so calling one
     * earlier throws NullPointerException.
     */
    private static SharedPreferences preferences;

    private AppPreference() {
    }

    private final void edit(SharedPreferences sharedPreferences, Function1 operation) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        operation.invoke(editor);
        editor.apply();
    }

    private final void clear(SharedPreferences sharedPreferences, Function1 operation) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        operation.invoke(editor);
        editor.apply();
    }

    public final void init(Context context) {
        // The field is static, so calling init again replaces the instance used by every caller in
        // the process.
        preferences = context.getSharedPreferences(NAME, MODE);
    }

    public final boolean isBiometricEnabled() {
        // The default is false, so biometrics read as disabled until setBiometricEnabled stores a
        // value.
        return preferences.getBoolean((String) IS_BIOMETRIC_ENABLED.getFirst(), (Boolean) IS_BIOMETRIC_ENABLED.getSecond());
    }

    public final void setBiometricEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean((String) IS_BIOMETRIC_ENABLED.getFirst(), isEnabled);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // matching getter sees the new value straight away.
        editor.apply();
    }

    public final boolean getBiometricShownOnce() {
        return preferences.getBoolean((String) BIOMETRIC_PROMPT_SHOWN_ONCE.getFirst(), (Boolean) BIOMETRIC_PROMPT_SHOWN_ONCE.getSecond());
    }

    public final void setBiometricShownOnce(boolean isShownOnce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean((String) BIOMETRIC_PROMPT_SHOWN_ONCE.getFirst(), isShownOnce);
        editor.apply();
    }

    public final boolean getReturningUser() {
        return preferences.getBoolean((String) IS_FIRST_RUN_PREF.getFirst(), (Boolean) IS_FIRST_RUN_PREF.getSecond());
    }

    public final void setReturningUser(boolean returningUser) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean((String) IS_FIRST_RUN_PREF.getFirst(), returningUser);
        editor.apply();
    }

    public final void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in the file, including the byte values and the environment. Later
        // reads return each pair's default; for example, getCurrentEnv then gives 2 on a
        // production build.
        editor.clear();
        editor.apply();
    }

    public final void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        // Takes the raw stored key, such as "user_groups", not a Pair; removing a key that is not
        // present leaves the file unchanged.
        editor.remove(key);
        editor.apply();
    }

    public final int getCurrentEnv() {
        // Example: on a production build with nothing stored this returns 2; after
        // setCurrentEnv(1) it returns 1 until the key is removed or cleared.
        return preferences.getInt((String) CURRENT_ENV.getFirst(), ((Number) CURRENT_ENV.getSecond()).intValue());
    }

    public final void setCurrentEnv(int currentEnv) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt((String) CURRENT_ENV.getFirst(), currentEnv);
        editor.apply();
    }

    public final boolean isAppLaunchAfterEnvChange() {
        return preferences.getBoolean((String) APP_LAUNCH_AFTER_ENV_CHANGE.getFirst(), (Boolean) APP_LAUNCH_AFTER_ENV_CHANGE.getSecond());
    }

    public final void setAppLaunchAfterEnvChange(boolean launchAfterEnvChange) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean((String) APP_LAUNCH_AFTER_ENV_CHANGE.getFirst(), launchAfterEnvChange);
        editor.apply();
    }

    public final long getAppLastOpenDate() {
        return preferences.getLong((String) APP_LAST_OPEN_DATE.getFirst(), ((Number) APP_LAST_OPEN_DATE.getSecond()).longValue());
    }

    public final void setAppLastOpenDate(long epochTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong((String) APP_LAST_OPEN_DATE.getFirst(), epochTime);
        editor.apply();
    }

    /**
     * Overwrites any earlier value.
     */
    public final void setUserGroup(String userGroup) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString((String) USER_GROUPS.getFirst(), userGroup);
        editor.apply();
    }

    public final String getUserGroup() {
        // Returns the pair's default text when no group has been stored.
        return preferences.getString((String) USER_GROUPS.getFirst(), (String) USER_GROUPS.getSecond());
    }

    public final void setUsEncrypt(byte[] value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Base64.DEFAULT is used here and in getUsEncrypt, so the stored text decodes back to the
        // same bytes.
        editor.putString((String) US_ENCRYPT.getFirst(), Base64.encodeToString(value, Base64.DEFAULT));
        editor.apply();
    }

    public final byte[] getUsEncrypt() {
        String encoded = preferences.getString((String) US_ENCRYPT.getFirst(), (String) US_ENCRYPT.getSecond());
        // Stored text that is not valid Base64 makes decode throw IllegalArgumentException.
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public final void setUsIvEncrypt(byte[] value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Encoded with the same flag that getUsIvEncrypt decodes with.
        editor.putString((String) US_IV_ENCRYPT.getFirst(), Base64.encodeToString(value, Base64.DEFAULT));
        editor.apply();
    }

    public final byte[] getUsIvEncrypt() {
        String encoded = preferences.getString((String) US_IV_ENCRYPT.getFirst(), (String) US_IV_ENCRYPT.getSecond());
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public final void setPassEncrypt(byte[] value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Written as Base64 text under its own key, separate from the IV value written by
        // setPassIvEncrypt.
        editor.putString((String) PA_ENCRYPT.getFirst(), Base64.encodeToString(value, Base64.DEFAULT));
        editor.apply();
    }

    public final byte[] getPassEncrypt() {
        String encoded = preferences.getString((String) PA_ENCRYPT.getFirst(), (String) PA_ENCRYPT.getSecond());
        // Decodes with the flag setPassEncrypt used; falls back to the pair's default text when
        // absent.
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public final void setPassIvEncrypt(byte[] value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString((String) PA_IV_ENCRYPT.getFirst(), Base64.encodeToString(value, Base64.DEFAULT));
        editor.apply();
    }

    public final byte[] getPassIvEncrypt() {
        String encoded = preferences.getString((String) PA_IV_ENCRYPT.getFirst(), (String) PA_IV_ENCRYPT.getSecond());
        // Each byte getter decodes on every call, so each call returns a new array.
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
