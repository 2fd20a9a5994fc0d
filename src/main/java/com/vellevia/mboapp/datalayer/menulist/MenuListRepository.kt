/*
 * Fetches the menu list over a blocking Retrofit call and returns Either a Failure or
 * MenuListData. Network.menuList checks connectivity, picks the QA or regular Call by environment,
 * and passes it to request. request maps a successful reply to Right, a non-success status to
 * MenuListFailure with the parsed error text, and any thrown error to Failure.ServerError, logging
 * an API event with the request URL on both failure paths.
 */
package com.vellevia.mboapp.datalayer.menulist

import retrofit2.Call

import timber.log.Timber

import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.functional.Either
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.getErrorMessage
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logApiEvent

/**
 * Used to called menu list API Network call - if calls were successful then responded by either
 * Right() or Left() based on API call status.
 */

interface MenuListRepository {
    fun menuList(): Either<Failure, MenuListData>
    class Network constructor(
        private val networkHandler: NetworkHandler,
        private val service: MenuListService
    ) : MenuListRepository {
        override fun menuList(): Either<Failure, MenuListData> =
            when (networkHandler.isNetworkAvailable()) {
                // An environment value of 3 selects the QA call and any other value the regular
                // one; the identity transform keeps the body as is.
                true -> if (EnvironmentConfig.getCurrentEnvironment() == 3) {
                    request(
                        service.menuListQA(),
                        { it },
                        MenuListData.toEmpty()
                    )
                } else {
                    request(
                        service.menuList(),
                        { it },
                        MenuListData.toEmpty()
                    )
                }

                // When offline, no Call is built or executed, and the caller gets
                // NetworkConnection at once.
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
                        Timber.i("menu list api success")
                        // A successful reply with a null body falls back to the default, so
                        // callers get an empty MenuListData instead of null.
                        Either.Right(transform((response.body() ?: default)))
                    }
                    false -> {
                        val errorMessage =
                            response.getErrorMessage()
                        Timber.i("menu list api fail $errorMessage")
                        logApiEvent(call.request().url.toString(), false, errorMessage)
                        Either.Left(MenuListFailure(errorMessage))
                    }
                }

            } catch (exception: Throwable) {
                // This catches every Throwable from execute or transform; a null exception message
                // is logged as the text "null" by toString.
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
