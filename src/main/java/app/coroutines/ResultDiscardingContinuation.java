package app.coroutines;

import app.coroutines.base.BaseContinuation;
import app.coroutines.context.Continuation;
import app.result.ResultUtils;

public final class ResultDiscardingContinuation extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here; a success value passes through unchanged.
        ResultUtils.ensureSuccess(result);
        return result;
    }

    public ResultDiscardingContinuation(Continuation completion) {
        super(completion);
    }
}
