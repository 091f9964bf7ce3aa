/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.tordevio.hybrid.bridge;

public class HandlerParseError extends RuntimeException {

    public HandlerParseError(String message) {
        super(message);
    }
}
