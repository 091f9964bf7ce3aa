/*
 * Runs DRM provisioning requests (what 1) and key requests (what 2) on a handler thread for a
 * DrmSessionManager. Each request is read from the message's CacheEntry. When a request throws a
 * MediaDrmCallbackException, maybeRetry may re-send a copy of the message after a delay. Otherwise
 * the response, or the exception, is posted to the manager's response handler as a Pair of request
 * and result under the same what. The released flag, read under this object's lock, stops both
 * retries and replies.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DrmSessionHandler extends Handler {
  public boolean released;
  public final DrmSessionManager manager;

  public DrmSessionHandler(DrmSessionManager drmSessionManager, Looper looper) {
    super(looper);
    this.manager = drmSessionManager;
  }

  public final boolean maybeRetry(Message message, MediaDrmCallbackException mediaDrmCallbackException) {
    Message obtain;
    CacheEntry cacheEntry = (CacheEntry) message.obj;
    // Entries whose flag is false are never retried.
    if (!cacheEntry.flag) {
      return false;
    }
    // The attempt count is incremented before the check, so a retry is allowed only while the new
    // count is at most the policy's minimum retry count.
    if (++cacheEntry.count > this.manager.loadErrorPolicy.getMinimumLoadableRetryCount(3)) {
      return false;
    }
    Object nextId = DataSpecBuilder.nextId;
    SystemClock.elapsedRealtime();
    SystemClock.elapsedRealtime();
    Throwable e = mediaDrmCallbackException.getCause() instanceof IOException ? (IOException) mediaDrmCallbackException.getCause() : androidx.media3.exoplayer.drm.DefaultDrmSessionAccess.unexpectedDrmSessionException(mediaDrmCallbackException.getCause());
    LoadErrorHandlingPolicy logConfig = this.manager.loadErrorPolicy;
    int i = cacheEntry.count;
    logConfig.getClass();
    // -9223372036854775807L marks "no retry"
    long delayMs;
    // These failure types count as permanent and end retrying at once.
    if ((e instanceof ParserException) || (e instanceof FileNotFoundException) || (e instanceof androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException) || (e instanceof androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException)) {
      delayMs = -9223372036854775807L;
    } else {
      int i2 = androidx.media3.common.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
      while (true) {
        if (e != null) {
          // The whole cause chain is walked, and a DataSourceException with reason 2008 anywhere
          // in it also stops retrying.
          if ((e instanceof DataSourceException) && ((DataSourceException) e).reason == 2008) {
            delayMs = -9223372036854775807L;
            break;
          }
          e = e.getCause();
        } else {
          // The delay grows by one second per attempt and is capped at five seconds: count 1 gives
          // 0 ms, count 3 gives 2000 ms, and count 7 gives 5000 ms instead of 6000 ms.
          delayMs = Math.min((i - 1) * 1000, 5000);
          break;
        }
      }
    }
    if (delayMs == -9223372036854775807L) {
      return false;
    }
    // The released check and the send share one lock, so no retry is queued once release has been
    // seen.
    synchronized (this) {
      if (!this.released) {
        // A copy is sent because the looper recycles the original message after handleMessage
        // returns.
        obtain = Message.obtain(message);
        sendMessageDelayed(obtain, delayMs);
      } else {
        return false;
      }
    }
    return true;
  }

  @Override // android.os.Handler
  public final void handleMessage(Message message) {
    Object response;
    CacheEntry cacheEntry = (CacheEntry) message.obj;
    try {
      int i = message.what;
      if (i == 1) {
        response = this.manager.callback.executeProvisionRequest((RawData) cacheEntry.value);
      } else if (i == 2) {
        response = this.manager.callback.executeKeyRequest(this.manager.sessionKey, (NamedBytes) cacheEntry.value);
      } else {
        throw new RuntimeException();
      }
    } catch (MediaDrmCallbackException e) {
      response = e;
      if (maybeRetry(message, e)) {
        // When a retry has been scheduled, no reply is posted for this attempt.
        return;
      }
    } catch (Exception e2) {
      response = e2;
      // Exceptions that are not MediaDrmCallbackExceptions are logged and never retried, and the
      // exception itself becomes the response.
      Logger2.errorWithCause("Key/provisioning request produced an unexpected exception. Not retrying.", e2);
    }
    LoadErrorHandlingPolicy policy = this.manager.loadErrorPolicy;
    long j = cacheEntry.timeMillis;
    policy.getClass();
    synchronized (this) {
      if (!this.released) {
        this.manager.responseHandler.obtainMessage(message.what, Pair.create(cacheEntry.value, response)).sendToTarget();
      }
    }
  }
}
