/*
 * Lists the states the login flow can report: idle and loading, OTP and MFA steps, logged-in and
 * biometric outcomes, and errors.
 */
package com.vellevia.mboapp.ui.viewmodel.login

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    object OTP : LoginState()
    /**
     * The factor list is untyped; LoginViewModel later reads each entry as a map.
     */
    data class MFARequired(val factorList: ArrayList<*>) : LoginState()
    data class WaitingForNotification(val factorId:String) : LoginState()
    object LoggedIn : LoginState()
    object BiometricSuccess : LoginState()
    data class BiometricError(val msg: String) : LoginState()
    object LoggedInWithoutBiometric : LoginState()
    object InvalidToken : LoginState()
    data class Error(val message: String) : LoginState()
}
