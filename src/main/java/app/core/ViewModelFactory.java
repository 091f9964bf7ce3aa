/*
 * ViewModel factory that ignores the requested class and creates a new
 * FragmentManagerRetainedState(true) on each call; the extras variant also ignores its extras and
 * delegates to it.
 */
package app.core;

public final class ViewModelFactory implements ViewModelProviderFactory {
   @Override
   public ResourceCache createViewModel(Class c) {
      return new androidx.fragment.app.FragmentManagerRetainedState(true);
   }

   @Override
   public ResourceCache createViewModelWithExtras(Class c, ExtrasCopy creationExtras) {
      return this.createViewModel(c);
   }
}
