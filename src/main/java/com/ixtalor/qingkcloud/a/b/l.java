package com.ixtalor.qingkcloud.a.b;

/** The answer to a request of h: the reply's data, or a failure code (-1: no reply). */
public interface l<T> {
    void onSuccess(T bean);

    void onFailure(int failureCode);
}
