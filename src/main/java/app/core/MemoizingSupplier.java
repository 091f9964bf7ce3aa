package app.core;

import java.io.Serializable;

/**
 * Serializable supplier that calls its delegate at most once per instance and caches the result,
 * including a null result. The cached state is transient, so a deserialized copy calls the
 * delegate again on its first get.
 */
public final class MemoizingSupplier implements Serializable, Supplier3 {

  public final Supplier3 delegate;
  /**
   * Volatile makes a value written before the flag visible to threads that read the flag as true
   * outside the lock.
   */
  public transient volatile boolean initialized;
  public transient Object value;

  public MemoizingSupplier(Supplier3 delegate) {
    this.delegate = delegate;
  }

  // Double-Check Idiom
  @Override
  public Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          value = delegate.get();
          // The value is assigned before the flag is set, so no thread can see initialized true
          // with the value still unset.
          initialized = true;
          return value;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object delegate;
    if (this.initialized) {
      // After the first get, toString shows the cached result. Before it, toString shows the
      // delegate, giving for example "Suppliers.memoize(<supplier that returned 5>)".
      String returned = String.valueOf(this.value);
      delegate = new StringBuilder(returned.length() + 25)
          .append("<supplier that returned ").append(returned).append(">").toString();
    } else {
      delegate = this.delegate;
    }

    String description = String.valueOf(delegate);
    StringBuilder builder =
        new StringBuilder(description.length() + 19).append("Suppliers.memoize(");
    builder = builder.append(description).append(")");
    return builder.toString();
  }

}
