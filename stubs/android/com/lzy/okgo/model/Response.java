/*
 * Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the answer handed to a callback; the body
 * is null when no answer came.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
