/*
 * Builds and shows the "more" bottom sheet for one video and supplies that sheet's menu items. The
 * showBottomSheet method must run first: it creates the sheet, passing this object as the item
 * provider, and stores it. The getItems method then reads the sheet's item beans back. A locked
 * video offers only delete; any other video offers play as audio, share, lock in private and
 * delete, in that order.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.SheetHeaderBean;
import com.tordevio.v4.gui.fragment.bottomsheet.VideoOperation;

import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoMoreMenu implements ItemsProvider {
   public final MediaWrapper media;
   public final int position;
   public final FragmentActivity activity;
   public final String source;
   public final kotlin.jvm.functions.Function2 listener;
   public LockLoadingDialog lockDialog;
   /**
    * Set only by showBottomSheet and read by getItems, which throws if the sheet is not yet set.
    */
   public BottomSheetFragment bottomSheet;

   public VideoMoreMenu(MediaWrapper media, int position, FragmentActivity activity, String source, kotlin.jvm.functions.Function2 listener) {
      // Only media is null-checked here; position, activity, source and listener are stored as
      // given.
      if(media == null) {
         Checks.throwParameterIsNull("media");
         throw null;
      }
      this.media = media;
      this.position = position;
      this.activity = activity;
      this.source = source;
      this.listener = listener;
   }

   @Override
   public ArrayList getItems() {
      BottomSheetFragment bottomSheet = this.bottomSheet;
      if(bottomSheet == null) {
         Checks.throwUninitialized("bottomSheet");
         throw null;
      }

      // A locked video offers only delete, so the play, share and lock items are never read for
      // it.
      if(this.media.isLocked()) {
         ArrayList lockedItems = ListUtils.newMutableList(new SheetItemBean[]{bottomSheet.getDeleteItem()});
         return lockedItems;
      } else {
         SheetItemBean[] items = new SheetItemBean[4];
         SheetItemBean playAsAudio = bottomSheet.playAsAudioItem;
         // Each of the first three items must already be set on the sheet, or the uninitialized
         // check throws.
         if(playAsAudio == null) {
            Checks.throwUninitialized("playAsAudio");
            throw null;
         }
         items[0] = playAsAudio;
         SheetItemBean share = bottomSheet.shareItem;
         if(share == null) {
            Checks.throwUninitialized("share");
            throw null;
         }
         items[1] = share;
         SheetItemBean lockIn = bottomSheet.lockInPrivateItem;
         if(lockIn == null) {
            Checks.throwUninitialized("lockIn");
            throw null;
         }
         items[2] = lockIn;
         items[3] = bottomSheet.getDeleteItem();
         ArrayList allItems = ListUtils.newMutableList(items);
         return allItems;
      }
   }

   public final void showBottomSheet() {
      FragmentActivity activity = this.activity;
      MediaWrapper media = this.media;
      // The header shows the title, duration text and cover, with the default video cover drawable
      // as a fallback image.
      SheetHeaderBean header = new SheetHeaderBean(media.getTitle(), media.getDurationText(), null, media.getDisplayCover(), media, Integer.valueOf(R.drawable.ic_default_video_cover), null);
      VideoOperation operation = new VideoOperation(this);
      // This object is passed twice: once wrapped in the VideoOperation and once as the item
      // source, which is how getItems later reaches the stored sheet.
      this.bottomSheet = MediaFactory.createBottomSheetFragment(header, R.layout.bottom_sheet_video_header, operation, this);
      // The fragment is shown under the tag "video_bottom_sheet". The menu click is reported only
      // after the show is requested.
      AppUtils3.showDialogFragmentSafely(activity, this.bottomSheet, "video_bottom_sheet");
      PlaybackReporter2.reportTrackEvent(this.media, "click_media_menu", this.source);
   }
}
