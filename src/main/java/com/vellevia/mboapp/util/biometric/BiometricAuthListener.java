package com.vellevia.mboapp.util.biometric;

import androidx.biometric.s_2;

/**
 * Receives the outcome of a biometric prompt: either an error code with its message, or a success
 * result.
 */
public interface BiometricAuthListener {
    void onBiometricAuthenticationError(int errorCode, String errorMessage);

    void onBiometricAuthenticationSuccess(s_2 result);
}
