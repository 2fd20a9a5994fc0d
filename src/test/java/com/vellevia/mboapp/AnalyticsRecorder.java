package com.vellevia.mboapp;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the events that the app hands to Firebase Analytics (the SDK's upload can't be seen offline). */
@Implements(FirebaseAnalytics.class)
public class AnalyticsRecorder {
    public static final List<String> NAMES = new ArrayList<>();
    public static final List<Bundle> PARAMS = new ArrayList<>();

    @Implementation
    public void logEvent(String name, Bundle params) {
        NAMES.add(name);
        PARAMS.add(params);
    }

    /** The parameters of the last event of that name, or null. */
    public static Bundle last(String name) {
        int index = NAMES.lastIndexOf(name);
        return index < 0 ? null : PARAMS.get(index);
    }
}
