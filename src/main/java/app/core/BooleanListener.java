/*
 * Single-method callback taking one boolean, usable as a lambda target.
 */
package app.core;

public interface BooleanListener {
    void onChanged(boolean bool);
}
