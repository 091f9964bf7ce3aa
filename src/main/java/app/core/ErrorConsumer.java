/*
 * Abstract base joining HandlerNode and OneArgFunction; subclasses define onError.
 */
package app.core;

public abstract class ErrorConsumer implements HandlerNode, OneArgFunction {
    public abstract void onError(Throwable t);
}
