/*
 * Enum with one constant, VERTICAL, usable as an orientation value.
 */
package app.core;

public enum Orientation {
  VERTICAL
}
