/*
 * The server's reply: {"code":200,"msg":"..","data":T}; 200 means success.
 */
package com.ixtalor.qingkcloud.bean;

public class BeanWorldRequestBean<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
