/*
 * Runs one small deferred operation, chosen by the type code given at construction, on the target
 * object, which each branch casts to the class it expects. Most branches reach into library
 * internals through the Access helpers and finish in a single step. The Room branch wraps
 * collectInvalidatedTableIds in its own transaction, and the data-binding and LiveData branches
 * hand off to the two private helpers. The measurement branch runs a chain of preference,
 * advertising-id, setting and network checks before it posts a URL fetch. The branches share
 * nothing except the two final fields.
 */
package app.core;

import android.database.Cursor;

import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.File;
import java.lang.ref.Reference;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;

public final class DispatchTask3 implements Runnable {
    /**
     * Selects the branch in run. Codes 0 to 19 have their own cases, and any other value falls
     * through to the worker-eviction branch.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. Its runtime class must match the cast in that branch,
     * or run throws ClassCastException.
     */
    public final Object target;

    public DispatchTask3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Clears the binding's pending-rebind flag and drains collected listeners. If the root view is
     * attached to a window, it executes pending bindings at once. Otherwise it registers the
     * reattach listener on the root.
     */
    private void refreshBindings() {
        synchronized (this) {
            androidx.databinding.ViewDataBindingAccess.setPendingRebind((ViewDataBinding) this.target, false);
        }
        // Release listeners whose bindings have been collected
        androidx.databinding.ViewDataBindingAccess.processReferenceQueue();
        if (((ViewDataBinding) this.target).getRoot().isAttachedToWindow()) {
            ((ViewDataBinding) this.target).executePendingBindings();
            return;
        }
        View root = ((ViewDataBinding) this.target).getRoot();
        View.OnAttachStateChangeListener listener = androidx.databinding.ViewDataBindingAccess.getRootReattachedListener();
        // Removing the listener before adding it keeps it registered at most once, even when this
        // runs several times while the view is detached.
        root.removeOnAttachStateChangeListener(listener);
        ((ViewDataBinding) this.target).getRoot().addOnAttachStateChangeListener(listener);
    }

    /**
     * Takes the pending value and resets it to NOT_SET while holding the data lock, then passes it
     * to setValue outside the lock, so setters are not blocked during dispatch.
     */
    private void dispatchPendingValue() {
        Object newValue;
        synchronized (androidx.lifecycle.LiveDataAccess.getDataLock((LiveData) this.target)) {
            newValue = androidx.lifecycle.LiveDataAccess.getPendingData((LiveData) this.target);
            androidx.lifecycle.LiveDataAccess.setPendingData((LiveData) this.target, androidx.lifecycle.LiveDataAccess.notSet());
        }
        androidx.lifecycle.LiveDataAccess.setValue((LiveData) this.target, newValue);
    }

