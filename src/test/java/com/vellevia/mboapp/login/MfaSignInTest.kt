/*
 * Exercises second-factor sign-in from the native form. factorList signs the MFA user in and waits
 * for the factor list, and rows builds each row straight from the adapter. enterCode fills the OTP
 * view one digit at a time and taps verify, and signedIn waits for the biometric offer and a
 * stored token. Tests pick rows by index, so they rely on the order asserted in codeFactorSignsIn.
 * The last test calls SessionTokenViewModel directly.
 */
package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.await
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.vellevia.mboapp.R
import com.vellevia.mboapp.ui.view.adapter.VerifyFactorListAdapter
import com.vellevia.mboapp.ui.view.biometric.EnableBiometricFragment
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.ui.view.login.OtpFragment
import com.vellevia.mboapp.ui.view.login.VerifyFactorListFragment
import com.vellevia.mboapp.ui.view.login.WaitingForNotificationFragment
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.ui.widget.OtpView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in with a second factor: the factor list, a code factor, a wrong code and resend, and an Okta Verify push. */
@RunWith(RobolectricTestRunner::class)
class MfaSignInTest : LoginScreens() {

    /** Signs the MFA user in from the form and waits for the factor list. */
    private fun factorList(): NativeLoginActivity {
        val login = openLogin()
        val form = login.shown()!!
        form.type(R.id.emailET, "erin@enterprise.test")
        form.type(R.id.passwordET, "Welcome#2026")
        form.click(R.id.signInBtn)
        // The wait covers both the fragment and all six rows, since the adapter may be set or
        // filled after the fragment shows. rows returns an empty list until then, so the condition
        // simply retries.
        assertTrue(await(30) { login.shown() is VerifyFactorListFragment && rows(login).size == 6 })
        return login
    }

    /** The list's rows as its adapter makes and binds them (the test screen is too short to lay out all six). */
    private fun rows(login: NativeLoginActivity): List<View> {
        val list = login.shown()!!.requireView().findViewById<RecyclerView>(R.id.verifyFactorList)
        // A list that has no adapter yet gives no rows instead of throwing, which lets callers
        // poll it.
        val adapter = list.adapter as VerifyFactorListAdapter? ?: return emptyList()
        // Each row gets a fresh view holder of view type 0, bound at its index. These views are
        // never attached to the list. Clicking them reaches the app only because binding sets the
        // row's listeners.
        return (0 until adapter.itemCount).map { i -> adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Types the code into the OTP view's fields, one digit each, as the keyboard does. */
    private fun enterCode(otp: OtpFragment, code: String) {
        val container = otp.requireView().findViewById<OtpView>(R.id.otpView).findViewById<LinearLayout>(R.id.container)
        // Each digit lives in an EditText that is the first child of a LinearLayout inside the
        // container. Children of any other kind are skipped.
        val fields = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<LinearLayout>().map { it.getChildAt(0) as EditText }
        // The number of fields is the code length the chosen factor expects, for example six for
        // email and five for the call factor.
        assertEquals(code.length, fields.size)
        // The fields are cleared first so that a retry after a wrong code keeps none of the old
        // digits.
        fields.forEach { it.text.clear() }
        fields.zip(code.toList()).forEach { (field, digit) -> field.setText(digit.toString()) }
        otp.click(R.id.verifyBtn)
    }

    /**
     * Both parts must hold. If the wait times out, && skips reading the credential store.
     */
    private fun signedIn(login: NativeLoginActivity) =
        await(60) { login.shown() is EnableBiometricFragment } && runBlocking { CredentialBootstrap.defaultCredential().token } != null

    @Test
    fun codeFactorSignsIn() {
        val login = factorList()
        val rows = rows(login)
        assertEquals(listOf("Email", "SMS", "Call text", "Google", "Okta", "Push"), rows.map { it.text(R.id.verifyTitle) })
        assertEquals(
            listOf("Send code to e***n@enterprise.test", "Send code by SMS", "We will call +1 XXX-XXX-0101",
                "Google Authenticator", "Okta Verify", "Send a push notification"),
            rows.map { it.text(R.id.verifySubTitle) })

        // Row 0 is the email factor, as the titles above show.
        rows[0].performClick()
        assertTrue(await(30) { login.shown() is OtpFragment })
        val otp = login.shown() as OtpFragment
        assertEquals("Enter the code sent by email", otp.text(R.id.labelText))
        enterCode(otp, "246810")
        assertTrue(signedIn(login))
    }

    @Test
    fun callCodeHasFiveDigitsAWrongOneErrsAndResendSendsAgain() {
        val login = factorList()
        // Row 2 is the call factor, whose code has five digits.
        rows(login)[2].performClick()
        assertTrue(await(30) { login.shown() is OtpFragment })
        val otp = login.shown() as OtpFragment
        enterCode(otp, "11111")
        // A wrong code shows the error and keeps the user on the OTP screen, which is asserted
        // next.
        assertTrue(await(30) { otp.requireView().findViewById<View>(R.id.codeError).visibility == View.VISIBLE })
        assertTrue(login.shown() is OtpFragment)

        assertEquals(View.VISIBLE, otp.requireView().findViewById<View>(R.id.resendCode).visibility)
        otp.click(R.id.resendCode)
        // The test waits for the resend toast before entering the second code.
        assertTrue(await(30) { ShadowToast.getTextOfLatestToast() == "Code resend" })
        enterCode(otp, "97531")
        // Sign-in completes with the second, resent code.
        assertTrue(signedIn(login))
    }

    @Test
    fun pushFactorWaitsUntilApproved() {
        val login = factorList()
        // Row 5 is the push factor. The success layout appears with no tap from the test; approval
        // comes from the server side alone.
        rows(login)[5].performClick()
        assertTrue(await(30) { login.shown() is WaitingForNotificationFragment })
        val waiting = login.shown()!!
        assertTrue(await(30) { waiting.view?.findViewById<View>(R.id.successLayout)?.visibility == View.VISIBLE })
        assertTrue(signedIn(login))
    }

    @Test
    fun factorTappedAgainAfterANetworkFailureOpensTheCodeScreenOnce() {
        val login = factorList()
        val connectivity = login.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // With no active network the app sees itself as offline. The original network info is kept
        // so it can be restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        rows(login)[0].performClick()
        assertTrue(await(30) { ShadowToast.getTextOfLatestToast() == "No network connection" })

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Once the network is back, the same row is tapped again and must open the code screen and
        // finish sign-in.
        rows(login)[0].performClick()
        assertTrue(await(30) { login.shown() is OtpFragment })
        val otp = login.shown() as OtpFragment
        enterCode(otp, "246810")
        assertTrue(signedIn(login))
    }

    @Test
    fun pushCheckTheServerRefusesEndsTheWait() {
        val session = ViewModelProvider(factorList())[SessionTokenViewModel::class.java]
        // The server does not know this factor id. The push check must therefore reach the Error
        // state instead of waiting on.
        session.verifyOktaPush("no-such-factor", "")
        assertTrue(await(10) { session.state.value is SessionTokenState.Error })
    }
}
