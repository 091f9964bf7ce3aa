/*
 * Data binding for a checkable media list row. The constructor maps the root's six views by id,
 * tags the root with this binding and marks the bindings dirty. executeBindings then swaps the
 * dirty mask to zero under the lock and pushes the checked state to the checkbox when either low
 * bit is set. No variables or observable fields are bound, so setVariable and onFieldChange always
 * return false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaItemBinding2 extends CheckBoxDataBinding {
   /**
    * Maps view ids to their slots in the array that mapBindings returns. Slots 0 and 1, cast to
    * the root layout and the checkbox, are not listed here.
    */
   public static final SparseIntArray VIEW_IDS;
   /**
    * Bit mask of pending bindings. The initial -1 marks every bit dirty until the constructor's
    * invalidateAll sets it to 2.
    */
   public long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      ids.put(R.id.ml_item_thumbnail, 2);
      ids.put(R.id.ml_item_title, 3);
      ids.put(R.id.ml_item_size, 4);
      ids.put(R.id.ml_item_subtitle, 5);
   }

   public MediaItemBinding2(Object component, View root) {
      this(root);
   }

   public MediaItemBinding2(View root) {
      // Six slots cover the highest index in VIEW_IDS, which is 5, plus slot 0.
      this(root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 6, null, VIEW_IDS));
   }

   private MediaItemBinding2(View root, Object[] views) {
      super(null, root, (LPCheckBox)views[1]);
      LPCheckBox checkBox = (LPCheckBox)views[1];
      LPTextView sizeView = (LPTextView)views[4];
      LPImageView subtitleView = (LPImageView)views[5];
      LPImageView thumbnailView = (LPImageView)views[2];
      LPTextView titleView = (LPTextView)views[3];
      this.checkBox.setTag(null);
      ((LPConstraintLayout)views[0]).setTag(null);
      // Storing the binding under the dataBinding tag lets the library find it again from the root
      // view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets the mask to 2 and requests a rebind, so the first executeBindings applies the checked
      // state.
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are read and cleared together under the lock, so a concurrent invalidateAll is
      // not lost. A change that arrives after the swap is picked up by the next pass.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean checked = this.checked;
      // Example: after invalidateAll the mask is 2, and 2 & 3 is nonzero, so the checkbox receives
      // the current checked value.
      if ((flags & 3L) != 0L) {
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Any nonzero mask counts as pending, including the initial -1.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
