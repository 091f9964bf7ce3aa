/*
 * Mutable holder for three one-argument functions and a result callback.
 */
package app.core;

public final class TripleHolder {
   public OneArgFunction first;
   public OneArgFunction second;
   public OneArgFunction third;
   public Function1 resultCallback;
}
