package com.vellevia.mboapp.util.biometric

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import timber.log.Timber

/**
 * Wraps androidx BiometricPrompt and reports the outcome to a [BiometricAuthListener].
 */
object BiometricUtil {
    private var biometricPrompt: BiometricPrompt? = null

    /** True when the device has biometric hardware with at least one enrolled biometric. */
    fun isBiometricReady(context: Context): Boolean =
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    fun showBiometricPrompt(
        activity: AppCompatActivity,
        listener: BiometricAuthListener,
        cryptoObject: BiometricPrompt.CryptoObject? = null,
        allowDeviceCredential: Boolean = false
    ) {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric Authentication")
            .setSubtitle("Enter biometric credentials to proceed.")
        // A negative button and device credential exclude each other.
        if (allowDeviceCredential) builder.setDeviceCredentialAllowed(true)
        else builder.setNegativeButtonText("Cancel")
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                listener.onBiometricAuthenticationError(errorCode, errString.toString())
            }

            override fun onAuthenticationFailed() {
                // Not final: the prompt stays up for another attempt.
                Timber.i("biometric authentication failed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                listener.onBiometricAuthenticationSuccess(result)
            }
        }
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        biometricPrompt = prompt
        // Read by AppLifecycleObserver.onStop: the last-open date is saved only once the prompt was shown.
        AppPreference.setBiometricShownOnce(true)
        if (cryptoObject == null) prompt.authenticate(builder.build())
        else prompt.authenticate(builder.build(), cryptoObject)
    }

    fun cancelBiometricPrompt() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }
}
