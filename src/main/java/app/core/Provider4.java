/*
 * Supplies an Object on demand through a single no-argument get call.
 */
package app.core;

public interface Provider4 {
    Object get();
}
