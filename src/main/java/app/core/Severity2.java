/*
 * Lists two severity levels in declaration order, warning then error.
 */
package app.core;

public enum Severity2 {

    WARNING,

    ERROR;
}
