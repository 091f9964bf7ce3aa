package app.core;

public abstract class DefaultValues {
   /**
    * The one shared DefaultHolder, used by all callers.
    */
   public static final DefaultHolder sharedHolder = DefaultHolder.defaults;
}
