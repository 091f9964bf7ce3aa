/*
 * Bundles three untyped values and reads them differently in each of its four entry points, so the
 * method a caller may use depends on what the constructor received. fetchToken treats the values
 * as a messaging instance, a token key and a cached token, and chains a token request onto the
 * file executor. apply writes one pending event, with its payload chunks and metadata, into a
 * SQLite event store. onComplete drives consent gathering for an activity, and handleResult
 * decides whether a fetched remote config should be activated.
 */
package app.core;

import com.google.firebase.FirebaseApp;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStoreAccess;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingAccess;
import com.google.android.datatransport.runtime.TransportContext;

public final class CapturedTask implements LifecycleAwareTask, ResultFunction, ResultCallback2 {
    /**
     * Generic slots whose meaning is set by the method that reads them; each method casts them to
     * its own types, so a mismatched construction fails with a ClassCastException only when that
     * method runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CapturedTask(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sends a message to the sender id of the app's RPC with scope "*" and an empty Bundle, then
     * wraps it in the RPC's error handling. On success it hands the response to continuation
     * variant 6, with the messaging instance, key and cached token, on the file executor. A failed
     * send skips the continuation, and the returned task fails with the same exception.
     */
    public final Task fetchToken() {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String tokenKey = (String) this.second;
        Object cachedToken = this.third;
        CloudMessageBuilder cloudMessageBuilder = FirebaseMessagingAccess.getGmsRpc(firebaseMessaging);
        Task attachErrorHandler = cloudMessageBuilder.attachErrorHandler(cloudMessageBuilder.sendMessage(SenderIds.getSenderId((FirebaseApp) cloudMessageBuilder.scrollBar), "*", new Bundle()));
        IndexedContinuation continuation = new IndexedContinuation(6, firebaseMessaging, tokenKey, cachedToken);
        return attachErrorHandler.onSuccessTask(FirebaseMessagingAccess.getFileExecutor(firebaseMessaging), continuation);
    }

    /**
     * Receives the open SQLiteDatabase as arg and returns the new events row id, or -1 when the
     * cache is full.
     */
    @Override
    public final Object apply(Object arg) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        PendingEvent event = (PendingEvent) this.second;
        TransportContext transportContext = (TransportContext) this.third;

