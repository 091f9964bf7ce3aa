/*
 * Lists five kinds of edit step: delete, equal, insert, replace and keep.
 */
package app.core;

public enum DiffOperation {
    DELETE,
    EQUAL,
    INSERT,
    REPLACE,
    KEEP
}
