/*
 * Reports a click on an item in a banner component. It sends the 1-based position, the holder's
 * source, the type "BANNER" and the component title to ClickReporter.
 */
package app.core;

import com.tordevio.larkplayer.module.trending.BannerComponentViewHolder;
import com.tordevio.v4.gui.fragment.AbsComponentsFragment;
import com.tordevio.v4.gui.model.RemoteComponent;
import com.tordevio.v4.gui.model.RemoteContent;

public final class BannerEventReporter {
   public final BannerComponentViewHolder holder;
   public final RemoteComponent component;

   public BannerEventReporter(BannerComponentViewHolder holder, RemoteComponent component) {
      this.holder = holder;
      this.component = component;
   }

   public final void reportBannerEvent(int position, Object content) {
      RemoteContent data = (RemoteContent)content;
      // Null content is ignored, so nothing is reported.
      if(data != null) {
         String source = this.holder.getSource();
         String continuationToken = AbsComponentsFragment.DEFAULT_OFFSET;
         String title = this.component.getTitle();
         // The position is made 1-based (0 becomes 1), and a missing title is sent as an empty
         // string.
         ClickReporter.reportClick(position + 1, data, source, "BANNER", title != null?title:"");
      }

   }
}
