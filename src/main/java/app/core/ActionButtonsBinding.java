/*
 * Connects two buttons in a linear layout to click listeners through Android data binding.
 * dirtyFlags keeps one bit per input: 1 for the sync listener, 2 for the clear-records listener
 * and 4 for a full refresh. setViewModel and invalidateAll set a bit and request a rebind.
 * executeBindings later takes the bits and clears them under the lock, then reattaches only the
 * listeners whose bits were set.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.library.R;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding extends ActionButtonsBindingBase {
   /**
    * Starts with every bit set. The constructor's invalidateAll then narrows it to the
    * full-refresh bit alone.
    */
   public long dirtyFlags = -1L;

   public ActionButtonsBinding(View root) {
      // mapBindings fills three slots: the layout at 0 and the two buttons at 1 and 2.
      this(root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 3, null, null));
   }

   private ActionButtonsBinding(View root, Object[] views) {
      super(null, root, (MaterialButton)views[2], (MaterialButton)views[1]);
      // Clears the tags that mapBindings used to find these views.
      this.syncButton.setTag(null);
      this.clearRecordsButton.setTag(null);
      ((LinearLayout)views[0]).setTag(null);
      // Registers this binding on the root view so it can be found from the view later.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never marks anything dirty.
      return false;
   }

   @Override
   public final void setViewModel(PrivacyClickListener listener) {
      this.clearRecordsListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // 39 is the only variable id this binding accepts, and setVariable checks for the same id.
      this.notifyPropertyChanged(39);
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (39 == variableId) {
         setViewModel((PrivacyClickListener) variable);
         return true;
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener syncListener = this.syncListener;
      View.OnClickListener clearListener = this.clearRecordsListener;
      // Mask 6 is the clear bit 2 plus the full-refresh bit 4, and mask 5 below is the sync bit 1
      // plus 4. After invalidateAll both listeners are reattached; after setViewModel only the
      // clear button's listener is.
      long clearChanged = flags & 6L;
      if((5L & flags) != 0L) {
         this.syncButton.setOnClickListener(syncListener);
      }

      if(clearChanged != 0L) {
         this.clearRecordsButton.setOnClickListener(clearListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
