/*
 * Single-method contract for objects whose held resources are freed on a release call.
 */
package app.core;

public abstract interface Releasable2
{
    void release();
}
