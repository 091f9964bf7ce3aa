/*
 * A source of an Object, returned on each call of get.
 */
package app.core;

public interface ObjectProvider {
    Object get();
}
