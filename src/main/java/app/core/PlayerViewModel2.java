/*
 * A ResourceCache subclass where each instance owns its own ErrorHandler, created with it.
 */
package app.core;

public final class PlayerViewModel2 extends ResourceCache {

   public final ErrorHandler helper = new ErrorHandler();
}
