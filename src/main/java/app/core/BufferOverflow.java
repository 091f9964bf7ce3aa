/*
 * Three named overflow policies; the enum holds no behaviour or data.
 */
package app.core;

public enum BufferOverflow {
  SUSPEND,

  DROP_OLDEST,

  DROP_LATEST
}
