/*
 * Declares the shape each typed response shares: a correlation id, errors and a payload.
 */
package com.vellevia.mboapp.datalayer

abstract class ApiResponseData <T> {
    abstract val correlationId: String

    abstract val errors: List<Any>

    abstract val data: T
}
