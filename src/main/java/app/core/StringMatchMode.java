/*
 * Single-value enum naming case-insensitive matching.
 */
package app.core;

public enum StringMatchMode {
   IGNORE_CASE;
}
