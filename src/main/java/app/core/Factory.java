/*
 * Single-method interface whose create returns an Object built by the implementer.
 */
package app.core;

public interface Factory {
    Object create();
}
