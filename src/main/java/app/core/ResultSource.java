/*
 * Supplies a value through fetch and has a release method.
 */
package app.core;

public interface ResultSource {
    Object fetch();

    void release();
}
