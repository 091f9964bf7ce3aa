package app.core;

import androidx.lifecycle.ViewModel;

/**
 * Abstract and empty; subclasses add everything beyond ViewModel.
 */
public abstract class BaseAdapterHolder extends ViewModel {
   public BaseAdapterHolder() {
   }
}
