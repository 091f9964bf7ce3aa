/*
 * Media source strategy that supplies the playable items of the first user playlist that has any.
 * getPrimaryKey and getType return constants, while getSecondaryKey reports the name of the
 * playlist chosen by the last successful queryMedia call.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.media.PlaylistWrapper;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistVideoSource extends PlaylistStrategy {

   public String playlistName;

   @Override
   public final String getPrimaryKey() {
      return "Playlist Video";
   }

   @Override
   public final String getSecondaryKey() {
      String name = this.playlistName;
      // Empty until queryMedia has found a playlist.
      if (name == null) {
         name = "";
      }

      return name;
   }

   // Loads the user playlists, sorts them and returns the playable media of the first
   // playlist that has any, remembering that playlist's name; null when there is none.
   @Override
   public final List queryMedia(Strategy config) {
      config.toString();
      SystemUtils.isDebugLoggerEnabled();

      Object result;
      // Any Throwable while loading or sorting becomes a Result failure, which is then treated as
      // no playlists, so the method returns null instead of throwing.
      try {
         PlaylistManager playlistManager = PlaylistManager.INSTANCE;
         result = CollectionsKt.sortedWith(PlaylistManager.getPlaylists(0), new ValueSelector(1));
      } catch (Throwable e) {
         result = KotlinSupport.createFailure(e);
      }

      Iterable playlists = (List) (result instanceof kotlin.Result.Failure ? null : result);
      PlaylistWrapper playlist = null;
      if (playlists != null) {
         // The sort order decides which playlist wins: the first one whose playable media list is
         // non-empty.
         for (Object item : playlists) {
            if (!((PlaylistWrapper) item).getPlayableMediaList().isEmpty()) {
               playlist = (PlaylistWrapper) item;
               break;
            }
         }
      }

      ArrayList mediaList;
      if (playlist != null) {
         mediaList = playlist.getPlayableMediaList();
      } else {
         mediaList = null;
      }

      if (mediaList != null && !mediaList.isEmpty()) {
         // The name only changes on success; a null result leaves the previous name in place.
         this.playlistName = playlist.name;
         return mediaList;
      } else {
         config.toString();
         SystemUtils.isDebugLoggerEnabled();
         return null;
      }
   }

   @Override
   public final String getType() {
      return "playlist_video";
   }

   public PlaylistVideoSource(int i) {
      super(i);
   }
}
