/*
 * Single-method interface that reports whether something is supported.
 */
package app.core;

public interface SupportChecker {
    boolean isSupported();
}
