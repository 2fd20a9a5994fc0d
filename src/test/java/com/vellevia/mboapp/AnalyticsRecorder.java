package com.vellevia.mboapp;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Records the events that the app hands to Firebase Analytics, which still gets them (its upload can't be seen offline). */
@Implements(FirebaseAnalytics.class)
public class AnalyticsRecorder {
    public static final List<String> NAMES = new ArrayList<>();
    public static final List<Bundle> PARAMS = new ArrayList<>();

    @RealObject
    private FirebaseAnalytics analytics;

    @Implementation
    public void logEvent(String name, Bundle params) {
        NAMES.add(name);
        PARAMS.add(params);
        reflector(AnalyticsReflector.class, analytics).logEvent(name, params);
    }

    /** The parameters of the last event of that name, or null. */
    public static Bundle last(String name) {
        int index = NAMES.lastIndexOf(name);
        return index < 0 ? null : PARAMS.get(index);
    }

    @ForType(FirebaseAnalytics.class)
    interface AnalyticsReflector {
        @Direct
        void logEvent(String name, Bundle params);
    }
}
