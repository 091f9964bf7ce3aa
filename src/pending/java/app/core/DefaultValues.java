package app.core;

public abstract class DefaultValues {
   /**
    * One DefaultHolder, created when the class loads and shared by all callers.
    */
   public static final DefaultHolder sharedHolder = new DefaultHolder();
}
