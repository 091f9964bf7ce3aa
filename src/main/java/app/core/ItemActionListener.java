/*
 * Packs an int kind, a target object and an int position into one object that serves several
 * callback interfaces. Each interface method casts target to the type it needs and reads position
 * in its own way: as a queue index, a listener reason, a side-sheet state or the first argument of
 * a page load.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;

public final class ItemActionListener implements ValueSupplier, Task4, androidx.media3.common.util.ListenerSet.Event, ViewAction, PageLoader {
   public final int kind;
   public final Object target;
   public final int position;

   public ItemActionListener(int position, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   @Override
   public final Object get() {
      // Removes the item at position from the controller's playlist and reports it with
      // notifyChange(1, position, -1); an out-of-range index changes nothing, and the result is
      // true either way.
      MediaListController queue = (MediaListController)((PlaybackController2)this.target).mediaQueueManager.playlist;
      int position = this.position;
      boolean valid = queue.isValidIndex(position);
      boolean result = true;
      if (valid) {
         ((MediaWrapper)((ArrayList)queue.items).get(position)).getPlayableUriString();
         queue.removeBackingMedia((MediaWrapper)((ArrayList)queue.items).remove(position));
         queue.notifyChange(1, position, -1);
      }

      return result;
   }

   @Override
   public final void invoke(Object listener) {
      int kind = this.kind;
      int position = this.position;
      Object target = this.target;
      // Kind 0 reports a timeline change from a PlaybackState, and any other kind reports a media
      // item transition, each with position as the reason code.
      switch (kind) {
         case 0:
            PlaybackState state = (PlaybackState)target;
            ((androidx.media3.common.Player.Listener)listener).onTimelineChanged(state.timeline, position);
            break;
         default:
            androidx.media3.common.MediaItem entry = (androidx.media3.common.MediaItem)target;
            ((androidx.media3.common.Player.Listener)listener).onMediaItemTransition(entry, position);
      }

   }

   @Override
   public final boolean perform(View view) {
      SideSheetBehavior behavior = (SideSheetBehavior)this.target;
      int unused = com.google.android.material.sidesheet.SideSheetBehaviorAccess.getSignificantVelThreshold();
      // position is used as the target SideSheetBehavior state; the click is always reported as
      // handled.
      behavior.setState(this.position);
      return true;
   }

   @Override
   public final MediaListPageResult loadPage(int page) {
      // Loads the requested page with position and target (a String) as the fixed leading
      // arguments.
      return MediaBridge.loadPlaylistPage(this.position, page, (String)this.target);
   }
}
