/*
 * Exposes OTP verification as a UseCase, forwarding a factor id and request body to
 * LoginRepository.
 */
package com.vellevia.mboapp.domain.login

import com.vellevia.mboapp.core.interactor.UseCase
import com.vellevia.mboapp.datalayer.login.LoginRepository
import com.vellevia.mboapp.datalayer.login.VerifyRequestData
import com.vellevia.mboapp.datalayer.login.VerifyResponseData

class VerifyOtp(private val loginRepository: LoginRepository) :
    UseCase<VerifyResponseData, VerifyOtp.Params>() {
    /**
     * The result comes straight from the repository call, with no checks or mapping here.
     */
    override suspend fun run(params: Params) = loginRepository.verifyOtp(params.factorId, params.requestData)
    data class Params(val factorId: String, val requestData: VerifyRequestData)
}
