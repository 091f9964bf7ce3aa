package app.core;

import okhttp3.RequestBody;

public final class IdentityConverter implements BodyConverter {
  public static final IdentityConverter INSTANCE = new IdentityConverter();

  @Override
  public final Object convert(Object value) {
    // Only a cast. A value of another type throws ClassCastException, and null passes through.
    return (RequestBody) value;
  }
}
