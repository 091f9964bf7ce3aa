/*
 * Two-value enum for ascending or descending sort order.
 */
package app.core;

public enum SortOrder {
    ASC,
    DESC;

    SortOrder() {
    }
}
