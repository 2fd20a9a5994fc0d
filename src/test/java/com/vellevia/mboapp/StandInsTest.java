package com.vellevia.mboapp;

import com.okta.authfoundation.AuthFoundationDefaults;
import com.okta.authfoundationbootstrap.CredentialBootstrap;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.BeforeClass;
import stubs.AndroidKeyStoreProvider;
import stubs.StandIns;

/**
 * Base of the tests that start the app. It does the host's part: the key store stand-in and the outside hosts'
 * stand-ins come first, an uncaught background exception is logged as the device logs it, and each app start
 * gets the fresh process state that Okta's once-per-process setup expects.
 */
public abstract class StandInsTest {
    @BeforeClass
    public static void startStandIns() throws Exception {
        // Robolectric has no default handler, and without one Crashlytics ends the JVM on any background exception.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace(System.out));
        AndroidKeyStoreProvider.install();
        StandIns.startProcess();
    }

    @After
    public void endProcess() throws Exception {
        CredentialBootstrap.INSTANCE.reset();
        Field cache = AuthFoundationDefaults.class.getDeclaredField("cache$delegate");
        cache.setAccessible(true);
        Object delegate = cache.get(null);
        Field retrieved = delegate.getClass().getDeclaredField("hasBeenRetrieved");
        retrieved.setAccessible(true);
        retrieved.setBoolean(delegate, false);
    }
}
