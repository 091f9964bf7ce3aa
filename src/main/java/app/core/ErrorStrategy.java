/*
 * Two-value enum naming an on-error choice: discard or recover.
 */
package app.core;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover;

    ErrorStrategy() {
    }
}
