/*
 * One-argument Kotlin lambda with two modes, both tied to one track. Mode 0 takes a list of items
 * and enqueues every item after that track. Any other switchId configures a
 * ProcessorCallbackHolder: its result handler becomes a new mode-0 function for the same track,
 * and its completion becomes the chart playlist callback.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class QueueTailFunction extends Lambda<Object> implements OneArgFunction {
   public final int switchId;
   public final MediaWrapper track;

   public QueueTailFunction(int switchId, MediaWrapper track) {
      super(1);
      this.switchId = switchId;
      this.track = track;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit result = Unit.INSTANCE;
      int id = this.switchId;
      MediaWrapper current = this.track;
      switch(id) {
         case 0: {
            List items = (List)arg;
            if (items == null) {
               Intrinsics.throwParameterIsNullNPE("it");
               throw null;
            }

            if (!items.isEmpty()) {
               int index = items.indexOf(current);
               // Nothing is enqueued when the track is absent (index -1) or already last. For
               // items [a, b, c] with track a, index 0 gives [b, c].
               if (index >= 0 && index < items.size() - 1) {
                  ArrayList following = new ArrayList();

                  // Everything after the current track goes to the queue
                  for(int i = index + 1; i < items.size(); ++i) {
                     following.add(items.get(i));
                  }

                  PlaybackManager2.enqueue(following, false);
               }
            }

            return result;
         }
         default: {
            ProcessorCallbackHolder holder = (ProcessorCallbackHolder)arg;
            if (holder == null) {
               Intrinsics.throwParameterIsNullNPE("$this$asyncLoadChartPlaylist");
               throw null;
            }

            // The handler built here reuses this class in mode 0 with the same track, so the list
            // it later receives is cut after that track.
            holder.resultHandler = new QueueTailFunction(0, current);
            holder.completion = CallbackInstances.CHART_PLAYLIST;
            return result;
         }
      }
   }
}
