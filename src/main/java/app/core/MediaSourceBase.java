/*
 * Tracks the callers of a media source through prepare, enable, disable and release. callbacks
 * holds every prepared caller and enabledCallbacks holds those currently enabled. onEnabled fires
 * when the enabled set goes from empty to non-empty, and onDisabled fires when it goes back to
 * empty. The first prepareSource binds the source to the calling thread's looper and starts
 * prepareSourceInternal, while later callers get the cached timeline at once if there is one.
 * refreshSourceInfo caches a new timeline and pushes it to every caller, and the last
 * releaseSource resets all state and calls releaseSourceInternal.
 */
package app.core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base implementation of a media source. */
public abstract class MediaSourceBase {
  public final ArrayList callbacks;
  public final HashSet enabledCallbacks;
  public final MediaEventDispatcher eventDispatcher;
  public final DrmEventDispatcher drmEventDispatcher;
  public Looper looper;
  public Timeline timeline;
  public PlaybackSessionId transferListener;

  public MediaSourceBase() {
    this.callbacks = new ArrayList<>(1);
    this.enabledCallbacks = new HashSet<>(1);
    // Both dispatchers start with empty copy-on-write listener lists, which the remove methods
    // below edit in place.
    this.eventDispatcher =
        new MediaEventDispatcher(new CopyOnWriteArrayList(), 0, null);
    this.drmEventDispatcher =
        new DrmEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
  }

  public void onEnabled() {}

  public void onDisabled() {}

  public Timeline getInitialTimeline() {
    return null;
  }

  public abstract androidx.media3.common.MediaItem getMediaItem();

  public boolean isSingleWindow() {
    return true;
  }

  public abstract void maybeThrowSourceInfoRefreshError();

  public abstract void prepareSourceInternal(androidx.media3.datasource.TransferListener mediaTransferListener);

  public abstract void releaseSourceInternal();

  public void updateMediaItem(androidx.media3.common.MediaItem mediaItem) {}

  public abstract MediaPeriod createPeriod(PeriodId mediaPeriodId, androidx.media3.exoplayer.upstream.Allocator allocator, long j);

  public abstract void releasePeriod(MediaPeriod mediaPeriod);

  public final void enable(MessageListener mediaSourceCaller) {
    Looper looper = this.looper;
    // getClass() on a null looper throws NullPointerException, so enable needs an earlier
    // prepareSource.
    looper.getClass();
    HashSet<MessageListener> hashset = this.enabledCallbacks;
    // Emptiness is read before the add so that onEnabled fires only on the change from empty to
    // non-empty.
    boolean isEmpty = hashset.isEmpty();
    hashset.add(mediaSourceCaller);
    if (isEmpty) {
      onEnabled();
    }
  }

  public final void disable(MessageListener mediaSourceCaller) {
    HashSet<MessageListener> hashset = this.enabledCallbacks;
    // onDisabled fires only if the set held callers before the remove and holds none after it.
    boolean isNotEmpty = !hashset.isEmpty();
    hashset.remove(mediaSourceCaller);
    if (isNotEmpty && hashset.isEmpty()) {
      onDisabled();
    }
  }

  public final void prepareSource(MessageListener mediaSourceCaller, androidx.media3.datasource.TransferListener playerInfoProvider,
      PlaybackSessionId playbackSessionId) {
    Looper looper = Looper.myLooper();
    // Every caller must prepare on the same looper as the first one; a call made from another
    // looper fails this check.
    Checks.checkArgumentFlag(this.looper == null || this.looper == looper);
    this.transferListener = playbackSessionId;
    Timeline timeline = this.timeline;
    this.callbacks.add(mediaSourceCaller);
    if (this.looper == null) {
      this.looper = looper;
      // The first caller goes straight into the enabled set, without calling onEnabled.
      this.enabledCallbacks.add(mediaSourceCaller);
      prepareSourceInternal(playerInfoProvider);
    } else if (timeline != null) {
      enable(mediaSourceCaller);
      mediaSourceCaller.onMessage(this, timeline);
    }
  }

  public final void refreshSourceInfo(Timeline timeline) {
    this.timeline = timeline;
    Iterator<MessageListener> mediasourceiterator = callbacks.iterator();
    while (mediasourceiterator.hasNext()) {
      MessageListener next = mediasourceiterator.next();
      next.onMessage(this, timeline);
    }
  }

  public final void releaseSource(MessageListener mediaSourceCaller) {
    ArrayList<MessageListener> arraylist = this.callbacks;
    arraylist.remove(mediaSourceCaller);
    // Removing the last caller resets everything; removing any other caller only disables it,
    // which may fire onDisabled.
    if (arraylist.isEmpty()) {
      this.looper = null;
      this.timeline = null;
      this.transferListener = null;
      this.enabledCallbacks.clear();
      releaseSourceInternal();
    } else {
      disable(mediaSourceCaller);
    }
  }

  public final void removeDrmEventListener(DrmEventListener woner) {
    CopyOnWriteArrayList<DrmEventListenerEntry> copyonwritearraylist =
        drmEventDispatcher.listeners;
    // A CopyOnWriteArrayList iterator walks a snapshot, so removing entries during the loop is
    // allowed, and every entry whose listener is identical to the argument is removed.
    for (DrmEventListenerEntry entry : copyonwritearraylist) {
      if (entry.listener == woner) {
        copyonwritearraylist.remove(entry);
      }
    }
  }

  public final void removeEventListener(LoadEventListener woner) {
    CopyOnWriteArrayList<ChannelHolder> copyonwritearraylist =
        (CopyOnWriteArrayList) eventDispatcher.listeners;
    for (ChannelHolder holder : copyonwritearraylist) {
      if (holder.listener == woner) {
        copyonwritearraylist.remove(holder);
      }
    }
  }
}
