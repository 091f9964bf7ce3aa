/*
 * Supplies a BaseFunction through its single getter.
 */
package app.core;

public interface DataProvider {
    BaseFunction getData();
}
