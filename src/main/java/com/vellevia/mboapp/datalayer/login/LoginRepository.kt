/*
 * Verifies an OTP over the network and returns either a Failure or the response. verifyOtp first
 * checks connectivity, then builds the call through LoginService and hands it to request, which
 * runs it synchronously.
 */
package com.vellevia.mboapp.datalayer.login

import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.functional.Either
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.util.getErrorMessage
import retrofit2.Call

// Represents a datasource for the domain layer to verify OTP
interface LoginRepository {

  fun verifyOtp(factorId: String, payload: VerifyRequestData): Either<Failure, VerifyResponseData>

  class Network(private val networkHandler: NetworkHandler, private val service: LoginService) : LoginRepository {

    // Runs the call on the current thread. A successful response with a null body yields
    // transform(default), a non-success status becomes LoginFailure, and any thrown exception
    // becomes ServerError.
    private fun <T, R> request(call: Call<T>, transform: (T) -> R, default: T): Either<Failure, R> {
      return try {
        val response = call.execute()
        when (response.isSuccessful) {
          true -> Either.Right(transform(response.body() ?: default))
          else -> {
            val errorMessage = response.getErrorMessage()

            Either.Left(LoginFailure(errorMessage))
          }
        }
      } catch (exception: Throwable) {
        Either.Left(Failure.ServerError)
      }
    }

    override fun verifyOtp(
      factorId: String,
      payload: VerifyRequestData
    ): Either<Failure, VerifyResponseData> {
      return when (networkHandler.isNetworkAvailable()) {
        true -> request(service.verifyOtp(factorId, payload), { it }, VerifyResponseData.toEmpty())
        else -> Either.Left(Failure.NetworkConnection)
      }
    }

  }
}
