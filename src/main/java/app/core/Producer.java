package app.core;

/** Callback through which a consumer requests values. */
public interface Producer extends rx.Producer {

  /**
   * Requests values.
   *
   * @param n the number of values requested
   */
  void request(long n);
}
