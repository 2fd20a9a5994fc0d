/*
 * Receives a biometric prompt's outcome: an error code with its message, or the success result.
 */
package com.vellevia.mboapp.util.biometric;

import androidx.biometric.BiometricPrompt;

public interface BiometricAuthListener {
    void onBiometricAuthenticationError(int errorCode, String errorMessage);

    void onBiometricAuthenticationSuccess(BiometricPrompt.AuthenticationResult result);
}
