/*
 * Holds a play queue: a MediaListController holds the items, and a PlayQueueShuffler tracks the
 * current index. The two are linked by a change listener registered in the constructor.
 * insertAfterCurrent and moveItem rearrange items relative to the current one and notify the
 * list's listeners. registerMethod and advanceSuperclass instead support a walk over methods and
 * superclasses. The untyped fields hold different objects depending on the constructor: the
 * no-argument constructor sets up state for registerMethod, and the TypedDelegate constructor sets
 * up the queue. Each method therefore works only with the matching constructor.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaQueueManager {
  public final Object cache;
  public final Serializable cancelled;
  public final Object holder;
  public Object pendingResult;
  public final Object playlist;
  public boolean skipSuperclasses;
  public Object currentClass;
  public PlaylistChangeHandler listener;
  /** The handler registry's callback that the playback facade shares. */
  public HeadphoneAlert config;

  public MediaQueueManager() {
    this.playlist = new ArrayList();
    this.cancelled = new HashMap();
    this.cache = new HashMap();
    this.holder = new StringBuilder(128);
  }

  public final boolean insertAfterCurrent(MediaWrapper mediaWrapper) {
    MediaListController mediaListController = (MediaListController) this.playlist;
    int indexOf = ((ArrayList) mediaListController.items).indexOf(mediaWrapper);
    // An item not yet in the list is inserted just after the current one. If the item already is
    // the current one, nothing changes and false is returned. Any other item is moved into that
    // slot.
    if (indexOf == -1) {
      mediaListController.addMediaAt(getCurrentIndex() + 1, mediaWrapper);
      return true;
    }
    if (getCurrentIndex() == indexOf) {
      SystemUtils.isDebugLoggerEnabled();
      return false;
    }
    moveItem(indexOf, getCurrentIndex() + 1);
    return true;
  }

  public final boolean registerMethod(Method method, Class cls) {
    StringBuilder sb = (StringBuilder) this.holder;
    sb.setLength(0);
    sb.append(method.getName());
    sb.append('>');
    sb.append(cls.getName());
    String sb2 = sb.toString();
    Class<?> declaringClass = method.getDeclaringClass();
    // The key is the method name and the given class's name joined by '>'. If a class recorded
    // earlier is neither the new declaring class nor one of its supertypes, the earlier entry is
    // restored and false is returned. For example, if Sub was recorded and then Super is seen,
    // Sub.isAssignableFrom(Super) is false, so Sub stays.
    Class cls2 = (Class) ((Map) this.cache).put(sb2, declaringClass);
    if (cls2 != null && !cls2.isAssignableFrom(declaringClass)) {
      ((Map) this.cache).put(sb2, cls2);
      return false;
    }
    return true;
  }

  public final int getCurrentIndex() {
    return ((PlayQueueShuffler) this.holder).currentIndex;
  }

  public final MediaWrapper getCurrent() {
    return ((MediaListController) this.playlist).getMedia(((PlayQueueShuffler) this.holder).currentIndex);
  }

  public final int getSize() {
    return ((MediaListController) this.playlist).mediaCount();
  }

  public final void moveItem(int i, int i2) {
    MediaListController mediaListController = (MediaListController) this.playlist;
    if (mediaListController.isValidIndex(i) && i2 >= 0 && i2 <= ((ArrayList) mediaListController.items).size()) {
      MediaWrapper media = (MediaWrapper) ((ArrayList) mediaListController.items).get(i);
      ((ArrayList) mediaListController.items).remove(i);
      // Removing the item first shifts later items down by one, so a forward move inserts at i2 -
      // 1. In [A, B, C, D], moving 0 to 3 gives [B, C, A, D], with A ahead of the item that was at
      // index 3.
      if (i >= i2) {
        ((ArrayList) mediaListController.items).add(i2, media);
      } else {
        ((ArrayList) mediaListController.items).add(i2 - 1, media);
      }
      media.getPlayableUriString();
      mediaListController.notifyChange(2, i, i2);
      return;
    }
    // Out-of-range indexes leave the list untouched and are only reported.
    SystemUtils.reportLoggedError(null, "scan", new IndexOutOfBoundsException("Indexes out of range"));
  }

  public final void advanceSuperclass() {
    // When skipSuperclasses is set, the walk ends at once.
    if (this.skipSuperclasses) {
      this.currentClass = null;
      return;
    }
    Class superclass = ((Class) this.currentClass).getSuperclass();
    this.currentClass = superclass;
    String name = superclass.getName();
    // Platform classes end the walk up the hierarchy
    if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.") && !name.startsWith("androidx.")) {
      return;
    }
    this.currentClass = null;
  }

  public final void launchJob() {
    PlayQueueShuffler playQueueShuffler = (PlayQueueShuffler) this.holder;
    PlayerCallback playerCallback = new PlayerCallback(this);
    // A rebuild still running is cancelled; the new one runs on the main thread.
    playQueueShuffler.refreshQueue(playerCallback);
  }

  public MediaQueueManager(TypedDelegate cache) {
    playlist = new MediaListController();
    cancelled = new AtomicBoolean(false);
    skipSuperclasses = false;
    PlaybackEventRelay relay = new PlaybackEventRelay(12, this);
    this.currentClass = relay;
    listener = new PlaylistChangeHandler(this);
    this.cache = cache;
    holder = new PlayQueueShuffler(relay);
    PlaylistChangeHandler listener = this.listener;
    // The listener is registered under the list's lock and is skipped if already present, so it is
    // never added twice.
    synchronized (playlist) {
      if (!((ArrayList) ((MediaListController) playlist).listeners).contains(listener)) {
        ((ArrayList) ((MediaListController) playlist).listeners).add(listener);
      }
    }
  }
}
