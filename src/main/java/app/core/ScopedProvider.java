package app.core;

/**
 * Wraps a provider so that getValue calls the delegate at most once per successful result and
 * returns that same result on every later call.
 */
public final class ScopedProvider implements ValueProvider6 {
  public static final Object UNINITIALIZED = new Object();

  public volatile ValueProvider6 delegate;

  /** {@link #UNINITIALIZED} or the instance. */
  public volatile Object instance;

  /** Wraps a provider such that the get method guarantees that the same object will be returned. */
  public static ValueProvider6 of(ValueProvider6 delegate) {
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override
  public final Object getValue() {
    Object local = instance;
    Object uninitialized = UNINITIALIZED;
    // The fast path reads the volatile field once without locking. Only an unset instance takes
    // the monitor, where the field is checked again, so two threads cannot both call the delegate.
    if (local == uninitialized) {
      synchronized (this) {
        local = instance;
        if (local == uninitialized) {
          local = delegate.getValue();
          // recursive initialization
          Object current = instance;
          if (current != uninitialized && current != local) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + local + ". This is likely due to a circular dependency.");
          }
          instance = local;
          // The delegate is never called again once instance is set.
          delegate = null; // save some memory and null out for GC
        }
      }
    }
    return local;
  }
}
