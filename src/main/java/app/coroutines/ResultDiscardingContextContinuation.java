package app.coroutines;

import app.coroutines.base.ContextContinuation;
import app.coroutines.context.Continuation;
import app.coroutines.context.CoroutineContext;
import app.result.ResultUtils;

public final class ResultDiscardingContextContinuation extends ContextContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here; a success value is returned as is, like the
        // context-free variant.
        ResultUtils.ensureSuccess(result);
        return result;
    }

    public ResultDiscardingContextContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
