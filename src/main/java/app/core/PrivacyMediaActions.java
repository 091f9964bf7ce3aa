/*
 * Supplies the rows of a multiple-selection media list. It builds a header bound to
 * MultiplePrivacyTitleViewHolder with a SelectAllState, and one row per media bound to
 * PrivacyVideoOperationHolder. After deletion it sends an analytics report.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyTitleViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoOperationHolder;

public final class PrivacyMediaActions extends MultipleOperationFragment {
   public static final int TYPE_DEFAULT = 0;

   @Override
   public final ItemData createHeaderSpec() {
      SelectAllState state = new SelectAllState(this.spacingRect(), this);
      return new ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultiplePrivacyTitleViewHolder.class), state, null, null);
   }

   @Override
   public final ItemData createHolderItem(MediaWrapper media, boolean selected) {
      SelectionExtra extra = new SelectionExtra("video_multiple_operation", selected, this, "");
      // The same "video_multiple_operation" tag goes into both the selection extra and the item
      // data.
      return new ItemData(ViewHolderRegistry.getViewHolderOrDefault(PrivacyVideoOperationHolder.class), media, "video_multiple_operation", extra);
   }

   @Override
   public final void deleteSelected(int count, String source) {
      DeleteMediaTracker tracker = new DeleteMediaTracker(count, 4, this);
      AnalyticsEvent event = new AnalyticsEvent();
      event.category = "MediaPlay";
      event.setAction("delete_media_succeed");
      event.setProperty(source, "operation_source");
      // The tracker runs on the event before report, so anything it adds to the event is included
      // in what is reported.
      tracker.invoke(event);
      event.report();
   }
}
