package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.library.R;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding extends ActionButtonsBindingBase {
   /**
    * Mask 5 rebinds the sync button on bit 1 or the initial bind (4). Mask 6 rebinds the
    * clear-records button on bit 2 or the initial bind.
    */
   public long dirtyFlags = -1L;

   public ActionButtonsBinding(View root) {
      Object[] views = androidx.databinding.a_2.y1(root, 3, null, null);
      // views[2] is the sync button and views[1] is the clear-records button. Swapping the order
      // would bind the listeners to the wrong buttons.
      super(null, root, (MaterialButton)views[2], (MaterialButton)views[1]);
      this.syncButton.setTag(null);
      this.clearRecordsButton.setTag(null);
      ((LinearLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.w1();
   }

   @Override
   public final boolean A1(int localFieldId, int fieldId, Object object) {
      // There are no observable fields, so nothing here ever marks the binding dirty.
      return false;
   }

   @Override
   public final void setViewModel(PrivacyClickListener listener) {
      this.clearRecordsListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.w0(39);
      this.C1();
   }

   @Override
   public final void r1() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener syncListener = this.syncListener;
      View.OnClickListener clearListener = this.clearRecordsListener;
      long clearChanged = flags & 6L;
      if((5L & flags) != 0L) {
         this.syncButton.setOnClickListener(syncListener);
      }

      if(clearChanged != 0L) {
         this.clearRecordsButton.setOnClickListener(clearListener);
      }

   }

   @Override
   public final boolean u1() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void w1() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.C1();
   }
}
