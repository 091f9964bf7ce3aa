/*
 * Delivers playback events to in-process listeners directly, and to other receivers through a
 * worker thread and a RemoteCallbackList. onStart must run before report or notifyProgress,
 * because it starts the callback thread and creates the handler those methods post to. onStop
 * clears the in-process listeners, cancels the progress updater's pending messages and quits the
 * thread. Error and progress events reach local listeners at once, and the same events are queued
 * on the worker handler to run 10 ms later.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackCallbackDispatcher extends BaseController {
   /**
    * Null until onStart succeeds, and stays null if starting the thread throws.
    */
   public MessageDispatchHandler workerHandler;
   /**
    * Copy-on-write, so listeners can be added or removed while report or notifyProgress is
    * iterating.
    */
   public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
   public final RemoteCallbackList remoteCallbacks = new RemoteCallbackList();
   public GlobalEventHub eventHub;
   public final HandlerThread callbackThread;
   /**
    * Bound to the main looper; onStop removes its messages 1 and 2 and then sets it to null.
    */
   public SeekTask2 progressUpdater;

   public PlaybackCallbackDispatcher(PlaybackManager manager, PlaybackManager host) {
      super(manager, host);
      this.callbackThread = new HandlerThread("PlaybackExternalCalbackThread");
      this.progressUpdater = new SeekTask2(null, 200L, new TaskRunner3Callback(12, this), Looper.getMainLooper());
   }

   @Override
   public final void onStart() {
      HandlerThread thread = this.callbackThread;

      try {
         thread.start();
         // getLooper() blocks until the new thread has prepared its looper, so the handler is
         // bound to the callback thread.
         this.workerHandler = new MessageDispatchHandler(this, thread.getLooper(), 2);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onStop() {
      CopyOnWriteArrayList listeners = this.callbacks;
      if (listeners != null) {
         listeners.clear();
      }

      SeekTask2 updater = this.progressUpdater;
      if (updater != null) {
         Handler handler = updater.handler;
         handler.removeMessages(1);
         handler.removeMessages(2);
         this.progressUpdater = null;
      }

      try {
         // quit() discards any report or progress messages that have not yet been handled.
         this.callbackThread.quit();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void broadcastState(List items, boolean firstFlag, boolean secondFlag) {
      RemoteCallbackList remoteList = this.remoteCallbacks;

      try {
         // beginBroadcast returns the number of live callbacks and must be paired with
         // finishBroadcast; the finally block makes that pairing happen even when a callback
         // throws.
         int count = remoteList.beginBroadcast();

         for(int i = 0; i < count; ++i) {
            ((PlaybackCallback2)remoteList.getBroadcastItem(i)).onPlaybackListUpdate(items, firstFlag, secondFlag);
         }
      } catch (Exception e) {
         // The catch sits outside the loop, so once one callback throws, the remaining callbacks
         // are not called for this update.
         e.printStackTrace();
      } finally {
         remoteList.finishBroadcast();
      }
   }

   public final void report(int code, PlaybackExceptionDetail detail) {
      // Local listeners see the raw code, before the normalization below.
      for(PlaybackListener listener : (CopyOnWriteArrayList<PlaybackListener>)this.callbacks) {
         listener.onPlaybackError(code);
      }

      // Only the known codes are forwarded as they are; any other code becomes 0.
      if (code != 2) {
         if (code != 1) {
            if (code != 3) {
               if (code != 5) {
                  if (code == 6) {
                     code = 6;
                  } else {
                     code = 0;
                  }
               } else {
                  code = 5;
               }
            } else {
               code = 3;
            }
         } else {
            code = 1;
         }
      }

      // Example: code 4 arrives here as 0, while code 5 stays 5. The message carries the code in
      // arg1 and the detail in obj, and obtainMessage fails if onStart never created the handler.
      Message message = this.workerHandler.obtainMessage(300);
      message.arg1 = code;
      message.obj = detail;
      this.workerHandler.sendMessageDelayed(message, 10L);
   }

   public final void notifyProgress(long position) {
      for(PlaybackListener listener : (CopyOnWriteArrayList<PlaybackListener>)this.callbacks) {
         listener.updateProgress();
      }

      Message message = this.workerHandler.obtainMessage(200);
      // The position is boxed into a Long for obj and handled on the worker thread.
      message.obj = position;
      this.workerHandler.sendMessageDelayed(message, 10L);
   }
}
