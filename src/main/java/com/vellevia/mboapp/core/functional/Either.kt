package com.vellevia.mboapp.core.functional

/**
 * Holds one of two values: Left (by convention a failure) or Right (a success).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /** Applies fnL to a Left value or fnR to a Right value. */
    fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}
