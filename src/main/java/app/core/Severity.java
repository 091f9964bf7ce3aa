/*
 * Three severity levels. The declaration order fixes each constant's ordinal.
 */
package app.core;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN
}
