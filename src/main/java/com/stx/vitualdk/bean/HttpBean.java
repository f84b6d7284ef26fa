/*
 * Keeps status as a string, so callers test "1".equals(status), which also treats a missing status
 * as failure. data is an untyped Object and may be null.
 */
package com.stx.vitualdk.bean;

/**
 * The server's envelope: {"status":"1","data":...}. "1" means success; data is re-parsed by the
 * callers from its toString().
 */
public class HttpBean {
    private String status;
    private Object data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
