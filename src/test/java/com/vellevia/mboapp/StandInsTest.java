package com.vellevia.mboapp;

import android.os.Looper;
import androidx.startup.InitializationProvider;
import com.okta.authfoundation.AuthFoundationDefaults;
import com.okta.authfoundationbootstrap.CredentialBootstrap;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import stubs.AndroidKeyStoreProvider;
import stubs.StandIns;
import timber.log.Timber;

/**
 * Base of the tests that start the app. It does the host's part: the key store stand-in and the outside hosts'
 * stand-ins come first, an uncaught background exception is logged as the device logs it, the manifest's
 * content providers are created, and each app start gets the fresh process state that Okta's once-per-process
 * setup expects.
 */
public abstract class StandInsTest {
    @BeforeClass
    public static void startStandIns() throws Exception {
        // Robolectric has no default handler, and without one Crashlytics ends the JVM on any background exception.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace(System.out));
        AndroidKeyStoreProvider.install();
        StandIns.startProcess();
    }

    /**
     * Runs the main looper, with real time passing for the network, until done holds or the seconds of real time run
     * out. It counts its turns (20 ms of sleep each) rather than reading the clock, which the web sign-in's background
     * work moves on.
     */
    public static boolean runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int turn = 0; turn < seconds * 50; turn++) {
            if (done.getAsBoolean()) return true;
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** Android creates the manifest's content providers (androidx.startup's initializers) at process start; Robolectric doesn't. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.vellevia.mboapp.androidx-startup");
    }

    @After
    public void endProcess() throws Exception {
        // The process's log trees end with it: each app start plants its own, and a late line from this test's
        // background work must not reach the log writer once this test's application is gone.
        Timber.uprootAll();
        CredentialBootstrap.INSTANCE.reset();
        resetProcessField(AuthFoundationDefaults.class, "cache$delegate", "hasBeenRetrieved", false);
        // Okta loads the default credential through one coalescing loader per process. A load still to be resumed on
        // this test's main looper is dropped with the looper's queue, and every later load would wait for it.
        resetProcessField(CredentialBootstrap.class, "credentialCoalescingOrchestrator", "deferred", null);
    }

    /** Sets a private field of the object that a private static field of owner holds to its fresh-process value. */
    private static void resetProcessField(Class<?> owner, String holderName, String fieldName, Object value) throws Exception {
        Field holder = owner.getDeclaredField(holderName);
        holder.setAccessible(true);
        Object target = holder.get(null);
        Field field = target.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }
}
