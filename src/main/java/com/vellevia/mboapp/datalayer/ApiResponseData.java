package com.vellevia.mboapp.datalayer;

import java.util.List;

/**
 * Common shape of an API reply: a correlation id, a list of errors and a payload of type T.
 */
public abstract class ApiResponseData <T> {
    public abstract String getCorrelationId();

    public abstract List<Object> getErrors();

    public abstract T getData();
}
