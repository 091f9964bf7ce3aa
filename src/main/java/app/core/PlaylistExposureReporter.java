/*
 * Kotlin lambda of arity one that fills an exposure analytics event with the playlist count, video
 * count, source type and the fragment's source name. invoke receives the event, sets each property
 * and returns Unit. A null event throws NullPointerException through Intrinsics.
 */
package app.core;

import com.tordevio.v4.gui.fragment.MainPlaylistFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlaylistExposureReporter extends Lambda<Object> implements OneArgFunction {
   public final int playlistCount;
   public final int videoCount;
   public final String sourceType;
   public final MainPlaylistFragment fragment;

   public PlaylistExposureReporter(int playlistCount, int videoCount, String sourceType, MainPlaylistFragment fragment) {
      super(1);
      this.playlistCount = playlistCount;
      this.videoCount = videoCount;
      this.sourceType = sourceType;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      AnalyticsEvent event = (AnalyticsEvent)value;
      if (event == null) {
         Intrinsics.throwParameterIsNullNPE("$this$reportExposureEvent");
         throw null;
      } else {
         // The int counts are boxed into Integer before being set as property values.
         Integer count = this.playlistCount;
         ReportBuilder recorder = event;
         // setProperty takes the value first and the key name second.
         recorder.setProperty(count, "playlist_create_count");
         count = this.videoCount;
         recorder.setProperty(count, "videos_count");
         String type = this.sourceType;
         recorder.setProperty(type, "type");
         String source = this.fragment.getSourceName();
         recorder.setProperty(source, "position_source");
         return Unit.INSTANCE;
      }
   }
}
