/*
 * Five plain constants with no behavior attached to them.
 */
package app.core;

public enum SafetyMode {
  IMMUTABLE,
  IMMUTABLE_CONDITIONAL,
  SAFE,
  SAFE_CONDITIONAL,
  UNSAFE
}
