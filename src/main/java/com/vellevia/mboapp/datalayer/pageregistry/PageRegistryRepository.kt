/*
 * Loads the page registry through a blocking Retrofit call and returns Either a Failure or
 * PageRegistryData. Network.pageRegistry first checks connectivity, then chooses the QA or regular
 * Call from the environment setting and hands it to request. request turns a successful status
 * into Right, a non-success status into PageRegistryFailure carrying the parsed error message, and
 * any thrown error into Failure.ServerError; both failure paths send an API event with the request
 * URL.
 */
package com.vellevia.mboapp.datalayer.pageregistry

import retrofit2.Call

import timber.log.Timber

import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.functional.Either
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.getErrorMessage
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logApiEvent

/**
 * Used to called page registry API Network call - if calls were successful then responded by either
 * Right() or Left() based on API call status.
 */

interface PageRegistryRepository {
    fun pageRegistry(): Either<Failure, PageRegistryData>
    class Network constructor(
        private val networkHandler: NetworkHandler,
        private val service: PageRegistryService
    ) : PageRegistryRepository {
        override fun pageRegistry(): Either<Failure, PageRegistryData> =
            when (networkHandler.isNetworkAvailable()) {
                // An environment value of 3 routes to pageRegistryQA and every other value to
                // pageRegistry; the identity transform returns the body unchanged.
                true -> if (EnvironmentConfig.getCurrentEnvironment() == 3) {
                    request(
                        service.pageRegistryQA(),
                        { it },
                        PageRegistryData.toEmpty()
                    )
                } else {
                    request(
                        service.pageRegistry(),
                        { it },
                        PageRegistryData.toEmpty()
                    )
                }

                // Offline, no request is made and NetworkConnection is returned directly.
                false -> Either.Left(Failure.NetworkConnection)
            }

        private fun <T, R> request(
            call: Call<T>,
            transform: (T) -> R,
            default: T
        ): Either<Failure, R> {
            return try {
                val response = call.execute()
                when (response.isSuccessful) {
                    true -> {
                        Timber.i("Page registry api success")
                        // A null body on success is replaced by the default, an empty
                        // PageRegistryData with no entries, so Right never holds null.
                        Either.Right(transform((response.body() ?: default)))
                    }
                    false -> {
                        val errorMessage =
                            response.getErrorMessage()
                        Timber.i("Page registry api fail $errorMessage")
                        logApiEvent(call.request().url.toString(), false, errorMessage)
                        Either.Left(PageRegistryFailure(errorMessage))
                    }
                }

            } catch (exception: Throwable) {
                // Thrown errors from executing the call, converting the body or the transform all
                // end here; a null message is logged as the text "null".
                logApiEvent(
                    call.request().url.toString(),
                    false,
                    exception.message.toString()
                )
                Either.Left(Failure.ServerError)
            }
        }
    }
}
