/*
 * Callable with two modes chosen by kind. Kind 0 drains the stored heartbeats into an encoded
 * payload string. Any other value records one heartbeat with the current time and the publisher's
 * user agent. Both modes lock the same HeartbeatSubmitter, so on one submitter a store never
 * interleaves with a drain.
 */
package app.core;

import android.util.Base64OutputStream;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
   public final int kind;
   public final HeartbeatSubmitter store;

   public HeartbeatPayloadTask(HeartbeatSubmitter store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   // Takes the stored heartbeats, clears them and returns them as gzipped Base64 JSON.
   private final String buildPayload() throws IOException, JSONException {
      HeartbeatSubmitter submitter = this.store;
      synchronized (submitter) {
         HeartbeatStore heartbeatStore = (HeartbeatStore) submitter.store.get();
         ArrayList entries = heartbeatStore.getEntries();
         // Entries are cleared before encoding begins, so if JSON building or compression throws,
         // the taken entries are not put back.
         heartbeatStore.clearEntries();
         JSONArray array = new JSONArray();

         for (int i = 0; i < entries.size(); ++i) {
            HeartbeatEntry entry = (HeartbeatEntry) entries.get(i);
            JSONObject object = new JSONObject();
            object.put("agent", entry.agent);
            // Each agent becomes one object whose dates array holds that entry's dates.
            object.put("dates", new JSONArray(entry.dates));
            array.put(object);
         }

         JSONObject payload = new JSONObject();
         payload.put("heartbeats", array);
         payload.put("version", "2");
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         // 11 = URL_SAFE | NO_WRAP | NO_PADDING
         try (Base64OutputStream base64 = new Base64OutputStream(output, 11);
              OutputStream gzip = new GZIPOutputStream(base64)) {
            // Compressed bytes flow into the Base64 stream, which writes ASCII text into output.
            gzip.write(payload.toString().getBytes("UTF-8"));
         }

         // Closing the resources, gzip first and then base64, writes the gzip trailer and the
         // final Base64 bytes into output before it is read here.
         return output.toString("UTF-8");
      }
   }

   @Override
   public final Object call() throws IOException, JSONException {
      switch (this.kind) {
         case 0:
            return this.buildPayload();
         // Any kind other than 0 lands here and returns null once the heartbeat is stored.
         default: {
            HeartbeatSubmitter submitter = this.store;
            synchronized (submitter) {
               ((HeartbeatStore) submitter.store.get()).storeHeartbeat(System.currentTimeMillis(), ((UserAgentPublisher) submitter.publisher.get()).getUserAgent());
               return null;
            }
         }
      }
   }
}
