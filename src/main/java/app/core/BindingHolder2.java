/*
 * Base for data-binding classes that forwards component, root view and field count to
 * ViewDataBinding.
 */
package app.core;

import android.view.View;

public abstract class BindingHolder2 extends androidx.databinding.ViewDataBinding {
   public static final int NO_ID = 0;

   public BindingHolder2(View root, int fieldCount, Object component) {
      super(component, root, fieldCount);
   }
}