        // Database size is page_count times page_size: for example, 1,000 pages of 4,096 bytes is
        // 4,096,000 bytes, which is refused under a 4,000,000-byte limit. The drop is recorded
        // once against the event's transport, and nothing is written.
        if ((SQLiteEventStoreAccess.getDb(eventStore).compileStatement("PRAGMA page_count").simpleQueryForLong() * SQLiteEventStoreAccess.getDb(eventStore).compileStatement("PRAGMA page_size").simpleQueryForLong()) >= SQLiteEventStoreAccess.getMaxStorageSizeInBytes(eventStore)) {
            eventStore.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.transportName);
            return -1L;
        }
        SQLiteDatabase database = (SQLiteDatabase) arg;
        // Reuses the row for this transport context if it exists; otherwise inserts one with
        // next_request_ms 0 and the priority mapped to its integer form.
        Long existingContextId = SQLiteEventStoreAccess.getTransportContextId(eventStore, database, transportContext);
        long contextId;
        if (existingContextId != null) {
            contextId = existingContextId.longValue();
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportContext.getBackendName());
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
            contentValues.put("next_request_ms", (Integer) 0);
            byte[] extras = transportContext.getExtras();
            if (extras != null) {
                // Extras are stored as Base64 text with flag 0 (DEFAULT), so readers must decode
                // them back to bytes.
                contentValues.put("extras", Base64.encodeToString(extras, 0));
            }
            contextId = database.insert("transport_contexts", (String) null, contentValues);
        }
        byte[] payloadBytes = event.payload.getBytes();
        // A payload is inline when its length is at most the per-row blob limit; a payload exactly
        // at the limit is still inline.
        boolean inline = payloadBytes.length <= SQLiteEventStoreAccess.getMaxBlobByteSizePerRow(eventStore);
        ContentValues eventValues = new ContentValues();
        eventValues.put("context_id", Long.valueOf(contextId));
        eventValues.put("transport_name", event.transportName);
        eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
        eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
        eventValues.put("payload_encoding", event.payload.getEncoding().getName());
        eventValues.put("code", event.code);
        eventValues.put("num_attempts", Integer.valueOf(0));
        eventValues.put("inline", Boolean.valueOf(inline));
        // Non-inline rows keep an empty payload; their bytes live only in event_payloads.
        eventValues.put("payload", inline ? payloadBytes : new byte[0]);
        long eventId = database.insert("events", (String) null, eventValues);
        // Payloads too large to store inline are split into numbered chunks
        if (!inline) {
            // The count rounds up: a 2,500-byte payload with a 1,000-byte limit gives 3 chunks of
            // 1,000, 1,000 and 500 bytes, numbered from 1 in sequence_num.
            int chunkCount = (int) Math.ceil(((double) payloadBytes.length) / ((double) SQLiteEventStoreAccess.getMaxBlobByteSizePerRow(eventStore)));
            int i = 1;
            while (i <= chunkCount) {
                byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * SQLiteEventStoreAccess.getMaxBlobByteSizePerRow(eventStore), Math.min(i * SQLiteEventStoreAccess.getMaxBlobByteSizePerRow(eventStore), payloadBytes.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", Long.valueOf(eventId));
                chunkValues.put("sequence_num", Integer.valueOf(i));
                chunkValues.put("bytes", chunk);
                database.insert("event_payloads", (String) null, chunkValues);
                i++;
            }
        }
        // Each metadata entry becomes its own event_metadata row keyed by the new event id, with
        // key and value cast to String.
        Iterator it = Collections.unmodifiableMap(event.metadata).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(eventId));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", (String) null, metadataValues);
        }
        return Long.valueOf(eventId);
    }

    /**
     * All three captured values must be non-null, or a NullPointerException naming the captured
     * parameter is thrown before any work. If consent is already held, the dismiss handler is
     * called with null, which ends gathering without showing a form.
     */
    @Override
    public final void onComplete() {
        Activity activity = (Activity) this.first;
        ConsentManager consentManager = (ConsentManager) this.second;
        SplashDelegateImpl splashDelegateImpl = (SplashDelegateImpl) this.third;
        if (activity == null) {
            Intrinsics.throwParameterIsNullNPE("$activity");
            throw null;
        }
        if (consentManager == null) {
            Intrinsics.throwParameterIsNullNPE("this$0");
            throw null;
        }
        if (splashDelegateImpl == null) {
            Intrinsics.throwParameterIsNullNPE("$onConsentGatheringCompleteListener");
            throw null;
        }
        SystemUtils.isDebugLoggerEnabled();
        ConsentFormDismissHandler dismissHandler = new ConsentFormDismissHandler(consentManager, splashDelegateImpl);
        if (((ConsentManager2) ServiceLocator.getInstance(activity).componentProvider.get()).hasConsent()) {
            dismissHandler.onFormDismissed(null);
            return;
        }
        ConsentController consentController = (ConsentController) ServiceLocator.getInstance(activity).factoryProvider.get();
        DefaultsHolder.checkMainThread();
        PreferenceEditor preferenceEditor = new PreferenceEditor(activity, dismissHandler);
        IndexedCallback failureCallback = new IndexedCallback(19, dismissHandler);
        DefaultsHolder.checkMainThread();
        StringPair stringPair = (StringPair) consentController.pendingForm.get();
        if (stringPair == null) {
            // With no pending form, the failure callback receives an error built with code 3, and
            // no loader is created.
            failureCallback.onFailure(new zzi(3, "No available form can be built.").a());
            return;
        }
        // The provided editor gets the pending form as its state before build, so the loader it
        // creates works on that form. The activity-bound editor and the failure callback are then
        // passed to load.
        PreferenceEditor preferenceEditor2 = (PreferenceEditor) consentController.editorProvider.get();
        preferenceEditor2.state = stringPair;
        preferenceEditor2.build().createLoader().load(preferenceEditor, failureCallback);
    }

    /**
     * Resolves to false without writing when the fetch failed or returned null, or when the
     * fetched updateTime equals the activated one. An unsuccessful or empty activated task does
     * not block activation.
     */
    @Override
    public final Object handleResult(com.google.android.gms.tasks.Task task) {
        ConfigReader configReader = (ConfigReader) this.first;
        com.google.android.gms.tasks.Task fetchedTask = (com.google.android.gms.tasks.Task) this.second;
        com.google.android.gms.tasks.Task activatedTask = (com.google.android.gms.tasks.Task) this.third;
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            ConfigMap configMap = (ConfigMap) fetchedTask.getResult();
            if (activatedTask.isSuccessful()) {
                ConfigMap activatedConfigMap = (ConfigMap) activatedTask.getResult();
                if (activatedConfigMap != null && configMap.updateTime.equals(activatedConfigMap.updateTime)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // The fetched config is written to the activated cache first, and activation ends only
            // after that write, on configReader.executor.
            return configReader.activatedCache.put(configMap).continueWith(configReader.executor, new ActivateContinuation(configReader));
        }
        return Tasks.forResult(Boolean.FALSE);
    }
}
