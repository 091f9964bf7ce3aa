/*
 * Data binding for a trending row: the constructor maps the root and three child views (title
 * text, info image, horizontal list) into the base class fields. setVariable accepts no variable,
 * so rebinding only tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class TrendingItemBinding extends TrendingItemBindingBase {
   /**
    * Maps a view ID to its index in the array that mapBindings fills; index 0 is the root.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.tv_title, 1);
      viewsWithIds.put(R.id.iv_info, 2);
      viewsWithIds.put(R.id.list, 3);
   }

   public TrendingItemBinding(View root) {
      // 4 is the array size: the root plus the three mapped views.
      this(root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 4, null, viewsWithIds));
   }

   private TrendingItemBinding(View root, Object[] bindings) {
      // Indexes 2, 3 and 1 match the image, list and title entries in viewsWithIds.
      super((Object)null, root, (LPImageView)bindings[2], (TrendingHorizontalRecyclerView)bindings[3], (LPTextView)bindings[1]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Tagging the root with this binding lets data binding find it again from the view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returning false tells the caller no variable with that ID is handled.
      return false;
   }

   @Override
   public final void executeBindings() {
      // With no variables there is nothing to bind, so executing only clears the dirty flags.
      synchronized(this){this.dirtyFlags = 0L;} }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){long flags = this.dirtyFlags;return 0L != flags;} }

   @Override
   public final void invalidateAll() {
      // Flag 1 makes hasPendingBindings true until executeBindings runs after requestRebind.
      synchronized(this){this.dirtyFlags = 1L;}
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
