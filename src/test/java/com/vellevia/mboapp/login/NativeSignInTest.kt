/*
 * Tests the username/password form of NativeLoginActivity in the default environment that
 * openLogin picks. It covers a successful sign-in, the field checks made before anything is sent,
 * the input types, and the lock-out after repeated wrong passwords. Each test types into the
 * form's fields, taps sign-in and waits on what the screen shows next. formChecksSendNothing reads
 * SessionTokenViewModel's state so it can show that invalid input leaves the user LoggedOut.
 */
package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.await
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.vellevia.mboapp.R
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.biometric.EnableBiometricFragment
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity
import com.vellevia.mboapp.ui.view.login.UsernamePasswordFragment
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.LoginUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Username/password sign-in from the login screen's own form, and the form's checks, refusal and lock-out. */
@RunWith(RobolectricTestRunner::class)
class NativeSignInTest : LoginScreens() {

    @Test
    fun userWithoutMfaSignsInFromTheForm() {
        val login = openLogin()
        val form = login.shown() as UsernamePasswordFragment
        form.type(R.id.emailET, "tina@talent.test")
        form.type(R.id.passwordET, "Welcome#2026")
        form.click(R.id.signInBtn)

        // Signed in, the menu loads and a device with a fingerprint reader is offered biometric sign-in.
        assertTrue(await(60) { login.shown() is EnableBiometricFragment })
        assertNotNull(runBlocking { CredentialBootstrap.defaultCredential().token })
        // After success, LoginUtil keeps the user name and password that were typed.
        assertEquals("tina@talent.test", LoginUtil.userName)
        assertEquals("Welcome#2026", LoginUtil.pass)

        // Without biometrics, the first sign-in goes on to the first-time experience.
        login.shown()!!.click(R.id.continueBtn)
        // The next activity is only read from the shadow, never launched.
        assertEquals(FirstTimeExperienceActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        // That same first sign-in also marks the user as returning.
        assertTrue(AppPreference.returningUser)
    }

    @Test
    fun formChecksSendNothing() {
        val login = openLogin()
        val session = ViewModelProvider(login)[SessionTokenViewModel::class.java]
        // This waits for a known starting state. Its result is not asserted, so a timeout here
        // surfaces only at the final LoggedOut check.
        await(30) { session.state.value is SessionTokenState.LoggedOut }
        val form = login.shown() as UsernamePasswordFragment
        val email = form.requireView().findViewById<TextInputLayout>(R.id.emailInputLayout)
        val password = form.requireView().findViewById<TextInputLayout>(R.id.passwordInputLayout)

        // This email has no dot in its domain. Only the email field shows an error, since the
        // password passes.
        form.type(R.id.emailET, "tina@talent")
        form.type(R.id.passwordET, "Welcome#2026")
        form.click(R.id.signInBtn)
        assertEquals("Enter a valid email", email.error)
        assertNull(password.error)

        form.type(R.id.emailET, "tina@talent.test")
        // A valid email paired with a shorter password flips the errors: the email error clears
        // and the password field now shows one.
        form.type(R.id.passwordET, "Welcome")
        form.click(R.id.signInBtn)
        assertNull(email.error)
        assertEquals("Enter a valid password", password.error)
        // Neither attempt moved the view model out of LoggedOut, so no sign-in was started.
        assertTrue(session.state.value is SessionTokenState.LoggedOut)
    }

    @Test
    fun emailIsATextFieldAndThePasswordIsMasked() {
        val form = openLogin().shown() as UsernamePasswordFragment
        val email = form.requireView().findViewById<EditText>(R.id.emailET)
        // The flags are compared as a whole, so any extra input flag on the email field would fail
        // this check.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.inputType)
        assertTrue(form.requireView().findViewById<EditText>(R.id.passwordET).transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun wrongPasswordShowsTheErrorUntilTheAccountLocks() {
        val login = openLogin()
        val form = login.shown() as UsernamePasswordFragment
        val error = form.requireView().findViewById<View>(R.id.errorTV)
        form.type(R.id.emailET, "lou@lockout.test")
        // Each of three wrong passwords brings back the same inline error.
        repeat(3) {
            form.type(R.id.passwordET, "Not-the-password")
            form.click(R.id.signInBtn)
            assertTrue(await(30) { error.visibility == View.VISIBLE })
            assertEquals("Wrong email or password", form.requireView().findViewById<android.widget.TextView>(R.id.errorTV).text.toString())
        }

        // After the three failures, even the correct password brings the locked-account dialog
        // instead of signing in.
        form.type(R.id.passwordET, "Welcome#2026")
        form.click(R.id.signInBtn)
        assertTrue(await(30) { latestDialogMessage() == "Your account is locked" })
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work the button click posted, so the unlock intent exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val unlock = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, unlock.action)
        assertEquals("https://localhost:18080/signin/unlock", unlock.dataString)

        // Reset password opens the forgot-password page straight away, with no dialog in between.
        form.click(R.id.resetPassword)
        assertEquals("https://localhost:18080/signin/forgot-password", shadowOf(login).nextStartedActivity.dataString)
    }
}
