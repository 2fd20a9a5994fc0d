/*
 * Application class that, in onCreate, initializes Firebase, remote config, crash collection for
 * prod builds, preferences, a secure key, environment config, Timber logging, a process lifecycle
 * observer and the Okta credential helper, in that order. The constructor stores the instance in
 * the companion, so other code can reach it through mboInstance or applicationContext(). It also
 * holds the current page title and a one-shot flag that lets logFirstPageEvent send
 * first_page_view only once until the flag is reset.
 */
package com.vellevia.mboapp

import android.content.Context

import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.vellevia.mboapp.lifecycle.AppLifecycleObserver
import com.vellevia.mboapp.log.TimberLogTree
import com.vellevia.mboapp.okta.OktaCredentialHelper
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.storage.SecureStore
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.BuildConfigHelperKt.isDebugBuild
import com.vellevia.mboapp.util.BuildConfigHelperKt.isProdBuild

import dagger.hilt.android.HiltAndroidApp

import timber.log.Timber

/**
 * Base class for maintaining global application state.
 */
@HiltAndroidApp
class MboApp : Hilt_MboApp() {

    /**
     * Assigned in onCreate; calling fireBaseAnalytics() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val lifecycleListener by lazy { AppLifecycleObserver() }
    /**
     * A fetch times out after 60 seconds, and fetched values are reused for at least 600 seconds
     * (10 minutes) before another fetch goes to the network.
     */
    private val configSettings by lazy {
        FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(60L)
            .setMinimumFetchIntervalInSeconds(600L)
            .build()
    }
    /**
     * False until first_page_view has been logged; setFirstPageEvent(false) re-arms it.
     */
    private var firstPageEvent: Boolean = false
    private var currentPageTitle: String = ""
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
        private set

    companion object {
        private var INSTANCE: MboApp? = null
        val mboInstance: MboApp?
            get() = INSTANCE

        fun applicationContext(): Context {
            // Throws NullPointerException if no MboApp has been constructed yet.
            return INSTANCE!!.applicationContext
        }
    }

    init {
        // Set at construction, before onCreate, so mboInstance can be non-null while the lateinit
        // fields are still unassigned.
        INSTANCE = this
    }

    fun fireBaseAnalytics() = firebaseAnalytics

    fun getPageTitle(): String = currentPageTitle

    fun setPageTitle(title: String) {
        currentPageTitle = title
    }

    fun setFirstPageEvent(firstPageEvent: Boolean) {
        this.firstPageEvent = firstPageEvent
    }

    fun logFirstPageEvent(url: String?, title: String?) {
        if (!firstPageEvent) {
            logEvent(
                "first_page_view", bundleOf(
                    "url" to url,
                    "title" to title
                )
            )
            firstPageEvent = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before Firebase.analytics and FirebaseRemoteConfig.getInstance(), which use the
        // default FirebaseApp.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Applied asynchronously and not awaited, so the settings may not be in effect yet when
        // onCreate returns.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        //firebase crashlytics
        if (isProdBuild()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }

        AppPreference.init(this)
        SecureStore.generateKey()

        EnvironmentConfig.configEnv()

        Timber.Forest.apply {
            // TimberLogTree is planted in every build; DebugTree is added only in debug builds.
            plant(TimberLogTree())
            if (isDebugBuild()) {
                plant(Timber.DebugTree())
            }
        }
        registerAppLifecycleEvent()
        OktaCredentialHelper.initialize(this)
    }

    /**
     * Register android app event on background/foreground
     */
    private fun registerAppLifecycleEvent() {
        //Observe application lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
    }
}
