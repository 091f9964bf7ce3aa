/*
 * Lists protobuf field kinds with the value each takes when unset: zero for the numbers, false, an
 * empty string and ByteString.EMPTY, with null for ENUM and MESSAGE.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public enum FieldType {
  INT(Integer.valueOf(0)),
  LONG(Long.valueOf(0L)),
  FLOAT(Float.valueOf(0.0F)),
  DOUBLE(Double.valueOf(0.0)),
  BOOLEAN(Boolean.FALSE),
  STRING(""),
  BYTE_STRING((Serializable) ByteString.EMPTY),
  ENUM(null),
  MESSAGE(null)
  ;

  public Object defaultValue;

  FieldType(Serializable defaultValue) {
    this.defaultValue = defaultValue;
  }
}
