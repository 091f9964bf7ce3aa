/*
 * Checked exception built from either a message or an underlying cause.
 */
package com.tordevio.hybrid.bridge;

public class HandlerMethodError extends Exception {

    public HandlerMethodError(String message) {
        super(message);
    }

    public HandlerMethodError(Throwable cause) {
        super(cause);
    }
}
