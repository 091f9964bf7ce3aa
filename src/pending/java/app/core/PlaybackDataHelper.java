package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackDataHelper {
  public ModeChangeListener playbackSession;
  /**
   * Copy-on-write, so listeners can be added or removed while the list is being iterated.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
  public final TypedDelegate updateTask = new TypedDelegate(11, this);
  
  public final PlaybackUpdateListenerStub positionCallback = new PlaybackUpdateListenerStub(this);
  public final PlaybackCallerStub stateCallback = new PlaybackCallerStub(this);
  
  public MediaWrapper currentMedia = null;
  public boolean isPrepared;
  public long lastUpdateTime = 0L;
  public final ModalHandler repository;
  
  public PlaybackDataHelper(ModalHandler repository) {
    this.repository = repository;
  }
  
  /**
   * The record comes from PlaybackManager2.instance. getClass on repository only throws if
   * repository is null.
   */
  public final MediaRecord getRecord(String path) {
    this.repository.getClass();
    return PlaybackManager2.instance.getMediaRecord(path);
  }
}
