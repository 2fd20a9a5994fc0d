package com.vellevia.mboapp.login

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.vellevia.mboapp.R
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** What the login tests share: opening the login screen in an environment, and reading what it shows. */
object LoginScreens {
    /** Environment 2 (production) opens the browser sign-in; the others, e.g. 1 (pre-production), the native form. */
    fun openLogin(env: Int = 1): NativeLoginActivity {
        AppPreference.currentEnv = env
        return Robolectric.buildActivity(NativeLoginActivity::class.java).setup().get()
    }

    fun NativeLoginActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    fun Fragment.type(id: Int, text: String) = requireView().findViewById<TextView>(id).setText(text)

    fun latestDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
}
