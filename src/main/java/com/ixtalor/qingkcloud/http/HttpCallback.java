package com.ixtalor.qingkcloud.http;

/** The answer to an HttpRequest: the reply's data, or a failure code (-1: no reply). */
public interface HttpCallback<T> {
    void onSuccess(T bean);

    void onFailure(int failureCode);
}
