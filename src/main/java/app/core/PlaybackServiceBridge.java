/*
 * Exposes the bound playback service's state and controls through the PlaybackServiceStub
 * overrides. Readers reach into the service's playback delegate (a PlaybackManager) and its
 * controller, queue manager and player objects, and return a fallback such as false, 0, an empty
 * string or null while playbackService is null. Commands do not touch the service inline: each
 * wraps its arguments together with this bridge in a task object handed to MainThreadExecutor.
 * Where several methods share a task class, an integer code picks the action, so each code must
 * stay paired with its method.
 */
package app.core;

import android.app.Notification;
import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.ArrayList;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlaybackServiceBridge extends PlaybackServiceStub {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Read by nearly every method and assigned from outside this class; while it is null, the
    * readers that check it answer with their fallback instead of calling the service.
    */
   public AbstractPlaybackService playbackService;

   @Override
   public void restoreState(Bundle bundle, boolean flag) {
      // Hands the bundle and flag straight to SystemUtils.dispatchParcelableEvent; this bridge
      // keeps none of it.
      SystemUtils.dispatchParcelableEvent(bundle, flag);
   }

   @Override
   public String getPlayerType() {
      // Builds a label such as name - 1234 - 10100 from the process name, process id and user id.
      // With no service bound, the application instance supplies the context for the process-name
      // lookup.
      StringBuilder builder = new StringBuilder();
      ContextWrapper context = this.playbackService;
      return builder.append(ProcessUtils.getProcessName(context == null ? LarkPlayerApplication.instance : context)).append(" - ")
            .append(android.os.Process.myPid()).append(" - ").append(android.os.Process.myUid()).toString();
   }

   @Override
   public boolean isPlaying() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().isPlaying();
      }
      return false;
   }

   @Override
   public long getTime() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getTimeMillis();
      }
      return 0L;
   }

   @Override
   public long getBufferedPosition() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getSavedPosition();
      }
      return 0L;
   }

   /** The duration of the current media, as PlaybackManager2.getDuration reads it. */
   @Override
   public long getLength() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getDuration();
      }
      return 0L;
   }

   public long getRemainingTime() {
      // Subtracts the delegate's saved position from its current time, so a time of 90000 and a
      // saved position of 30000 give 60000; unbound, it returns 0.
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         PlaybackManager manager = service.getPlaybackDelegate();
         return manager.getTimeMillis() - manager.getSavedPosition();
      }
      return 0L;
   }

   @Override
   public void setTime(long position) {
      // The position travels inside a DeferredRunnable with action 0 and is applied when the
      // executor runs it.
      MainThreadExecutor.execute(new DeferredRunnable(0, position, this));
   }

   @Override
   public void play() {
      // ServiceCommandTask code 8 is play. The same class serves stopPlayback (0),
      // notifyPlaylistChanged (1), clearMedia (3), restorePlaylist (4), refresh (5), savePlaylist
      // (6), previous (7) and resetPlayListUpdateEvent (9).
      MainThreadExecutor.execute(new ServiceCommandTask(this, 8));
   }

   @Override
   public void loadPlaylist(String key, ArrayList items) {
      // Stores the items in PageCache under the key immediately, rather than posting through the
      // executor.
      PageCache.cacheItems(key, items);
   }

   @Override
   public void playUri(Uri uri, String title, boolean flag, boolean flag2, Bundle extras, String source) {
      MainThreadExecutor.execute(new MediaPlayTask(this, uri, title, flag, flag2, extras, source));
   }

   @Override
   public void playNextMedia(MediaWrapper media, boolean flag) {
      // PlayMediaTask code 0 here and code 1 in playMedia tell the two entry points apart.
      MainThreadExecutor.execute(new PlayMediaTask(this, media, flag, 0));
   }

   @Override
   public void insertMedia(MediaWrapper media) {
      // MediaTask code 0 inserts; removeMedia uses code 1 and updateMedia code 2 of the same
      // class.
      MainThreadExecutor.execute(new MediaTask(this, media, 0));
   }

   @Override
   public void removeMedia(MediaWrapper media) {
      MainThreadExecutor.execute(new MediaTask(this, media, 1));
   }

   @Override
   public void playMedia(MediaWrapper media, boolean flag) {
      MainThreadExecutor.execute(new PlayMediaTask(this, media, flag, 1));
   }

   @Override
   public void replaceMedia(MediaWrapper oldMedia, MediaWrapper newMedia) {
      // TaskRunnable2 code 4 replaces media; updateSource posts the same class with code 5.
      MainThreadExecutor.execute(new TaskRunnable2(4, this, oldMedia, newMedia));
   }

   @Override
   public void loadMedia(MediaWrapper media, boolean flag) {
      MainThreadExecutor.execute(new TaskRunnable5(0, this, media, flag));
   }

   @Override
   public void playIndex(int mode) {
      // PlaybackActionRunnable code 0; removeAt posts the same class with code 2.
      MainThreadExecutor.execute(new PlaybackActionRunnable(this, mode, 0));
   }

   @Override
   public void playNext(boolean flag) {
      // FlagTask code 0 carries this flag; setShuffle uses the same class with code 1.
      MainThreadExecutor.execute(new FlagTask(this, flag, 0));
   }

   @Override
   public void setForeground(boolean flag) {
      // PlaybackRunnable3 code 0 sets foreground, and code 1 in setAudioOnly sets audio-only.
      MainThreadExecutor.execute(new PlaybackRunnable3(this, flag, 0));
   }

   @Override
   public void setAudioOnly(boolean flag) {
      MainThreadExecutor.execute(new PlaybackRunnable3(this, flag, 1));
   }

   @Override
   public void stopPlayback() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 0));
   }

   @Override
   public void setVideoMode(boolean flag, boolean flag2) {
      MainThreadExecutor.execute(new PlaybackRunnable2(this, flag, flag2));
   }

   @Override
   public void moveItem(int first, int second, boolean flag) {
      MainThreadExecutor.execute(new PlaybackStateRunnable(this, first, second, flag));
   }

   @Override
   public void loadLocation(String source, boolean flag) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // Runs inline on the caller's thread, unlike the posted commands, and tags the request
         // with the fixed caller name PlaybackService.
         service.getPlaybackDelegate().loadLastPlayList(source, "PlaybackService", flag);
      }
   }

   @Override
   public int getPlayMode(boolean first) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // A true argument reads the counter's secondary value and false its primary; with no
         // service the mode is 1.
         CounterState counter = service.getPlaybackDelegate().controller.counter;
         return first ? counter.secondary : counter.primary;
      }
      return 1;
   }

   @Override
   public void appendMediaList(ArrayList list) {
      // MediaQueueTask codes: 0 appends here, 1 is insertMediaList, 2 is updateMediaList and 3 is
      // addMediaList.
      MainThreadExecutor.execute(new MediaQueueTask(this, list, 0));
   }

   @Override
   public void updateMediaList(ArrayList list) {
      MainThreadExecutor.execute(new MediaQueueTask(this, list, 2));
   }

   @Override
   public void addMediaList(ArrayList list) {
      MainThreadExecutor.execute(new MediaQueueTask(this, list, 3));
   }

   @Override
   public void insertMediaList(ArrayList list) {
      MainThreadExecutor.execute(new MediaQueueTask(this, list, 1));
   }

   @Override
   public void updateMedia(MediaWrapper media) {
      MainThreadExecutor.execute(new MediaTask(this, media, 2));
   }

   @Override
   public String getAlbum() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // There are three outcomes: an empty string when unbound, null when bound with no current
         // media, and otherwise the album, or the service's unknown_album string when the album is
         // null.
         PlaybackController2 controller = service.getPlaybackDelegate().controller;
         PlaybackService context = controller.service;
         MediaWrapper media = controller.mediaQueueManager.getCurrent();
         String title;
         if(media != null) {
            title = media.getAlbum();
            if(title == null) {
               title = context.getString(R.string.unknown_album);
            }
         } else {
            title = null;
         }
         return title;
      }
      return "";
   }

   @Override
   public String getArtist() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // A non-null artists value selects getArtistDisplay. Only otherwise is the single artist
         // read, with unknown_artist from the service's resources replacing null; no current media
         // gives null, and no service gives an empty string.
         PlaybackController2 controller = service.getPlaybackDelegate().controller;
         PlaybackService context = controller.service;
         MediaWrapper media = controller.mediaQueueManager.getCurrent();
         String title;
         if(media != null) {
            if(media.getArtists() != null) {
               title = media.getArtistDisplay();
            } else {
               title = media.getArtist();
               if(title == null) {
                  title = context.getString(R.string.unknown_artist);
               }
            }
         } else {
            title = null;
         }
         return title;
      }
      return "";
   }

   @Override
   public String getCurrentLocation() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         MediaQueueManager queue = service.getPlaybackDelegate().controller.mediaQueueManager;
         // The queue's playlist is cast to MediaListController, and the path is looked up at the
         // queue's current index; the same cast is used by getLocationAt, getMediaAt and
         // getLocations.
         return ((MediaListController)queue.playlist).getMediaPath(queue.getCurrentIndex());
      }
      return "";
   }

   @Override
   public String getTitle() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getTitle();
      }
      return "";
   }

   @Override
   public int getCurrentIndex() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getCurrentIndex();
      }
      return 0;
   }

   @Override
   public boolean hasNext() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // a next item always exists while the service is bound
         return true;
      }
      return false;
   }

   @Override
   public boolean hasPrevious() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // a previous item always exists while the service is bound
         return true;
      }
      return false;
   }

   /** True while the queue holds anything, as PlaybackManager2.hasQueue reads it. */
   @Override
   public boolean hasPlaylist() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return !service.getPlaybackDelegate().getMediaList().isEmpty();
      }
      return false;
   }

   public boolean isLastItem() {
      AbstractPlaybackService service = this.playbackService;
      boolean last = false;
      if(service != null) {
         PlaybackManager manager = service.getPlaybackDelegate();
         // Compares the delegate's index with the queue size minus one: size 5 and index 4 give
         // true, and an empty queue compares with -1.
         if(manager.getCurrentIndex() == manager.controller.mediaQueueManager.getSize() - 1) {
            last = true;
         }
      }

      return last;
   }

   @Override
   public boolean isSeekable() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().controller.playerController.isSeekable();
      }
      return false;
   }

   public boolean isNewSource() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().isNewSource();
      }
      return false;
   }

   @Override
   public boolean isForeground() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().serviceNotifier.isForeground;
      }
      return false;
   }

   /**
    * Requires both a player session and a player in it; either being null means not ready.
    */
   @Override
   public boolean hasMedia() {
      AbstractPlaybackService service = this.playbackService;
      boolean ready = false;
      if(service != null) {
         PlayerStateListener3 holder = service.getPlaybackDelegate().controller.playerController.session;
         if(holder != null && holder.playerHolder.getPlayer() != null) {
            ready = true;
         }
      }

      return ready;
   }

   @Override
   public boolean isAudioFocused() {
      // True while the playlist loader holds a load task that has not finished; having no task
      // counts as false.
      DeferredTask2 task = this.playbackService.getPlaybackDelegate().playlistLoader.loadTask;
      return task != null && !task.isFinished();
   }

   @Override
   public boolean isVideoPlaying() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().videoState.videoMode;
      }
      return false;
   }

   @Override
   public void removeByLocation(String id) {
      MainThreadExecutor.execute(new PlaybackCommandTask(this, id, 1));
   }

   @Override
   public void setPlaySource(String id) {
      MainThreadExecutor.execute(new PlaybackCommandTask(this, id, 0));
   }

   @Override
   public void startForegroundNotification(int id, Notification notification) {
      Service service = this.playbackService;
      if(service != null) {
         service.startForeground(id, notification);
      }
   }

   /**
    * These player reads follow playerController.session.playerHolder.getPlayer() unchecked, so while bound
    * the holder and player must exist.
    */
   @Override
   public int getAudioSessionId() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer().getAudioSessionId();
      }
      return 0;
   }

   @Override
   public int getVideoWidth() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // The player is cast to LocalExoPlayer for width, height, volume and tracks, so these
         // reads need that player type as well as a non-null holder.
         return ((LocalExoPlayer) service.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer()).getVideoSize().width;
      }
      return 0;
   }

   @Override
   public float getVolume() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return ((LocalExoPlayer) service.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer()).getVolume();
      }
      return 0.0F;
   }

   @Override
   public int getVideoHeight() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return ((LocalExoPlayer) service.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer()).getVideoSize().height;
      }
      return 0;
   }

   @Override
   public String getPlayFrom() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().controller.playSource;
      }
      return "";
   }

   @Override
   public void updateSource(String oldSource, String newSource) {
      MainThreadExecutor.execute(new TaskRunnable2(5, this, oldSource, newSource));
   }

   @Override
   public TrackInfo[] getTrackInfos() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         TrackInfo[] tracks = ((LocalExoPlayer) service.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer()).getAudioTracks();
         // checkNotNullExpressionValue throws if the player returns no track array, so callers get
         // either the array or, when unbound, null.
         Intrinsics.checkNotNullExpressionValue(tracks, "getAudioTracks(...)");
         return tracks;
      }
      return null;
   }

   @Override
   public boolean isTrackSelected(int track) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         ((LocalExoPlayer) service.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer()).selectAudioTrack(String.valueOf(track));
         return true;
      }
      return false;
   }

   @Override
   public void setRate(float speed) {
      // SpeedApplyRunnable code 0 sets the rate; setPosition with code 1 and setVolume with code 2
      // reuse the same class for their float value.
      MainThreadExecutor.execute(new SpeedApplyRunnable(this, speed, 0));
   }

   @Override
   public void setPosition(float speed) {
      MainThreadExecutor.execute(new SpeedApplyRunnable(this, speed, 1));
   }

   @Override
   public void setVolume(float speed) {
      MainThreadExecutor.execute(new SpeedApplyRunnable(this, speed, 2));
   }

   @Override
   public float getRate() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getPlaybackSpeed();
      }
      return 0.0F;
   }

   /** Whether the player has prepared the current media, as PlaybackManager2.isPrepared reads it. */
   @Override
   public boolean isPrepared() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().isPrepared();
      }
      return false;
   }

   public boolean isReadyState() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // Reads the player controller's ready flag, which is separate from the delegate's
         // isPrepared answer.
         return service.getPlaybackDelegate().controller.playerController.ready;
      }
      return false;
   }

   @Override
   public String getLocationAt(int index) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return ((MediaListController)service.getPlaybackDelegate().controller.mediaQueueManager.playlist).getMediaPath(index);
      }
      return null;
   }

   @Override
   public MediaWrapper getMediaAt(int index) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return ((MediaListController)service.getPlaybackDelegate().controller.mediaQueueManager.playlist).getMedia(index);
      }
      return null;
   }

   @Override
   public MediaWrapper getCurrentMedia() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getCurrentMedia();
      }
      return null;
   }

   @Override
   public int getPlaylistSize() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().controller.mediaQueueManager.getSize();
      }
      return 0;
   }

   @Override
   public void removeAt(int mode) {
      MainThreadExecutor.execute(new PlaybackActionRunnable(this, mode, 2));
   }

   @Override
   public void setPlayMode(int mode) {
      // Shares PostShowTask with changePlayMode, passing a null source and true where that method
      // passes the caller's values.
      MainThreadExecutor.execute(new PostShowTask(mode, this, null, true));
   }

   @Override
   public void setShuffle(boolean enabled) {
      MainThreadExecutor.execute(new FlagTask(this, enabled, 1));
   }

   @Override
   public void notifyPlaylistChanged() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 1));
   }

   @Override
   public MediaWrapper getNextMedia() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         MediaQueueManager queue = service.getPlaybackDelegate().controller.mediaQueueManager;
         MediaListController playlist = (MediaListController)queue.playlist;
         PlayQueueShuffler shuffler = (PlayQueueShuffler)queue.holder;
         // Steps one past the shuffler's current index and lets PlayQueueShuffler.normalizeIndex
         // fit it to the pending items before the playlist lookup. The null check throws if the
         // helper returns no list.
         int index = shuffler.currentIndex + 1;
         ArrayList list = shuffler.slidingQueueHelper.getPendingItems();
         Intrinsics.checkNotNullExpressionValue(list, "getMediaList(...)");
         return playlist.getMedia(PlayQueueShuffler.normalizeIndex(index, list));
      }
      return null;
   }

   @Override
   public MediaWrapper getPreviousMedia() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         MediaQueueManager queue = service.getPlaybackDelegate().controller.mediaQueueManager;
         MediaListController playlist = (MediaListController)queue.playlist;
         PlayQueueShuffler shuffler = (PlayQueueShuffler)queue.holder;
         // Same as getNextMedia but one step back, so index 0 becomes -1 before normalizeIndex
         // handles it.
         int index = shuffler.currentIndex - 1;
         ArrayList list = shuffler.slidingQueueHelper.getPendingItems();
         Intrinsics.checkNotNullExpressionValue(list, "getMediaList(...)");
         return playlist.getMedia(PlayQueueShuffler.normalizeIndex(index, list));
      }
      return null;
   }

   @Override
   public void clearMedia() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 3));
   }

   @Override
   public void restorePlaylist() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 4));
   }

   /**
    * True only means the replacement was posted; it runs later and reports through
    * PlaybackActionRunnable2.
    */
   @Override
   public boolean removeByLocations(List list) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         PlaybackManager manager = service.getPlaybackDelegate();
         PlaybackController2 controller = manager.controller;
         // The callback is built on the delegate, and the ReplaceQueueTask with code 3 goes to the
         // controller rather than through this bridge.
         PlaybackActionRunnable2 callback = new PlaybackActionRunnable2(manager, 0);
         MainThreadExecutor.execute(new ReplaceQueueTask(3, controller, list, callback));
         return true;
      }
      return false;
   }

   @Override
   public List getLocations() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         MediaQueueManager queue = service.getPlaybackDelegate().controller.mediaQueueManager;
         ArrayList list = new ArrayList<>();
         int index = 0;

         while(true) {
            // The playlist and its mediaCount are read again on each pass. A count of 3 collects
            // paths 0, 1 and 2, a count of 0 returns an empty list, and null comes back only when
            // unbound.
            MediaListController playlist = (MediaListController)queue.playlist;
            if(index >= playlist.mediaCount()) {
               return list;
            }

            list.add(playlist.getMediaPath(index));
            index++;
         }
      }
      return null;
   }

   @Override
   public void pauseFrom(String path, boolean flag) {
      MainThreadExecutor.execute(new PathFlagTask(0, this, path, flag));
   }

   @Override
   public void resumeFrom(String path, boolean flag) {
      MainThreadExecutor.execute(new PathFlagTask(1, this, path, flag));
   }

   @Override
   public boolean toggleShuffle(boolean flag) {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // The answer is whatever the delegate's tryPlayVideo returns.
         return service.getPlaybackDelegate().tryPlayVideo();
      }
      return false;
   }

   @Override
   public VideoPlayInfo getVideoPlayInfo() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         return service.getPlaybackDelegate().getPlayInfo();
      }
      return null;
   }

   @Override
   public void refresh() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 5));
   }

   @Override
   public void addCallerHelper(PlaybackCallerHelper callback) {
      // Adding uses MainTaskRunner (8 for caller helpers, 7 for update listeners), while removing
      // uses ServiceArgumentTask (17 and 18); handleIntent uses ServiceArgumentTask code 16.
      MainThreadExecutor.execute(new MainTaskRunner(8, this, callback));
   }

   @Override
   public void removeUpdateListener(PlaybackCallback2 callback) {
      MainThreadExecutor.execute(new ServiceArgumentTask(17, this, callback));
   }

   @Override
   public void addUpdateListener(PlaybackCallback2 callback) {
      MainThreadExecutor.execute(new MainTaskRunner(7, this, callback));
   }

   @Override
   public void removeCallerHelper(PlaybackCallerHelper callback) {
      MainThreadExecutor.execute(new ServiceArgumentTask(18, this, callback));
   }

   @Override
   public MediaListPageResult getMediaPage(int page, int pageId) {
      if(playbackService != null) {
         // Page 0 returns the whole media list in one result without PageCache. Other pages are
         // served by PageCache.getPage under the getMediaList key, with an ActionDispatcher of
         // code 6 bound to this bridge passed along.
         if(page == 0) {
            MediaListPageResult result = new MediaListPageResult();
            result.medias = playbackService.getPlaybackDelegate().getMediaList();
            return result;
         }
         return PageCache.getPage("getMediaList", pageId, new ActionDispatcher(6, this));
      }
      return null;
   }

   @Override
   public MediaListPageResult getShuffledMediaPage(int page, int pageId) {
      if(playbackService != null) {
         // Mirrors getMediaPage: page 0 holds the service's nearby media, and later pages come
         // from PageCache under getPlayQueueSlidingWindowData with dispatcher code 17.
         if(page == 0) {
            MediaListPageResult result = new MediaListPageResult();
            result.medias = playbackService.getNearbyMedia();
            return result;
         }
         return PageCache.getPage("getPlayQueueSlidingWindowData", pageId, new ActionDispatcher(17, this));
      }
      return null;
   }

   @Override
   public void loadMediaListAt(ArrayList list, int index, boolean flag, boolean flag2) {
      MainThreadExecutor.execute(new MediaListLoader(this, list, index, flag, flag2));
   }

   @Override
   public void loadLocations(List list, int index, boolean flag, boolean flag2, String source, boolean flag3) {
      MainThreadExecutor.execute(new PlayQueueTask(this, list, index, flag, flag2, source, flag3));
   }

   @Override
   public void loadMediaList(ArrayList list, boolean flag) {
      MainThreadExecutor.execute(new TaskRunner(this, list, flag));
   }

   @Override
   public void changePlayMode(int id, String source, boolean flag) {
      MainThreadExecutor.execute(new PostShowTask(id, this, source, flag));
   }

   @Override
   public void selectTrack(int index, boolean flag, boolean flag2) {
      // PlayAtIndexTask takes the first flag before the index, so its argument order differs from
      // this method's.
      MainThreadExecutor.execute(new PlayAtIndexTask(this, flag, index, flag2));
   }

   @Override
   public void savePlaylist() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 6));
   }

   @Override
   public void previous() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 7));
   }

   @Override
   public void resetPlayListUpdateEvent() {
      MainThreadExecutor.execute(new ServiceCommandTask(this, 9));
   }

   @Override
   public void handleIntent(Intent intent) {
      MainThreadExecutor.execute(new ServiceArgumentTask(16, this, intent));
   }

   @Override
   public CurrentPlayListUpdateEvent getCurrentPlayListUpdateEvent() {
      AbstractPlaybackService service = this.playbackService;
      if(service != null) {
         // Returns the last event the player handler stored, or null when unbound.
         return service.getPlaybackDelegate().playerHandler.lastPlayListEvent;
      }
      return null;
   }
}