    /**
     * Reads the ids of tables marked invalidated in Room's modification log and, when any are
     * found, runs the cleanup statement. The caller in run wraps this in a transaction, so the
     * read and the cleanup commit together. The two asserts throw when this is called on the main
     * thread or inside a suspending transaction.
     */
    public final HashSet collectInvalidatedTableIds() {
        HashSet invalidatedTableIds = new HashSet();
        androidx.room.RoomDatabase roomDatabase = androidx.room.InvalidationTrackerAccess.getDatabase((androidx.room.InvalidationTracker) this.target);
        androidx.sqlite.db.SimpleSQLiteQuery selectQuery = new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        roomDatabase.assertNotMainThread();
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.getOpenHelper().getWritableDatabase().query(selectQuery);
        try {
            while (query.moveToNext()) {
                // Column 0 is taken as the table id. For example, rows with ids 2, 5 and 5 yield
                // the set {2, 5}.
                invalidatedTableIds.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            query.close();
        }
        // When nothing is invalidated, the cleanup write is skipped and an empty set is returned.
        if (!invalidatedTableIds.isEmpty()) {
            androidx.room.InvalidationTrackerAccess.getCleanupStatement((androidx.room.InvalidationTracker) this.target).executeUpdateDelete();
        }
        return invalidatedTableIds;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Back press can fail once the state is saved or the host is gone; those cases are ignored
                try {
                    androidx.activity.ComponentActivityAccess.superOnBackPressed((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    // Matching is on the exact message text. Any other IllegalStateException here,
                    // and any other NullPointerException below, is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
            case 1:
                // Resets the motion to its start, refreshes the item views and tells the adapter
                // the current index, all before the fling velocity is examined.
                Carousel carousel = (Carousel) this.target;
                androidx.constraintlayout.helper.widget.CarouselAccess.getMotionLayout(carousel).setProgress(0.0f);
                androidx.constraintlayout.helper.widget.CarouselAccess.updateItems(carousel);
                androidx.constraintlayout.helper.widget.CarouselAccess.getAdapter(carousel).onNewItem(androidx.constraintlayout.helper.widget.CarouselAccess.getIndex(carousel));
                float velocity = androidx.constraintlayout.helper.widget.CarouselAccess.getMotionLayout(carousel).getVelocity();
                // A follow-up animation is considered only in touch-up mode 2, above the velocity
                // threshold, and when the current index is not the last item.
                if (androidx.constraintlayout.helper.widget.CarouselAccess.getTouchUpMode(carousel) == 2 && velocity > androidx.constraintlayout.helper.widget.CarouselAccess.getVelocityThreshold(carousel) && androidx.constraintlayout.helper.widget.CarouselAccess.getIndex(carousel) < androidx.constraintlayout.helper.widget.CarouselAccess.getAdapter(carousel).count() - 1) {
                    // The velocity is scaled by the dampening factor. For example, 2.0 times 0.5
                    // gives 1.0 for the posted task.
                    float v = velocity * androidx.constraintlayout.helper.widget.CarouselAccess.getDampening(carousel);
                    // Nothing is posted when the carousel sits at index 0 after coming from a
                    // higher index.
                    if (androidx.constraintlayout.helper.widget.CarouselAccess.getIndex(carousel) != 0 || androidx.constraintlayout.helper.widget.CarouselAccess.getPreviousIndex(carousel) <= androidx.constraintlayout.helper.widget.CarouselAccess.getIndex(carousel)) {
                        int index = androidx.constraintlayout.helper.widget.CarouselAccess.getIndex(carousel);
                        if (index == androidx.constraintlayout.helper.widget.CarouselAccess.getAdapter(carousel).count() - 1 && androidx.constraintlayout.helper.widget.CarouselAccess.getPreviousIndex(carousel) < androidx.constraintlayout.helper.widget.CarouselAccess.getIndex(carousel)) {
                            return;
                        }
                        // Posting to the motion layout queues the task on that view's message
                        // queue instead of running it inside this call.
                        androidx.constraintlayout.helper.widget.CarouselAccess.getMotionLayout(carousel).post(new CarouselProgressTask(this, v));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((SheetState) this.target).setState(0);
                return;
            case 3:
                refreshBindings();
                return;
            case 4:
                dispatchPendingValue();
                return;
            case 5:
                // The media period releases its sample queues, then its extractor.
                ((androidx.media3.exoplayer.upstream.Loader.ReleaseCallback) this.target).onLoaderReleased();
                return;
            case 6:
                androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
                HashSet set = null;
                // The close lock is held across the checks and the read. The finally releases it
                // on every path, including the early return.
                Lock readLock = androidx.room.InvalidationTrackerAccess.getCloseLock(androidx.room.InvalidationTrackerAccess.getDatabase(tracker));
                readLock.lock();
                try {
                    // Skips the refresh when the tracker cannot initialize, when no refresh was
                    // pending, or when a transaction is already open. compareAndSet also clears
                    // the pending flag, so overlapping runs refresh only once.
                    if (!androidx.room.InvalidationTrackerAccess.ensureInitialization(tracker) || !tracker.getPendingRefresh().compareAndSet(true, false) || androidx.room.InvalidationTrackerAccess.getDatabase(tracker).getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    androidx.sqlite.db.SupportSQLiteDatabase db = androidx.room.InvalidationTrackerAccess.getDatabase(tracker).getOpenHelper().getWritableDatabase();
                    // The id read and the log cleanup share one transaction. It is marked
                    // successful only if collectInvalidatedTableIds returns without throwing.
                    db.beginTransaction();
                    try {
                        set = collectInvalidatedTableIds();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } catch (IllegalStateException | SQLiteException e3) {
                } finally {
                    readLock.unlock();
                }
                // A caught database error leaves set null, so no observer is notified on that run.
                // Notification happens after the close lock is released, under the observer map's
                // own lock.
                if (set != null && !set.isEmpty()) {
                    synchronized (androidx.room.InvalidationTrackerAccess.getObserverMap(tracker)) {
                        Iterator iterator = androidx.room.InvalidationTrackerAccess.getObserverMap((androidx.room.InvalidationTracker) this.target).iterator();
                        while (iterator.hasNext()) {
                            Map.Entry node = (Map.Entry) iterator.next();
                            // Every registered observer receives the same set of invalidated table
                            // ids.
                            androidx.room.InvalidationTrackerAccess.notifyByTableInvalidStatus(node.getValue(), set);
                        }
                        return;
                    }
                }
                return;
            case 7:
                ViewPager from = (ViewPager) this.target;
                // The scroll state is set to 0, ViewPager's idle value, before the pages are
                // populated again.
                androidx.viewpager.widget.ViewPagerAccess.setScrollState(from, 0);
                androidx.viewpager.widget.ViewPagerAccess.populate(from);
                return;
            case 8:
                ScheduledItem item = (ScheduledItem) this.target;
                // The item is handed back to the owner it records, so the owner's callback runs on
                // whichever thread runs this task.
                item.owner.onItemReady(item);
                return;
            case 9:
                // Drains the reference queue for as long as the thread runs
                com.bumptech.glide.load.engine.ActiveResourcesAccess.cleanReferenceQueue(this.target);
                return;
            case 10:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so observers added or removed
                // during onChanged do not disturb this loop.
                for (ListObserverBase observer : (CopyOnWriteArrayList<ListObserverBase>) ((PlaybackUpdateListenerStub) this.target).listener.listeners) {
                    observer.onChanged();
                }
                return;
            case 11:
                // Maps each regular file in the image directory, keyed by its name without ".jpg",
                // to its absolute path. A path that is not a directory, or an empty or failed
                // listing, leaves the map untouched.
                File rootDir = new File(StoragePaths.imageDirectory);
                if (rootDir.isDirectory()) {
                    File[] files = rootDir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            if (file != null && file.isFile()) {
                                // replace removes every ".jpg" in the name. For example,
                                // "cover.jpg" becomes "cover" and "a.jpg.jpg" becomes "a", while
                                // names without it are kept whole.
                                String fileName = file.getName().replace(".jpg", "");
                                if (fileName != null) {
                                    ((ImageFileCache) this.target).pathsByName.put(fileName, file.getAbsolutePath());
                                    file.getAbsolutePath();
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                PlaybackCallbackDispatcher dispatcher = (PlaybackCallbackDispatcher) this.target;
                // Each progress callback runs once per tick. The delayed message on the worker
                // handler is queued only after the loop finishes.
                for (PlaybackListener playbackCallback : (CopyOnWriteArrayList<PlaybackListener>) dispatcher.callbacks) {
                    playbackCallback.onProgressTick();
                }
                dispatcher.workerHandler.sendEmptyMessageDelayed(100, 10);
                return;
            case 13:
                PlayerManager playerManager = (PlayerManager) this.target;
                BasePlayer currentPlayer = playerManager.playerHolder.getPlayer();
                long currentPosition = currentPlayer.getCurrentPosition();
                // The duration is read from the player only while the stored value is not
                // positive, then reused on later runs.
                if (playerManager.duration <= 0) {
                    playerManager.duration = currentPlayer.getDuration();
                }
                // The reported position is capped at the duration. For example, 5200 against a
                // duration of 5000 reports 5000.
                long position = currentPosition > playerManager.duration ? playerManager.duration : currentPosition;
                AppVersionUtils.recordPosition(position);
                for (PlayerListener2 playerListener : (CopyOnWriteArrayList<PlayerListener2>) playerManager.listeners) {
                    // Each listener's exception is caught and printed, so the remaining listeners
                    // are still notified.
                    try {
                        playerListener.onPositionChanged(position);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                // When playback is stopped, the reset task is posted after resetDelay.
                if (playerManager.stopped) {
                    playerManager.handler.postDelayed(playerManager.resetTask, playerManager.resetDelay);
                    return;
                }
                return;
            case 14:
                // Fetches the deferred deep link once, giving up after a limited number of attempts
                AnalyticsEventLogger eventLogger = (AnalyticsEventLogger) this.target;
                // Must run on the measurement worker thread. It fetches the deferred deep link at
                // most once: it counts an attempt, gives up for good after too many attempts,
                // resolves an advertising id, checks the collection setting and the network, then
                // posts a URL fetch.
                eventLogger.checkOnWorkerThread();
                MeasurementComponent component = (MeasurementComponent) eventLogger.component;
                MeasurementComponent.requireInitialized(component.preferences);
                if (!component.preferences.deepLinkRetrieved.getValue()) {
                    MeasurementComponent.requireInitialized(component.preferences);
                    // The count is increased before the limit check. A stored 5 becomes 6 and
                    // marks the link as retrieved without fetching, while stored values 0 to 4 go
                    // on, which gives five attempts.
                    long retries = component.preferences.deepLinkRetryCount.get();
                    MeasurementComponent.requireInitialized(component.preferences);
                    component.preferences.deepLinkRetryCount.set(1 + retries);
                    if (retries >= 5) {
                        MeasurementComponent.requireInitialized(component.logger);
                        component.logger.warn.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        MeasurementComponent.requireInitialized(component.preferences);
                        component.preferences.deepLinkRetrieved.setValue(true);
                        return;
                    }
                    MeasurementComponent.requireInitialized(component.scheduler);
                    component.scheduler.checkOnWorkerThread();
                    NetworkFetcher fetcher = component.networkFetcher;
                    MeasurementComponent.requireInitialized(fetcher);
                    MeasurementComponent.requireInitialized(fetcher);
                    String appId = component.getAppMetadata().getGmpAppId();
                    MeasurementComponent.requireInitialized(component.preferences);
                    component.preferences.checkOnWorkerThread();
                    MeasurementComponent prefsComponent = (MeasurementComponent) component.preferences.owner;
                    long currentElapsedRealtime = SystemClock.elapsedRealtime();
                    String cachedAdId = component.preferences.adId;
                    Pair adIdResult;
                    // A cached ad id is reused until adIdExpiry. Otherwise the expiry moves to now
                    // plus the configured cache time before the lookup, so a failed lookup, which
                    // caches "", is not repeated until then either.
                    if (cachedAdId != null && currentElapsedRealtime < component.preferences.adIdExpiry) {
                        adIdResult = new Pair<>(cachedAdId, component.preferences.limitAdTracking);
                    } else {
                        component.preferences.adIdExpiry = prefsComponent.config.getLong(appId, ConfigKeys.adIdCacheTime) + currentElapsedRealtime;
                        try {
                            com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adIdInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(prefsComponent.context);
                            // The id is reset to empty before the lookup, so a null id or an
                            // exception leaves "" instead of an older value. limitAdTracking keeps
                            // its previous value when the lookup throws.
                            component.preferences.adId = "";
                            String id = adIdInfo.getId();
                            if (id != null) {
                                component.preferences.adId = id;
                            }
                            component.preferences.limitAdTracking = adIdInfo.isLimitAdTrackingEnabled();
                        } catch (Exception e) {
                            MeasurementComponent.requireInitialized(prefsComponent.logger);
                            prefsComponent.logger.debug.log(e, "Unable to get advertising id");
                            component.preferences.adId = "";
                        }
                        adIdResult = new Pair<>(component.preferences.adId, component.preferences.limitAdTracking);
                    }
                    Boolean collectionFlag = component.config.getBooleanSetting("google_analytics_adid_collection_enabled");
                    int adIdCollectionEnabled;
                    // A missing setting counts as enabled. Only an explicit false turns off ad id
                    // collection.
                    if (collectionFlag == null || collectionFlag.booleanValue()) {
                        adIdCollectionEnabled = 1;
                    } else {
                        adIdCollectionEnabled = 0;
                    }
                    // The fetch needs collection enabled, ad tracking not limited and a non-empty
                    // id. Otherwise the run logs and returns, with the attempt already counted.
                    if (adIdCollectionEnabled != 0 && !((Boolean) adIdResult.second).booleanValue() && !TextUtils.isEmpty((CharSequence) adIdResult.first)) {
                        MeasurementComponent.requireInitialized(fetcher);
                        fetcher.checkInitialized();
                        MeasurementComponent fetcherComponent = (MeasurementComponent) fetcher.component;
                        NetworkInfo networkInfo = null;
                        ConnectivityManager connectivityManager = (ConnectivityManager) fetcherComponent.context.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            try {
                                // A SecurityException here is handled like having no network.
                                networkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                            }
                        }
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            MeasurementComponent.requireInitialized(component.logger);
                            component.logger.warn.log("Network is not available for Deferred Deep Link request. Skipping");
                            return;
                        }
                        RandomProvider deferredDeepLinkResolver = component.utils;
                        MeasurementComponent.requireInitialized(deferredDeepLinkResolver);
                        ((MeasurementComponent) component.getAppMetadata().owner).config.getVersion();
                        // Assuming no concurrent update, the count minus one equals the value read
                        // before this run's increment, for example 0 on the first attempt.
                        URL url = deferredDeepLinkResolver.buildDeferredDeepLinkUrl(component.preferences.deepLinkRetryCount.get() - 1, appId, (String) adIdResult.first);
                        // A null URL ends the run without a fetch, and the attempt stays counted.
                        if (url != null) {
                            MeasurementComponent.requireInitialized(fetcher);
                            DeepLinkFetchCallback callback = new DeepLinkFetchCallback(21, component);
                            fetcher.checkOnWorkerThread();
                            fetcher.checkInitialized();
                            WorkerScheduler serviceLifecycle = fetcherComponent.scheduler;
                            MeasurementComponent.requireInitialized(serviceLifecycle);
                            // The fetch runs as a separate task on the scheduler, with the
                            // callback passed along to it.
                            serviceLifecycle.post(new UrlFetchTask(fetcher, appId, url, callback));
                        }
                        return;
                    }
                    MeasurementComponent.requireInitialized(component.logger);
                    component.logger.debug.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                    return;
                }
                MeasurementComponent.requireInitialized(component.logger);
                component.logger.debug.log("Deferred Deep Link already retrieved. Not fetching again.");
                return;
            case 15:
                ((PendingStateHolder) this.target).pendingValue = null;
                return;
            case 16:
                BottomSheetStateUpdater bottomSheetStateUpdater = (BottomSheetStateUpdater) this.target;
                bottomSheetStateUpdater.scheduled = false;
                // While the drag helper is still settling, setState is called again with the
                // pending state. Once settling stops, a sheet still in state 2 is set directly to
                // the pending state.
                if (com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.getViewDragHelper((BottomSheetBehavior) bottomSheetStateUpdater.target) != null && com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.getViewDragHelper((BottomSheetBehavior) bottomSheetStateUpdater.target).continueSettling(true)) {
                    bottomSheetStateUpdater.setState(bottomSheetStateUpdater.pendingState);
                    return;
                } else if (com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.getState((BottomSheetBehavior) bottomSheetStateUpdater.target) == 2) {
                    com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.setStateInternal((BottomSheetBehavior) bottomSheetStateUpdater.target, bottomSheetStateUpdater.pendingState);
                    return;
                } else {
                    return;
                }
            case 17:
                ((ThreadLocal) ((AppStateHolder) this.target).store).set(Boolean.TRUE);
                return;
            case 18:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // If this runs before onCreateTime is recorded, the start is flagged as coming
                // from the background. Otherwise nothing changes.
                if (appStartTrace.onCreateTime == null) {
                    appStartTrace.isStartedFromBackground = true;
                    return;
                }
                return;
            case 19:
                DownloadDispatcherHelper downloadDispatcherHelper = (DownloadDispatcherHelper) this.target;
                Long startTime = StartupCostTimesUtils.appStartTime;
                if (startTime != null) {
                    startTime.longValue();
                } else {
                    System.nanoTime();
                }
                Collection collection = StartupCostTimesUtils.costTimesMap.values();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collection, "StartupCostTimesUtils.costTimesMap.values");
                List list = CollectionHelpers.toList(collection);
                downloadDispatcherHelper.getClass();
                list.toString();
                SystemUtils.flushLogs();
                return;
            default:
                // Evicts workers whose expiration time has passed
                PeriodicExecutor pool = (PeriodicExecutor) this.target;
                ConcurrentLinkedQueue pending = pool.pending;
                if (!pending.isEmpty()) {
                    long nanoTime = System.nanoTime();
                    for (CachedWorker worker : (ConcurrentLinkedQueue<CachedWorker>) pending) {
                        // The scan stops at the first worker that has not expired, so expired
                        // workers queued behind it wait for a later run.
                        if (worker.expirationTime <= nanoTime) {
                            // The subscription is removed only when this call actually took the
                            // worker off the queue, so a worker removed concurrently is not
                            // removed from the subscriptions twice.
                            if (pending.remove(worker)) {
                                pool.subscriptions.remove(worker);
                            }
                        } else {
                            return;
                        }
                    }
                }
                return;
        }
    }
}
