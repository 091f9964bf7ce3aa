/*
 * Keeps four untyped fields whose meaning depends on how the object was set up. One setup forwards
 * media-load and DRM events after remapping their window index, period id and media times through
 * a CompositeSource held in store. Other setups cache permission checks, inflate a ViewStub on
 * first show, pass four ValueProvider results to WorkInitializerAccess.create, chain Tasks one
 * after another, or persist a Bundle in SharedPreferences as JSON. Each method casts the fields to
 * the types it needs, so a holder only works with methods that match what its fields were given;
 * any other mix makes the casts throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializerAccess;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppStateHolder implements LoadEventListener, DrmEventListener, EventMarker {
    public Object context;
    public Object listenerState;
    public Object cachedValue;
    public Object store;

    /**
     * Picks the initial contents by kind. Kind 1 gives three ObjectPools of 256 and a 32-slot
     * SolverVariable array, and kind 7 gives empty JSON containers with ConfigMap.EMPTY. Any other
     * value, such as the 0 used by getInstance, leaves three fields null and puts an empty
     * ArrayDeque in store.
     */
    public AppStateHolder(int kind) {
        if (kind != 1) {
            if (kind != 7) {
                context = null;
                listenerState = null;
                cachedValue = null;
                store = new ArrayDeque<>();
            } else {
                context = new JSONObject();
                listenerState = ConfigMap.EMPTY;
                cachedValue = new JSONArray();
                store = new JSONObject();
            }
        } else {
            context = new ObjectPool(256, 0);
            listenerState = new ObjectPool(256, 0);
            cachedValue = new ObjectPool(256, 0);
            store = new androidx.constraintlayout.core.SolverVariable[32];
        }
    }

    /**
     * Lazily creates the shared instance with kind 0; because the method is synchronized,
     * concurrent first calls through it create just one.
     */
    public static synchronized AppStateHolder getInstance() {
        if (instance == null) {
            instance = new AppStateHolder(0);
        }
        return instance;
    }

    @Override
    public final void onDrmKeysChanged(int i, PeriodId periodId, int state) {
        // Each event callback forwards only when updateSessionInfo accepts the period, so events
        // whose period the source cannot map are dropped without notice.
        if (updateSessionInfo(i, periodId)) {
            ((DrmEventDispatcher) cachedValue).dispatchDrmKeysChanged(state);
        }
    }

    @Override
    public final void onDrmSessionAcquired(int i, PeriodId periodId) {
        if (updateSessionInfo(i, periodId)) {
            ((DrmEventDispatcher) cachedValue).dispatchDrmSessionAcquired();
        }
    }

    @Override
    public final void onDrmSessionError(int i, PeriodId periodId, Exception exc) {
        if (updateSessionInfo(i, periodId)) {
            ((DrmEventDispatcher) cachedValue).dispatchDrmSessionError(exc);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, PeriodId periodId, MediaSample mediaSample) {
        // Sample times pass through adjustMediaTimes first, so listeners receive the mapped times
        // rather than the raw ones.
        if (updateSessionInfo(i, periodId)) {
            ((MediaEventDispatcher) listenerState).reportMediaData(adjustMediaTimes(mediaSample, periodId));
        }
    }

    @Override
    public final void onLoadStarted(int i, PeriodId periodId, DataSpecBuilder loadInfo, MediaSample mediaSample) {
        if (updateSessionInfo(i, periodId)) {
            ((MediaEventDispatcher) listenerState).loadStarted(loadInfo, adjustMediaTimes(mediaSample, periodId));
        }
    }

    public final boolean hasNetworkStatePermission(Context ctx) {
        // The permission check runs once and its Boolean is cached in cachedValue, then reused on
        // later calls even with a different Context. checkCallingOrSelfPermission returns 0,
        // PERMISSION_GRANTED, when the permission is held.
        if (((Boolean) cachedValue) == null) {
            cachedValue = Boolean.valueOf(ctx.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) cachedValue).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
        }
        return ((Boolean) cachedValue).booleanValue();
    }

    public final boolean hasWakeLockPermission(Context ctx) {
        // Uses the same one-time caching, keeping the WAKE_LOCK result in listenerState.
        if (((Boolean) listenerState) == null) {
            listenerState = Boolean.valueOf(ctx.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) listenerState).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
        }
        return ((Boolean) listenerState).booleanValue();
    }

    /**
     * Prepares both dispatchers for an event and reports whether to deliver it. A non-null period
     * id is mapped through store with context, and a null mapping rejects the event; a null id
     * stays null and is accepted. The index is mapped the same way. Each dispatcher is rebuilt
     * only when its window index or period id differs from the mapped values, so a run of events
     * for one period reuses them. listenerState and cachedValue must already hold dispatchers,
     * because their fields are read before any replacement.
     */
    public final boolean updateSessionInfo(int i, PeriodId periodId) {
        if (periodId != null) {
            periodId = ((CompositeSource) store).mapPeriodId(context, periodId);
            if (periodId == null) {
                return false;
            }
        } else {
            periodId = null;
        }
        int windowIndex = ((CompositeSource) store).mapWindowIndex(i, context);
        if (!(((MediaEventDispatcher) listenerState).windowIndex == windowIndex && AndroidAudio.areEqual((PeriodId) ((MediaEventDispatcher) listenerState).periodId, periodId))) {
            listenerState = new MediaEventDispatcher((CopyOnWriteArrayList) ((CompositeSource) store).eventDispatcher.listeners, windowIndex, periodId);
        }
        if (!(((DrmEventDispatcher) cachedValue).eventType == windowIndex && AndroidAudio.areEqual(((DrmEventDispatcher) cachedValue).observer, periodId))) {
            cachedValue = new DrmEventDispatcher(((CompositeSource) store).drmEventDispatcher.listeners, windowIndex, periodId);
        }
        return true;
    }

    @Override
    public final void onDrmSessionReleased(int i, PeriodId periodId) {
        if (updateSessionInfo(i, periodId)) {
            ((DrmEventDispatcher) cachedValue).dispatchDrmSessionReleased();
        }
    }

    /**
     * Maps the start and end times through mapMediaTime. If both come back unchanged, the same
     * sample is returned; otherwise it returns a copy with the new times and every other field
     * carried over. For example, a sample spanning 1000 to 2000 that maps to 500 to 1500 yields a
     * new MediaSample with those times.
     */
    public final MediaSample adjustMediaTimes(MediaSample mediaSample, PeriodId periodId) {
        long t = ((CompositeSource) store).mapMediaTime(context, mediaSample.startTimeMs);
        long t2 = ((CompositeSource) store).mapMediaTime(context, mediaSample.endTimeMs);
        return (t == mediaSample.startTimeMs && t2 == mediaSample.endTimeMs) ? mediaSample : new MediaSample(mediaSample.groupIndex, mediaSample.trackIndex, mediaSample.trackData, mediaSample.selectionReason, mediaSample.format, t, t2);
    }

    /**
     * On the first show, inflates the ViewStub in context, passes the view to the function in
     * listenerState and keeps that function's result in store. It then caches the view in
     * cachedValue so later shows skip inflation, which a ViewStub allows only once. Visibility 0
     * is VISIBLE and 8 is GONE; hiding before any show does nothing.
     */
    public final void setVisible(boolean visible) {
        if (visible) {
            View view = (View) cachedValue;
            if (view == null) {
                view = ((ViewStub) context).inflate();
                OneArgFunction function = (OneArgFunction) listenerState;
                KotlinChecks.checkNotNull(view);
                store = (View) function.invoke(view);
                cachedValue = view;
            }
            view.setVisibility(0);
        } else {
            View view2 = (View) cachedValue;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) ((ValueProvider) context).get();
        EventStore eventStorage = (EventStore) ((ValueProvider) listenerState).get();
        WorkScheduler taskScheduler = (WorkScheduler) ((ValueProvider) cachedValue).get();
        return WorkInitializerAccess.create(executor, eventStorage, taskScheduler, (SynchronizationGuard) ((ValueProvider) store).get());
    }

    public final void mark() {
    }

    /**
     * Runs the callable after every task queued before it. The tail Task in listenerState is
     * continued on the executor in context with an ObjectHolder wrapping the callable, and the
     * tail is then replaced by a further continuation so the next call waits for this one. Locking
     * cachedValue keeps the read and replacement of the tail together across threads. The caller
     * gets the first continuation, not the new tail.
     */
    public final com.google.android.gms.tasks.Task continueWithTask(Callable callable) {
        synchronized (cachedValue) {
            com.google.android.gms.tasks.Task continueWith = ((com.google.android.gms.tasks.Task) listenerState).continueWith((Executor) context, new ObjectHolder(this, callable, 21));
            listenerState = continueWith.continueWith((Executor) context, new TypedDelegate(26, this));
            return continueWith;
        }
    }

    @Override
    public final void onLoadCompleted(int i, PeriodId periodId, DataSpecBuilder loadInfo, MediaSample mediaSample) {
        if (updateSessionInfo(i, periodId)) {
            ((MediaEventDispatcher) listenerState).loadCompleted(loadInfo, adjustMediaTimes(mediaSample, periodId));
        }
    }

    /**
     * Chains the same way as continueWithTask, but through Task.continueWithTask, so the returned
     * Task follows the Task that the continuation produces.
     */
    public final com.google.android.gms.tasks.Task onSuccessTask(Callable callable) {
        synchronized (cachedValue) {
            com.google.android.gms.tasks.Task continueWithTask = ((com.google.android.gms.tasks.Task) listenerState).continueWithTask((Executor) context, new ObjectHolder(this, callable, 21));
            listenerState = continueWithTask.continueWith((Executor) context, new TypedDelegate(26, this));
            return continueWithTask;
        }
    }

    @Override
    public final void onDrmKeysRestored(int i, PeriodId periodId) {
        if (updateSessionInfo(i, periodId)) {
            ((DrmEventDispatcher) cachedValue).dispatchDrmKeysRestored();
        }
    }

    @Override
    public final void onLoadError(int i, PeriodId periodId, DataSpecBuilder loadInfo, MediaSample mediaSample, IOException iOException, boolean canceled) {
        if (updateSessionInfo(i, periodId)) {
            ((MediaEventDispatcher) listenerState).loadError(loadInfo, adjustMediaTimes(mediaSample, periodId), iOException, canceled);
        }
    }

    /**
     * Copies the array through a string round trip so later edits to the argument don't reach the
     * cache; if parsing fails, the previous cachedValue stays.
     */
    public void setCachedArray(JSONArray jSONArray) {
        try {
            cachedValue = new JSONArray(jSONArray.toString());
        } catch (JSONException unused) {
        }
    }

    /**
     * Makes the same string-round-trip copy for a JSONObject and keeps it in store.
     */
    public void setCachedObject(JSONObject jSONObject) {
        try {
            store = new JSONObject(jSONObject.toString());
        } catch (JSONException unused) {
        }
    }

    /**
     * Reads the Bundle once and caches it in cachedValue, so later calls return the cache until
     * saveBundle replaces it. The string stored under the key held in context is a JSON array of
     * objects with name n, type t and value v as text. For example, [{"n":"a","t":"l","v":"5"}]
     * yields a long named a with the value 5.
     */
    public final Bundle loadBundle() {
        if (((Bundle) cachedValue) == null) {
            String string = ((PersistentConfig) store).getPrefs().getString((String) context, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(string);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String type = jSONObject.getString("t");
                            char typeIndex = 65535;
                            // A one-character string's hashCode is its char code, so 100, 108 and
                            // 115 pick d, l and s, and equals rules out other strings with those
                            // hashes. Any other type keeps 65535 and is logged as unrecognized.
                            int hashCode = type.hashCode();
                            if (hashCode != 100) {
                                if (hashCode != 108) {
                                    if (hashCode == 115 && type.equals("s")) {
                                        typeIndex = 0;
                                    }
                                } else if (type.equals("l")) {
                                    typeIndex = 2;
                                }
                            } else if (type.equals("d")) {
                                typeIndex = 1;
                            }
                            if (typeIndex == 0) {
                                bundle.putString(name, jSONObject.getString("v"));
                            } else if (typeIndex == 1) {
                                bundle.putDouble(name, Double.parseDouble(jSONObject.getString("v")));
                            } else if (typeIndex != 2) {
                                LogContext logContext = ((MeasurementComponent) ((PersistentConfig) store).owner).logger;
                                MeasurementComponent.requireInitialized(logContext);
                                logContext.error.log(type, "Unrecognized persisted bundle type. Type");
                            } else {
                                bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            // A malformed entry or an unparsable number drops only that value, and
                            // the rest of the array still loads.
                            LogContext obj2 = ((MeasurementComponent) ((PersistentConfig) store).owner).logger;
                            MeasurementComponent.requireInitialized(obj2);
                            obj2.error.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    cachedValue = bundle;
                } catch (JSONException unused2) {
                    // If the array itself won't parse, every stored value is lost and cachedValue
                    // stays unset.
                    LogContext logContext = ((MeasurementComponent) ((PersistentConfig) store).owner).logger;
                    MeasurementComponent.requireInitialized(logContext);
                    logContext.error.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // When no string is stored or the parse failed, the default Bundle in listenerState
            // becomes the cached value.
            if (((Bundle) cachedValue) == null) {
                cachedValue = (Bundle) listenerState;
            }
        }
        return (Bundle) cachedValue;
    }

    /**
     * Writes the Bundle in the JSON form that loadBundle reads. A null Bundle counts as empty, and
     * an empty one removes the key instead of storing an empty array. Null values are skipped
     * silently, and values other than String, Long and Double, such as Integer or Boolean, are
     * skipped with a warning. For example, a Bundle with the long count set to 3 is stored as
     * [{"n":"count","v":"3","t":"l"}].
     */
    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences.Editor edit = ((PersistentConfig) store).getPrefs().edit();
        if (bundle.size() == 0) {
            edit.remove((String) context);
        } else {
            String str = (String) context;
            JSONArray jSONArray = new JSONArray();
            for (String str2 : bundle.keySet()) {
                Object obj = bundle.get(str2);
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", str2);
                        jSONObject.put("v", obj.toString());
                        if (obj instanceof String) {
                            jSONObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jSONObject.put("t", "l");
                        } else if (obj instanceof Double) {
                            jSONObject.put("t", "d");
                        } else {
                            LogContext logContext = ((MeasurementComponent) ((PersistentConfig) store).owner).logger;
                            MeasurementComponent.requireInitialized(logContext);
                            logContext.warn.log(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                        jSONArray.put(jSONObject);
                    } catch (JSONException e) {
                        LogContext logContext2 = ((MeasurementComponent) ((PersistentConfig) store).owner).logger;
                        MeasurementComponent.requireInitialized(logContext2);
                        logContext2.warn.log(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString(str, jSONArray.toString());
        }
        // apply writes asynchronously; the passed Bundle itself becomes the cache, so loadBundle
        // returns it without rereading.
        edit.apply();
        cachedValue = bundle;
    }

    @Override
    public final void onLoadCanceled(int i, PeriodId periodId, DataSpecBuilder loadInfo, MediaSample mediaSample) {
        if (updateSessionInfo(i, periodId)) {
            ((MediaEventDispatcher) listenerState).loadCanceled(loadInfo, adjustMediaTimes(mediaSample, periodId));
        }
    }

    @Override
    public final void onDrmDefaultEvent(int i, PeriodId periodId) {
        if (updateSessionInfo(i, periodId)) {
            ((DrmEventDispatcher) cachedValue).dispatchDefaultEvent();
        }
    }

    /**
     * Leaves every field null, so callers must fill the fields before using any method that casts
     * them.
     */
    public AppStateHolder() {
    }

    public static AppStateHolder instance;
}
