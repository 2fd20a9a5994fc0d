/*
 * Checks that each static int in each nested class of AppResources names a resource in the app's
 * resources. That resource's type must be the class's simple name and its entry name the field's
 * name. check counts the fields it passes and the test sums them, so a field added or removed
 * without changing the expected total fails. It runs under a plain Application, so the app's own
 * start does not run.
 */
package com.vellevia.mboapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every fixed id in AppResources (and Okta's pinned androidx_startup) names a resource of that type and name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FixedIdsTest {
    private int check(Resources res, Class<?> type) throws Exception {
        int checked = 0;
        for (Field f : type.getDeclaredFields()) {
            // getInt(null) reads the field as a static without setAccessible, so every declared
            // field must be an accessible static int.
            int id = f.getInt(null);
            assertEquals(f.toString(), type.getSimpleName(), res.getResourceTypeName(id));
            // R field names turn '.' into '_'
            assertEquals(f.toString(), f.getName(), res.getResourceEntryName(id).replace('.', '_'));
            checked++;
        }
        return checked;
    }

    @Test
    public void everyFixedIdResolvesToItsOwnName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : AppResources.class.getDeclaredClasses()) {
            checked += check(res, type);
        }
        assertEquals(657, checked);
        assertEquals(0x7f120022, com.okta.authfoundation.R.string.androidx_startup);
        assertEquals("androidx.startup", res.getString(com.okta.authfoundation.R.string.androidx_startup));
    }
}
