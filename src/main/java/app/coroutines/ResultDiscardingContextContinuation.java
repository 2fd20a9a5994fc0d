/*
 * A Kotlin coroutine continuation that carries its own coroutine context. Its invokeSuspend
 * rethrows the exception of a failed Result and otherwise returns the resumed value unchanged.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultDiscardingContextContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ResultDiscardingContextContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
