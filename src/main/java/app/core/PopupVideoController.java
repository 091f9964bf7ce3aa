/*
 * Runs the floating video window. showPopup inflates the popup layout and wires its buttons. It
 * hands the player view to the player session and registers this controller as a playback callback
 * and session listener. It also shows ongoing notification 42. Playback state changes then update
 * keep-screen-on, the play/pause button and the notification. closePopup undoes those
 * registrations, removes the window, cancels the notification and reports the play time.
 * onMessageEvent resizes the popup to the video's aspect ratio. The player is cast to
 * PlaybackManager everywhere, so the constructor must receive one.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.PopupLayout;
import com.alvatix.exoplayer.impl.BasePlayerView;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PopupVideoController implements PlaybackListener, View.OnClickListener {

  public final PlaybackCallback player;
  public final ItemHolder3 playerListener;
  public final LarkPlayerApplication application = LarkPlayerApplication.instance;
  /**
   * The largest popup side in pixels. onMessageEvent uses it as the length of the popup's longer
   * side.
   */
  public final int maxVideoSize = application.getResources().getDimensionPixelSize(R.dimen.video_max_size);
  public PopupLayout popupLayout;
  public BasePlayerView playerView;
  public AppCompatImageView playPauseButton;
  public View layerView;
  public AppCompatImageView closeButton;
  public AppCompatImageView expandButton;
  /**
   * Set by showPopup and read by closePopup to compute played_time.
   */
  public long startTime = 0;

  public final PopupHandler handler = new PopupHandler(this, Looper.getMainLooper(), 4);

  public PopupVideoController(PlaybackCallback core) {
    player = core;
    playerListener = new ItemHolder3(this);
  }

  @Override
  public final void updateProgress() {
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
    SystemUtils.isDebugLoggerEnabled();
    // 0 stands for a missing state
    if (state == 0) {
      throw null;
    }
    // showPopup passes 2 when playing and 3 otherwise. 2 turns keep-screen-on and the button on, 3
    // falls through to the code after the switch that turns them off, 4 releases the video and 6
    // closes the popup. Other states are ignored.
    switch (state) {
      case 2:
        if (popupLayout != null) {
          popupLayout.setKeepScreenOn(true);
        }
        if (playPauseButton != null) {
          playPauseButton.setActivated(true);
        }
        showNotification();
        return;
      case 3:
        break;
      case 4:
        ((PlaybackManager) player).releaseVideo(true);
        return;
      case 6:
        closePopup();
        return;
      default:
        return;
    }
    if (popupLayout != null) {
      popupLayout.setKeepScreenOn(false);
    }
    if (playPauseButton != null) {
      playPauseButton.setActivated(false);
    }
    showNotification();
    return;
  }

  public final void closePopup() {
    // The media is read before teardown, so the closing report names what was playing.
    MediaWrapper media = ((PlaybackManager) player).getCurrentMedia();
    // Cancelled before the popupLayout check, so the notification is removed even when no popup is
    // showing.
    NotificationManagerCompat.from(application).cancel(42);
    if (popupLayout == null) {
      return;
    }
    ((PlaybackManager) player).setVideoMode(false);
    ((PlaybackManager) player).videoState.setValue(false);
    ((PlaybackManager) player).sessionHelper.callbacks.remove(this);
    ((PlaybackManager) player).controller.playerController.session.playerHolder.getPlayer().setMode(0);
    PopupLayout popupLayout2 = popupLayout;
    if (popupLayout2 != null) {
      popupLayout2.setKeepScreenOn(false);
      popupLayout2.setOnTouchListener(null);
      // WindowManager throws if asked to remove a view that is not attached, so removal happens
      // only when the layout has a parent.
      if (popupLayout2.getParent() != null) {
        popupLayout2.windowManager.removeViewImmediate(popupLayout2);
      }
      popupLayout2.windowManager = null;
      popupLayout = null;
    }
    PlayerManager playerSession = ((PlaybackManager) player).getPlayerSession();
    ItemHolder3 listener = playerListener;
    if (listener == null) {
      Intrinsics.throwParameterIsNullNPE("listener");
      throw null;
    }
    // Locks the same list as showPopup, so adding and removing the listener cannot interleave.
    synchronized (playerSession.sessions) {
      playerSession.sessions.remove(listener);
    }
    // Pairs with the register call at the end of showPopup.
    LazyFactory2.unregister(this);
    if (media != null) {
      HashMap map = new HashMap();
      map.put("window_type", "float");
      // Milliseconds since showPopup. For example, a start of 5000 and a current time of 65000
      // gives 60000. uptimeMillis does not count deep sleep.
      map.put("played_time", SystemClock.uptimeMillis() - startTime);
      PlaybackReporter2.reportMapEvent("window_play", "video_detail", media, map);
    }
  }

  public final void showNotification() {

    Context context = application;

    Intent intent = new Intent(PlayerActions.CONTENT);

    int limit = 0;

    // All three PendingIntents use request code 0. They stay distinct because their intents have
    // different actions.
    PendingIntent contentIntent = CoreUtils.broadcastPendingIntent(
            context, limit, intent);

    int priority = 1;

    String key = NotificationChannelType.PLAYING_VIDEO_IN_POPUP.getChannelId(context);

    NotificationCompat.Builder notification =
            new NotificationCompat.Builder(context, key)
                    .setSmallIcon(R.drawable.ic_stat_larkplayer).setPriority(priority);

    PlaybackManager playback = (PlaybackManager) player;

    notification = notification.setContentTitle(
            playback.getTitle()).setContentText(context.getString(R.string.popup_playback))
            .setColor(ContextCompat.getColor(LarkPlayerApplication.instance, com.bratevia.base.R.color.night_brand_main))
            .setAutoCancel(false).setOngoing(true).setContentIntent(contentIntent);

    Intent expandIntent = new Intent(PlayerActions.EXPAND);

    PendingIntent pendingExpand = CoreUtils.broadcastPendingIntent(
            context, limit, expandIntent);

    Intent actionIntent = new Intent(PlayerActions.PLAY_PAUSE);

    PendingIntent pendingAction = CoreUtils.broadcastPendingIntent(
            context, limit, actionIntent);

    // Only the icon and label follow the playing state. Both branches send the same PLAY_PAUSE
    // intent.
    if (playback.isPlaying()) {

      notification.addAction(R.drawable.ic_pause_normal_small,
              context.getString(R.string.pause), pendingAction);
    } else {
      notification.addAction(R.drawable.ic_play_normal_small,
              context.getString(R.string.play), pendingAction);
    }

    notification.addAction(R.drawable.ic_expand_normal_small,
            context.getString(R.string.popup_expand), pendingExpand);

    Notification b = notification.build();

    // An IllegalArgumentException from posting is swallowed, so a failed notification does not
    // break state handling.
    try {

      Checks.logCrashlyticsMessage("PLAYING_VIDEO_IN_POPUP ---> showNotification");
      NotificationManagerCompat.from(context).notify(42, b);
    } catch (IllegalArgumentException e) {
    }
  }

  public final void showPopup() {
    // Reset on every show, so played_time measures only the latest popup session.
    startTime = SystemClock.uptimeMillis();
    CopyOnWriteArrayList list = ((PlaybackManager) player).sessionHelper.callbacks;
    // The contains check keeps repeated showPopup calls from adding this callback twice.
    if (!list.contains(this)) {
      list.add(this);
    }
    popupLayout = (PopupLayout) ((LayoutInflater) LarkPlayerApplication.instance.getSystemService("layout_inflater"))
            .inflate(R.layout.video_popup, null);
    playPauseButton = (AppCompatImageView) popupLayout.findViewById(R.id.video_play_pause);
    layerView = popupLayout.findViewById(R.id.view_layer);
    closeButton = (AppCompatImageView) popupLayout.findViewById(R.id.popup_close);
    expandButton = (AppCompatImageView) popupLayout.findViewById(R.id.popup_expand);
    playPauseButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    expandButton.setOnClickListener(this);
    MediaWrapper currentMedia = ((PlaybackManager) player).getCurrentMedia();
    if (currentMedia != null) {
      HashMap hashMap = new HashMap();
      hashMap.put("window_type", "float");
      PlaybackReporter2.reportMapEvent("window_play", "video_detail", currentMedia, hashMap);
    }
    popupLayout.setGestureDetector(new GestureDetector(application,
            new MultiGestureListener(4, this)));
    PlayerManager playerSession = ((PlaybackManager) player).getPlayerSession();
    BasePlayerView basePlayerView = (BasePlayerView) popupLayout.findViewById(R.id.player_view);
    playerView = basePlayerView;
    // The session gets the view before the view gets the session's player.
    playerSession.setPlayerView(basePlayerView);
    playerView.setPlayer(playerSession.playerHolder.getPlayer());
    ItemHolder3 listener = this.playerListener;
    synchronized (playerSession.sessions) {
      if (listener != null) {
        if (!playerSession.sessions.contains(listener)) {
          playerSession.sessions.add(listener);
        }
      }
    }
    ((PlaybackManager) player).setVideoMode(true);
    ((PlaybackManager) player).videoState.setValue(true);
    // Syncs the button, keep-screen-on and notification with the current playback right away,
    // without waiting for the next state change.
    if (((PlaybackManager) player).isPlaying()) {
      onPlaybackStateChanged(2);
    } else {
      onPlaybackStateChanged(3);
    }
    showNotification();
    // Pairs with the unregister call in closePopup.
    LazyFactory2.register(this);
  }

  public final void expandToFullScreen() {
    PlaybackManager playbackManager = (PlaybackManager) player;
    if (playbackManager.getCurrentMedia() != null) {
      // The flag is added before video mode is turned off and playback is handed over by
      // tryPlayVideo and releaseVideo.
      playbackManager.getCurrentMedia().addFlag(2);
    }
    playbackManager.setVideoMode(false);
    playbackManager.tryPlayVideo();
    playbackManager.releaseVideo(true);
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    if (id == R.id.video_play_pause) {
      PlaybackManager core = (PlaybackManager) player;
      // Does nothing until playback has started. Once it has, a playing player is stopped through
      // the watchdog and then stop, and a paused one resumes with playCurrent.
      if (core.isStarted()) {
        if (core.isPlaying()) {
          ((PlaybackWatchDog) core.playerDelegate).stopPlayback(1, "VideoPlayPopupManager#onClick()->R.id.video_play_pause", true);
          core.stop(true, false);
          return;
        }
        core.playCurrent(true);
        return;
      }
      return;
    } else if (id == R.id.popup_close) {
      SystemUtils.isDebugLoggerEnabled();
      AppUtils2.sendWatchEvent("debug", "stop",
              "popup_close", "stop", 0L);
      AnalyticsEvent event = new AnalyticsEvent();
      event.category = "Click";
      event.setAction("window_play_close");
      event.report();
      ((PlaybackManager) player).setVideoMode(false);
      ((PlaybackManager) player).stopPlayback(false, false);
      return;
    } else if (id != R.id.popup_expand) {
      return;
    }
    expandToFullScreen();
  }

  @Override
  public final void onPlayerStopped() {
  }

  @Subscribe
  public void onMessageEvent(VideoSizeEvent event) {
    Objects.toString(event);
    SystemUtils.isDebugLoggerEnabled();
    int videoWidth = event.width;
    int videoHeight = event.height;
    PopupLayout popupLayout2 = popupLayout;
    if (popupLayout2 != null) {
      int left = popupLayout2.getWidth();
      int top = popupLayout2.getHeight();
      // f is the width-to-height ratio. The first step fits the video inside the current popup
      // size, shrinking the width if the popup is wider than the video and the height otherwise.
      float f = ((float) videoWidth) / ((float) videoHeight);
      if (((float) left) / ((float) top) > f) {
        left = (int) (((float) top) * f);
      } else {
        top = (int) (((float) left) / f);
      }
      int i3 = maxVideoSize;
      // For non-square video the longer side becomes maxVideoSize and replaces the fitted size.
      // For example, 1920x1080 with a maximum of 600 gives 600 by 337. Square video keeps the
      // fitted size.
      if (videoHeight > videoWidth) {
        top = i3;
        left = (int) (((float) i3) * f);
      } else if (videoHeight < videoWidth) {
        left = i3;
        top = (int) (((float) i3) / f);
      }
      popupLayout2.setViewSize(left, top);
    }
  }
}
