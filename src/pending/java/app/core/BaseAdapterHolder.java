package app.core;

/**
 * Abstract and empty; subclasses add everything beyond ViewModelBase.
 */
public abstract class BaseAdapterHolder extends ViewModelBase {
   public BaseAdapterHolder() {
   }
}
