/*
 * Holds the login screen's state as LiveData and turns the raw MFA factor list into display rows.
 * updateLoginState publishes each new state and keeps the factor list from MFARequired.
 * getFactorList reads that kept list, so it needs a prior MFARequired update; otherwise the
 * lateinit access throws, the exception is caught, and an empty list is returned.
 */
package com.vellevia.mboapp.ui.viewmodel.login

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.ui.view.adapter.VerifyFactorData
import java.util.Locale

class LoginViewModel : BaseViewModel() {
    private val _state = MutableLiveData<LoginState>(LoginState.Idle)
    val state: LiveData<LoginState> = _state
    lateinit private var factorList: ArrayList<*>

    fun resetState() {
        _state.value = LoginState.Idle
    }

    /**
     * Setting LiveData.value must happen on the main thread.
     */
    fun updateLoginState(state: LoginState) {
        if (state is LoginState.MFARequired) factorList = state.factorList
        _state.value = state
    }

    fun getFactorList(): ArrayList<VerifyFactorData> {
        val factorItems = ArrayList<VerifyFactorData>()

        try {
            // Each entry must be a map with factorType, id and provider. Email and call factors
            // also need a profile map. For example, "email" sets isEmail and takes
            // profile["email"]; other types get an empty value.
            for (entry in factorList) {
                val factor = entry as LinkedHashMap<*, *>
                var isEmail = false
                var value = ""
                val factorType = factor["factorType"].toString()
                if (factorType == "email") {
                    isEmail = true
                    val profile = factor["profile"] as LinkedHashMap<*, *>
                    value = profile["email"] as String
                } else if (factorType == "call") {
                    val profile = factor["profile"] as LinkedHashMap<*, *>
                    value = profile["phoneNumber"] as String
                }

                factorItems.add(
                    VerifyFactorData(
                        factor["id"].toString(),
                        factor["factorType"].toString()
                            .replaceFirstChar {
                                // Capitalises the first letter with the default locale, so "call"
                                // shows as "Call".
                                if (it.isLowerCase()) it.titlecase(
                                    Locale.getDefault()
                                ) else it.toString()
                            },
                        value,
                        isEmail,
                        factor["provider"].toString()
                    )
                )
            }
        } catch (e: Exception) {
            // A failed cast stops the loop, but rows added before it are still returned.
            Timber.e(e)
        }
        return factorItems
    }
}
