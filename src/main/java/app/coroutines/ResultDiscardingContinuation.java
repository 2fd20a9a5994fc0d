/*
 * A Kotlin continuation for restricted suspension, built from a completion only. Its invokeSuspend
 * throws if resumed with a failure and otherwise passes the value back as it is.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ResultDiscardingContinuation extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ResultDiscardingContinuation(Continuation completion) {
        super(completion);
    }
}
