/*
 * Implements several callback interfaces on one object: kind chooses the behaviour, and first and
 * second hold the objects it works on, cast per method. get removes queue entries by path or by
 * playable URI, and transform post-processes a playlist's card list for its fragment. onFailure
 * completes a result holder, execute dismisses a biometric dialog, invoke calls one listener
 * method chosen by kind, and call deletes events or records dropped ones in a transport store.
 * apply completes a task source. Only get, invoke and call read kind.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Card;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderAccess;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStoreAccess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MultiActionHandler implements ListenerEvent, ResultFunction, Task4, ListTransformer, EventAction, ValueSupplier, VoidAction {
   // Selects which action this handler performs
   public final int kind;
   public final Object first;
   public final Object second;

   public MultiActionHandler(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      // Kind 8: first is the controller, and second is the path removed from its queue.
      case 8: {
         PlaybackController2 host = (PlaybackController2)first;
         String key = (String)second;
         ((MediaListController)host.mediaQueueManager.playlist).removeByPath(key);
         return Boolean.TRUE;
      }
      default: {
         // Other kinds remove every item whose playable URI is in keys, then rebuild the list in
         // one pass instead of deleting items one by one.
         PlaybackManager request = (PlaybackManager)first;
         List keys = (List)second;
         MediaListController adapter = (MediaListController)((PlaybackController2)request.controller).mediaQueueManager.playlist;
         // A null or empty key list leaves the queue unchanged, but TRUE is still returned.
         if(keys != null && keys.size() > 0) {
            LinkedHashMap remaining = new LinkedHashMap<>();
            LinkedHashMap positions = new LinkedHashMap<>();
            ArrayList removedPositions = new ArrayList<>();
            // allRemoved stays 1 only if every item's URI is among the keys, and it is passed on
            // to dispatchChange.
            int allRemoved = 1;
            int index = 0;
            ArrayList items;
            while(true) {
               items = (ArrayList)adapter.items;
               if(index >= items.size()) {
                  break;
               }

               MediaWrapper wrapper = (MediaWrapper)items.get(index);
               String key = wrapper.getPlayableUriString();
               // Both maps are keyed by URI, so items that share a URI collapse into one entry and
               // the later index is kept.
               remaining.put(key, wrapper);
               positions.put(key, index);
               if(!keys.contains(key)) {
                  allRemoved = 0;
               } else {
                  // Matched items leave the backing media during the scan; the visible list is
                  // rebuilt only after the loop.
                  adapter.removeBackingMedia(wrapper);
               }

               index++;
            }

            // Collects each key's original index for the change event; a key that is not in the
            // queue adds a null position. For example, queue [a, b, c] with keys [b] leaves [a,
            // c], positions [1] and allRemoved 0.
            for(int i = 0; i < keys.size(); i++) {
               String key = (String)keys.get(i);
               remaining.remove(key);
               removedPositions.add((Integer)positions.get(key));
            }

            // items is the adapter's own list reference from the loop. It is refilled in the
            // original order, which LinkedHashMap preserves.
            items.clear();
            items.addAll(remaining.values());
            adapter.dispatchChange(5, allRemoved, 0, removedPositions);
         }

         return Boolean.TRUE;
      }
      }
   }

   @Override
   public final Object apply(Object result) {
      ((com.google.android.gms.tasks.TaskCompletionSource)result).setResult(null);
      return null;
   }

   @Override
   public final List transform(List list) {
      AudioPlaylistFragment fragment = (AudioPlaylistFragment)this.first;
      ListTransformer next = (ListTransformer)this.second;
      List result = next.transform(list);
      // An empty transformed list changes nothing on the fragment.
      if(result.size() > 0) {
         Card card = (Card)result.get(0);
         Integer cardId = card.cardId;
         if(cardId != null && cardId.intValue() == 1006) {
            result.remove(card);
            Card previous = fragment.playlistCard;
            // A show event is reported only when there was no previous header card, or when the
            // two cards' annotation 20012 differs.
            if(previous == null || !TextUtils.equals(CardUtils.getAnnotationString(20012, previous), CardUtils.getAnnotationString(20012, card))) {
               CardLogger.reportCardEvent(card, null, fragment.getSourceName(), "show");
            }

            fragment.playlistCard = card;
            TextView titleView = fragment.titleView;
            String title = CardUtils.getAnnotationString(20002, card);
            // The subtitle stays empty when the activity is missing or invalid, for a special
            // playlist, or when the source type is none of created, like, recently or mostly.
            String subtitle = "";
            titleView.setText(title == null ? "" : title);
            TextView subtitleView = fragment.subtitleView;
            FragmentActivity activity = fragment.getActivity();
            if(activity != null && !ActivityUtils.isInvalid(activity)) {
               // Special playlists hide the subtitle (8 is GONE). Other playlists show it (0 is
               // VISIBLE), crediting the app for an online playlist and the user for the listed
               // local types.
               if(fragment.isSpecialPlaylist()) {
                  View view = fragment.subtitleView;
                  view.setVisibility(8);
               } else {
                  View view = fragment.subtitleView;
                  view.setVisibility(0);
                  if(!TextUtils.isEmpty(fragment.onlinePlaylistId)) {
                     subtitle = activity.getString(R.string.by, activity.getString(R.string.app_name));
                  } else {
                     String type = fragment.getSource2();
                     if("created".equals(type) || "like".equals(type) || "recently".equals(type)
                           || "mostly".equals(type)) {
                        subtitle = activity.getString(R.string.by_you);
                     }
                  }
               }
            }

            subtitleView.setText(subtitle);
            View headerView = fragment.headerView;
            // A new layout callback is added to the header each time a header card arrives.
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(2, fragment));
         }

         // songCount counts the list after the header card has been removed.
         fragment.songCount = result.size();
         if(!TextUtils.isEmpty(fragment.onlinePlaylistId)) {
            fragment.onLoadComplete2();
            // The flag is cleared here, so the watch report goes out only on the first load that
            // finds it set.
            if(fragment.pendingFirstShow) {
               fragment.pendingFirstShow = false;
               String playlistId = fragment.onlinePlaylistId;
               long count = result.size();
               PlaylistReporter.report("watch", "online_playlist", playlistId, fragment.playlistName, count);
            }
         }
      }

      return result;
   }

   @Override
   public final void onFailure(Exception exception) {
      CallbackResultHandler handler = (CallbackResultHandler)this.first;
      ReportWithSessionId report = (ReportWithSessionId)this.second;
      if(exception != null) {
         handler.setException(exception);
      } else {
         handler.setResult(report);
      }

   }

   @Override
   public final void execute() {
      BiometricAuthenticator2 authenticator = (BiometricAuthenticator2)this.first;
      MediaInfo2 config = (MediaInfo2)this.second;
      // The dialog is dismissed only while a cancellation signal exists and the dialog is showing;
      // artwork is re-read and checked for null before dismiss.
      if(authenticator.cancellationSignal != null) {
         BiometricDialogHolder dialog = config.artwork;
         if(dialog != null && dialog.isShowing()) {
            dialog = config.artwork;
            if(dialog != null) {
               dialog.dismiss();
            }
         }
      }

   }

   @Override
   public final void invoke(Object listener) {
      switch(this.kind) {
      case 0:
         ((EventSink)listener).onLoaded();
         break;
      case 1:
         ((EventSink)listener).onRemoved();
         break;
      case 2:
         ((EventSink)listener).onRestored();
         break;
      case 3:
         ((EventSink)listener).onReleased();
         break;
      case 4:
         ((EventSink)listener).onStarted();
         break;
      case 5:
         ((EventSink)listener).onStopped();
         break;
      default:
         ((EventSink)listener).onCleared();
      }

   }

   @Override
   public final Object call() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 12: {
         Uploader uploader = (Uploader)first;
         Iterable ids = (Iterable)second;
         SQLiteEventStore store = (SQLiteEventStore)UploaderAccess.getEventStore(uploader);
         // Kind 12 deletes all listed event ids in one SQL statement; an empty id set skips the
         // statement entirely.
         if(ids.iterator().hasNext()) {
            String sql = "DELETE FROM events WHERE _id in " + SQLiteEventStoreAccess.toIdList(ids);
            SQLiteEventStoreAccess.getDb(store).compileStatement(sql).execute();
         }

         return null;
      }
      default: {
         Uploader uploader = (Uploader)first;
         Map counts = (Map)second;
         // Other kinds record each entry as dropped events for INVALID_PAYLOD under its log
         // source, widening the Integer count to long.
         for(Map.Entry entry : (Set<Map.Entry>)counts.entrySet()) {
            long count = ((Integer)entry.getValue()).intValue();
            LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
            String logSource = (String)entry.getKey();
            ((SQLiteEventStore)UploaderAccess.getClientHealthMetricsStore(uploader)).recordLogEventDropped(count, reason, logSource);
         }

         return null;
      }
      }
   }
}
