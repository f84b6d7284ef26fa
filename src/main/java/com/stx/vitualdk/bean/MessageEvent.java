/*
 * Wraps one int type, set in the constructor and never changed, for posting on EventBus.
 */
package com.stx.vitualdk.bean;

/**
 * An event on the app's EventBus; type 7 means "reload the user".
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
