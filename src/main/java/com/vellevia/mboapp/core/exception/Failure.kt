package com.vellevia.mboapp.core.exception

/**
 * Failures a use case can end with: no network, a server error, or a feature's own failure.
 */
sealed class Failure {
    object NetworkConnection : Failure()
    object ServerError : Failure()

    /** Extended by each feature for its own failures. */
    abstract class FeatureFailure : Failure()
}
