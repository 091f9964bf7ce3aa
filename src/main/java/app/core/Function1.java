/*
 * Declares a one-argument function that takes and returns Object.
 */
package app.core;

public interface Function1 extends BaseFunction {
   Object invoke(Object arg);
}
