/*
 * Base for use cases: invoke launches a coroutine on the Main dispatcher in the given scope, runs
 * the subclass's suspending run on IO, and passes its Either result to onResult.
 */
package com.vellevia.mboapp.core.interactor

import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Use Case Abstract Layer
 *
 * Invoke network call only when user to trigger the event(s).
 */
abstract class UseCase<out Type, in Params> {

  abstract suspend fun run(params: Params): Either<Failure, Type>

  operator fun invoke(
    params: Params,
    scope: CoroutineScope = GlobalScope, onResult: (Either<Failure, Type>) -> Unit = {}
  ) {

    scope.launch(Dispatchers.Main) {

      val backgroundWork = async(Dispatchers.IO) {
        run(params)
      }

      // await suspends the Main coroutine without blocking it, so onResult runs on Main.
      onResult(backgroundWork.await())
    }

  }

  class None
}
