/*
 * Holds the views of a swipeable list row: content root, delete icon and drag handle. Horizontal
 * swipes move the content and reveal the delete icon behind it. The last offset is kept so that
 * repeated equal offsets skip relayout.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SwipeViewHolder extends RecyclerView.ViewHolder {
   public final View contentRoot;
   public final ImageView deleteIcon;
   public final AudioPlaylistItemHolder gestureHelper;
   public final View dragHandle;
   public float swipeOffset;

   public SwipeViewHolder(View itemView) {
      super(itemView);
      // Each view lookup is null-checked, so a layout missing any of these ids fails here and not
      // on first swipe.
      this.gestureHelper = new AudioPlaylistItemHolder(0, itemView);
      View deleteView = itemView.findViewById(R.id.iv_delete);
      NullChecks.checkExpressionValue(deleteView, "findViewById(...)");
      ImageView icon = (ImageView)deleteView;
      this.deleteIcon = icon;
      View dragView = itemView.findViewById(R.id.iv_drag);
      NullChecks.checkExpressionValue(dragView, "findViewById(...)");
      this.dragHandle = dragView;
      View rootView = itemView.findViewById(R.id.root_content);
      NullChecks.checkExpressionValue(rootView, "findViewById(...)");
      this.contentRoot = rootView;
      // Tints the delete icon's background with the theme's warm_main attribute.
      icon.setBackgroundColor(ThemeUtils.resolveThemeColor(itemView.getContext().getTheme(), com.bratevia.base.R.attr.warm_main));
   }

   @NotNull
   public final View getIvDrag() {
      return this.dragHandle;
   }

   /**
    * Shifts the content by the given offset and widens the delete icon to fill the uncovered space.
    */
   public final void setSwipeOffset(float offset) {
      boolean shown = true;
      // Equal offsets return early, which avoids a layout request on every move event that does
      // not change the offset.
      if(offset != this.swipeOffset) {
         boolean visible;
         if(Math.abs(offset) > 0.0F) {
            visible = shown;
         } else {
            visible = false;
         }

         int visibility;
         if(visible) {
            // 0 is View.VISIBLE and 8 is View.GONE; a zero offset hides the icon so it takes no
            // space.
            visibility = 0;
         } else {
            visibility = 8;
         }

         this.deleteIcon.setVisibility(visibility);
         this.contentRoot.setTranslationX(offset);
         ViewGroup.LayoutParams layoutParams = this.deleteIcon.getLayoutParams();
         // The cast truncates toward zero before the absolute value. An offset of -120.7 gives a
         // width of 120, matching the 120 pixels the content moved left.
         layoutParams.width = Math.abs((int)offset);
         this.deleteIcon.setLayoutParams(layoutParams);
         this.swipeOffset = offset;
      }

   }
}
