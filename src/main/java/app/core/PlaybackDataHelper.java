/*
 * Shared playback state: registered listeners, callback stubs bound to this helper, the current
 * media, a prepared flag and the last update time. getRecord delegates lookup by path to
 * PlaybackManager2.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackDataHelper {
  public ModeChangeListener playbackSession;
  /**
   * Copy-on-write, so iterating listeners sees a fixed snapshot even if one is added or removed
   * meanwhile.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
  public final TypedDelegate updateTask = new TypedDelegate(11, this);
  
  public final PlaybackUpdateListenerStub positionCallback = new PlaybackUpdateListenerStub(this);
  public final PlaybackCallerStub stateCallback = new PlaybackCallerStub(this);
  
  public MediaWrapper currentMedia = null;
  public boolean isPrepared;
  public long lastUpdateTime = 0L;
  public PlaybackDataHelper() {
  }
  
  public final MediaRecord getRecord(String path) {
    return PlaybackManager2.getService(path);
  }
}
