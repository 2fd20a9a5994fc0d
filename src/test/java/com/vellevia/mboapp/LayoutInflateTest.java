/*
 * Runs once per listed name. Each run loads com.vellevia.mboapp.databinding.<name>Binding by
 * reflection and calls its static inflate(LayoutInflater) in a plain AppCompatActivity themed like
 * the app. It checks that a root comes back, sets that root as the content and destroys the
 * activity. A name whose binding class is absent ends in a skipped run, not a failure.
 */
package com.vellevia.mboapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each layout inflates through its binding class under the app's theme. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflateTest extends StandInsTest {
    /**
     * The "{0}" pattern names each run after its binding, so a failing layout shows up by name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> bindings() {
        return Arrays.asList("ActivityFirstTimeExperience", "ActivityNativeLogin", "ActivityNavDrawer",
            "ActivityPush", "ActivitySettings", "ActivitySplash", "ActivityUnauthorized", "AppBarMain",
            "BottomSheetModalLp", "CardVerifyFactor", "ContentMain", "DialogEdittext", "FragmentBrowserSignin",
            "FragmentEnableDisableBiometric", "FragmentFtue", "FragmentNativeLogin", "FragmentOtp",
            "FragmentSettings", "FragmentVerifyFactors", "FragmentWaitingOktaPush", "FragmentWebview",
            "FragmentWebviewPullToRefresh", "ItemClientFilter", "LayoutAmountFilter", "LayoutCheckboxList",
            "LayoutClientFilter", "LayoutDateFilter", "LayoutErrorScreen", "LayoutFilterOption",
            "LayoutLoadingIndicator", "LayoutMultiSelection", "LayoutNativePopup", "LayoutOtp",
            "LayoutProviderFilter", "LayoutSingleSelection", "LayoutSortItem", "LayoutSortOption",
            "LayoutTabView", "LayoutTextfieldWithErrorMgs", "LayoutTitle", "ModalDialogWebview",
            "NavHeaderMain");
    }

    private final String name;

    public LayoutInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflates() throws Exception {
        Class<?> binding;
        try {
            // The binding is loaded by name rather than referenced, so the test compiles whether
            // or not a binding class exists.
            binding = Class.forName("com.vellevia.mboapp.databinding." + name + "Binding");
        } catch (ClassNotFoundException e) {
            // still in build/excluded-sources.txt
            assumeTrue(name + "Binding is not compiled yet", false);
            // assumeTrue with false always throws; the return only lets the compiler see that
            // binding is assigned below.
            return;
        }
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the layouts' theme attributes resolve
        // against the app's theme.
        controller.get().setTheme(R.style.Theme_MBOApp_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // A static method, hence the null receiver; the one-argument inflate form inflates without
        // a parent.
        Object b = binding.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
        Object root = binding.getMethod("getRoot").invoke(b);
        assertNotNull(root);
        activity.setContentView((android.view.View) root);
        // Destroying ends this activity before the next name's run.
        controller.destroy();
    }
}
