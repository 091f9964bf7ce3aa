/*
 * Runs one of many unrelated jobs from a single Runnable. The int kind, fixed at construction,
 * picks a branch in run(), and target and payload are two untyped arguments that the branch casts
 * to the types it needs. The branches cover playlist observer callbacks, a zero-volume prompt,
 * Firebase Analytics event logging, routing a launch intent into the main activity, measurement
 * and upload-service startup, calls to a measurement service proxy, Play services Task
 * continuations and listeners, a resource-ready callback that uses Glide's DataSource, and
 * draining an event queue. Each kind must be given target and payload of the matching types, or
 * run() fails with a ClassCastException.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.fcm.model.SongInfo;
import com.tordevio.larkplayer.gui.dialogs.PlaySimultaneouslyDialog;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several tasks; {@code kind} selects which one.
 */
public final class AppTaskRunner implements Runnable {

    /**
     * Selects the branch in run(). It is final, so an instance performs the same job every time it
     * runs; kinds outside 0 to 25, including the 26 set by the dispatcher constructor, fall to the
     * default branch.
     */
    public final int kind;
    /**
     * First job argument, whose type depends on kind: for example a Context for kind 5, a Bundle
     * for kind 6, an Intent for kind 7, and a CallbackEntry for kinds 18, 20, 21 and 22.
     */
    public final Object target;
    /**
     * Second job argument. For the dispatcher kind it is this runner's own MessageQueue2, shared
     * by every enqueue() call and every run() on the instance.
     */
    public final Object payload;

    /**
     * Stores the three values as given; the caller must choose target and payload types that match
     * what the chosen branch casts them to.
     */
    public AppTaskRunner(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same three fields with the parameters in the reverse order. Java picks between this and the
     * other general constructor by whether the int comes first or last.
     */
    public AppTaskRunner(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 16, whose branch adds the runnable to the service's pending list on the worker
     * thread and then asks the service to process that list.
     */
    public AppTaskRunner(AnalyticsService service, Runnable runnable) {
        this.kind = 16;
        this.target = service;
        this.payload = runnable;
    }

    /**
     * Fixes kind 26 with a new, empty queue. No case matches 26, so each run() reaches the default
     * branch and delivers exactly one post that enqueue() has queued.
     */
    public AppTaskRunner(EventDispatcher dispatcher) {
        this.kind = 26;
        this.target = dispatcher;
        this.payload = new MessageQueue2();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Lowers the calling thread's priority to 10 on Android's nice scale, where larger
                // values mean lower priority than the default of 0. The thread keeps this setting
                // after the runnable returns, because nothing restores it.
                android.os.Process.setThreadPriority(10);
                ((Runnable) payload).run();
                return;
            }

            case 1:
                // Delivers a loaded resource to one request; see notifyListeners for the lock
                // order and the check that the request is still registered.
                notifyListeners();
                return;

            case 2: {
                NamedThreadFactory factory = (NamedThreadFactory) target;
                // With the factory's daemon flag set, installs a StrictMode policy that kills the
                // process on any network access from this thread. The policy stays on the thread
                // for all later work it runs.
                if (factory.daemon) {
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable th) {
                    // Anything the task throws, including Errors, goes to the factory's policy
                    // instead of leaving run() directly.
                    factory.policy.propagateError(th);
                }
                return;
            }

            case 3:
                // The listener list is copy-on-write, so the loop walks a snapshot taken when
                // iteration starts. A listener may add or remove listeners inside onChanged
                // without a ConcurrentModificationException, and such changes apply only to later
                // notifications.
                for (ListObserverBase listener : (CopyOnWriteArrayList<ListObserverBase>) ((PlaybackUpdateListenerStub) target).listener.listeners) {
                    listener.onChanged();
                }
                return;

            case 4:
                // Same snapshot iteration as the branch above, but each listener receives the
                // payload as the new list.
                for (ListObserverBase listener : (CopyOnWriteArrayList<ListObserverBase>) ((PlaybackUpdateListenerStub) target).listener.listeners) {
                    listener.onListChanged((List) payload);
                }
                return;

            case 5: {
                // The prompt needs three things together: the video is not muted, the static flag
                // shows no earlier prompt in this process, and volume stream 3, the music stream
                // in Android's AudioManager constants, is at 0. "audio" is the name of the audio
                // system service.
                if (!((VideoPlayInfo) payload).isMuted && !Checks.volumePromptShown && ((AudioManager) ((Context) target)
                        .getSystemService("audio")).getStreamVolume(3) == 0) {
                    // Posts a kind 14 UpdateTask that wraps this runner to the main thread. The
                    // exposure event below is reported on the current thread without waiting for
                    // that post to run.
                    MainThreadExecutor.post(new UpdateTask(14, this));
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Exposure";
                    event.setAction("volume_adjust_prompt");
                    event.report();
                    // Set only after reporting. The flag is static, so once any instance has
                    // fired, every later run of this branch skips the prompt until the process
                    // restarts.
                    Checks.volumePromptShown = true;
                }
                return;
            }
            case 6: {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(LarkPlayerApplication.appContext);
                String eventPrefix = (String) payload;
                Bundle bundle = (Bundle) target;
                // The event name joins the prefix and the bundle's content_type with an
                // underscore. A prefix "click" with content_type "song" logs "click_song", and a
                // bundle without content_type gives "click_null", because getString returns null
                // and string concatenation prints it as null.
                String eventName = eventPrefix + "_" + bundle.getString("content_type");
                instance.logEvent(eventName, bundle);
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) payload;
                // The intent is tried in order: as a shortcut, then as a playlist to open, then as
                // a song_info JSON extra, and last as a return from picture-in-picture. Each step
                // runs only when every earlier step did not handle the intent.
                if (!ExternalIntentRouter.handleShortcut(mainActivity)) {
                    Intent intent = (Intent) target;
                    if (!ExternalIntentRouter.openPlaylistFromIntent(mainActivity, intent, true)) {
                        String stringExtra = intent.getStringExtra("song_info");
                        // When the extra is absent, Gson returns null for a null JSON string, so
                        // control moves to the picture-in-picture check instead of failing.
                        SongInfo songInfo = GsonHolder.gson.fromJson(stringExtra, SongInfo.class);
                        if (songInfo != null) {
                            String stringExtra2 = intent.getStringExtra("report_meta");
                            SystemUtils.prepare();
                            songInfo.setReportMeta(stringExtra2);
                            String stringExtra3 = intent.getStringExtra("key_source");
                            // The current-playlist event goes out before playback starts. The
                            // song's music id and title serve as the playlist id and name, and
                            // key_source serves as its source.
                            CurrentPlayListUpdateEvent currentPlayListUpdateEvent = new CurrentPlayListUpdateEvent();
                            currentPlayListUpdateEvent.playlistSource = stringExtra3;
                            currentPlayListUpdateEvent.playlistId = songInfo.getMusicId();
                            currentPlayListUpdateEvent.playlistName = songInfo.getTitle();
                            SystemUtils.postEvent(currentPlayListUpdateEvent);
                            MediaWrapper mediaWrapper = songInfo.transformToMediaWrapper();
                            mediaWrapper.sourceName = stringExtra3;
                            mediaWrapper.sourceId = intent.getStringExtra("key_source_id");
                            // The media wrapper carries the same key_source as the event, plus
                            // key_source_id, so playback and playlist report the same origin.
                            PlaybackManager2.playMedia(mediaWrapper, true);
                            // Only when auto-play applies to this activity is the player marked
                            // persistent and the auto-play path logged.
                            if (AppVersionUtils.shouldAutoPlay(mainActivity)) {
                                PlaybackManager2.setPersistent(true);
                                DebugLog.log(1, "MainActivity#donPlayAndOther", false);
                            }
                            boolean simultaneousPlay = PlaySimultaneouslyDialog.isShowing;
                            ModalHandler.showSimultaneouDialog();
                            NavigationUtils.startMainActivity(mainActivity);
                        } else if (Intrinsics.areEqual("video_return_from_pip", intent.getType())) {
                            NavigationUtils.playVideoUri(null, mainActivity);
                        }
                    }
                }
                return;
            }
            case 8: {
                Refreshable refreshable = (Refreshable) payload;
                ((zzi) target).a();
                refreshable.refresh();
                return;
            }

            case 9:
                ((AppComponentProvider) payload).ensureAlive();
                // Called on the main thread, the branch only reposts this same runner to the
                // provider's scheduler and returns. The delayed task therefore runs when the
                // repost reaches that scheduler, on a thread other than the main one.
                if (StateHolderRegistry.isMainThread()) {
                    ((AppComponentProvider) payload).getScheduler().post(this);
                    return;
                }
                // scheduledAt is read and then reset to 0 before execute(). A second run for the
                // same task finds 0 and does nothing, so a task posted twice executes once.
                boolean wasScheduled = ((DelayedTask) target).scheduledAt != 0L;
                ((DelayedTask) target).scheduledAt = 0L;
                if (wasScheduled) {
                    ((DelayedTask) target).execute();
                }
                return;

            case 10: {
                MeasurementComponent component = (MeasurementComponent) target;
                InitParams params = (InitParams) payload;

                WorkerScheduler scheduler = component.scheduler;
                // All of the initialization below must run on the scheduler's worker thread, and
                // the scheduler must already be initialized.
                MeasurementComponent.requireInitialized(scheduler);
                scheduler.checkOnWorkerThread();

                ComponentCache config = component.config;

                // Each new sub-component is set up before it is stored on the component, in this
                // order: event store, app metadata, network fetcher, service client. Later steps
                // read them back from the component, so this order matters.
                EventStore eventStore = new EventStore(component);
                eventStore.setUp();
                component.eventStore = eventStore;

                AppMetadataStore metadata = new AppMetadataStore(component, params.appInfo);
                metadata.initialize();
                component.appMetadata = metadata;

                NetworkFetcher networkMonitor = new NetworkFetcher(component);
                networkMonitor.initialize();
                component.networkFetcher = networkMonitor;

                MeasurementEvents serviceClient = new MeasurementEvents(component);
                serviceClient.initialize();
                component.serviceClient = serviceClient;

                RandomProvider utils = component.utils;

                // Utils, preferences and app metadata each start the same way: throw if already
                // started, prepare, report to the owner through onComponentInitialized, then set
                // started. Running this branch a second time on the same component therefore
                // throws IllegalStateException here.
                if (utils.started) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                utils.prepareUtils();
                ((MeasurementComponent) utils.owner).onComponentInitialized();
                utils.started = true;

                PersistentConfig persistentConfig = component.preferences;

                if (persistentConfig.started) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                persistentConfig.preparePreferences();
                ((MeasurementComponent) persistentConfig.owner).onComponentInitialized();
                persistentConfig.started = true;

                AppMetadataStore storedMetadata = component.appMetadata;

                if (storedMetadata.started) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                storedMetadata.prepareMetadata();
                ((MeasurementComponent) storedMetadata.owner).onComponentInitialized();
                storedMetadata.started = true;

                LogContext logger = component.logger;
                MeasurementComponent.requireInitialized(logger);
                config.getVersion();
                Long version = 61000L;
                LogChannel info = logger.info;
                // Logs the fixed version number held in the local below, not the value
                // getVersion() returns, which is discarded.
                info.log(version, "App measurement initialized, version");
                MeasurementComponent.requireInitialized(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");

                String debugAppId = metadata.getDebugAppId();

                // The debug hints appear only when no explicit app id is set. The enable command
                // is printed unless the system property debug.firebase.analytics.app already
                // equals the metadata's debug app id. A null id is printed as the text "null" by
                // String.valueOf.
                if (TextUtils.isEmpty(component.explicitAppId)) {
                    if (TextUtils.isEmpty(debugAppId) || !((MeasurementComponent) utils.owner).config.getSystemProperty("debug.firebase.analytics.app")
                            .equals(debugAppId)) {
                        MeasurementComponent.requireInitialized(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(debugAppId)));
                    } else {
                        MeasurementComponent.requireInitialized(logger);
                        info.log(
                                "Faster debug mode event logging enabled. To disable, run:\n" +
                                        "  adb shell setprop debug.firebase.analytics.app .none.");
                    }
                }

                MeasurementComponent.requireInitialized(logger);
                logger.debug.log("Debug-level message logging enabled");

                // Compares how many components were expected with how many reported through
                // onComponentInitialized. A mismatch is only logged, and startup goes on to set
                // initialized.
                int expectedComponents = component.expectedComponents;
                AtomicInteger initializedComponents = component.initializedComponents;
                if (expectedComponents != initializedComponents.get()) {
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log(component.expectedComponents, "Not all components initialized", initializedComponents.get());
                }

                component.initialized = true;
                zzcl initialization = params.initialization;
                WorkerScheduler workerScheduler = component.scheduler;
                MeasurementComponent.requireInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                PersistentConfig preferences = component.preferences;
                MeasurementComponent.requireInitialized(preferences);
                ConsentSettings consent = preferences.getConsent();
                preferences.checkOnWorkerThread();
                // Reads the last stored consent source, with 100 when none has been stored.
                int consentSource = preferences.getPrefs().getInt("consent_source", 100);
                ComponentCache settings = component.config;
                Object settingsOwner = settings.owner;
                Boolean adStorage = settings.getBooleanSetting("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = settings.getBooleanSetting("google_analytics_default_allow_analytics_storage");
                long startTime = component.startTime;
                AnalyticsEventLogger consentManager = component.eventLogger;
                int source;
                ConsentSettings defaults;

                // Manifest defaults win when at least one of the two storage flags is set and the
                // preferences allow overriding at -10. For example, ad storage true with analytics
                // storage unset gives defaults of (true, null) at source -10, which are applied
                // below.
                if (adStorage == null && analyticsStorage == null || !preferences.canOverride(-10)) {
                    boolean gmpAppIdMissing = TextUtils.isEmpty(component.getAppMetadata().getGmpAppId());
                    // Source starts at 30. It keeps that value only on the path that builds
                    // non-default settings from the initialization bundle.
                    source = 30;
                    if (!gmpAppIdMissing &&
                            (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        MeasurementComponent.requireInitialized(consentManager);
                        consentManager.applyConsent(ConsentSettings.DEFAULT, -10, startTime);
                        defaults = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(component.getAppMetadata().getGmpAppId()) && initialization != null) {
                        Bundle bundle = initialization.zzg;
                        if (bundle != null && preferences.canOverride(30)) {
                            defaults = ConsentSettings.fromBundle(bundle);
                            if (defaults.equals(ConsentSettings.DEFAULT)) {
                                defaults = null;
                                source = 100;
                            }
                        } else {
                            defaults = null;
                            source = 100;
                        }
                    } else {
                        defaults = null;
                        source = 100;
                    }
                } else {
                    defaults = new ConsentSettings(adStorage, analyticsStorage);
                    source = -10;
                }

                // Only non-null defaults are applied, and they then replace the consent read from
                // preferences. On every path, updateConsent receives the resulting consent.
                if (defaults != null) {
                    MeasurementComponent.requireInitialized(consentManager);
                    consentManager.applyConsent(defaults, source, startTime);
                    consent = defaults;
                }

                MeasurementComponent.requireInitialized(consentManager);
                consentManager.updateConsent(consent);

                LongPreference firstOpenTime = preferences.firstOpenTime;
                long firstOpen = firstOpenTime.get();
                LogContext log = component.logger;
                // The first open time is written only while the stored value is still 0, and it
                // uses the component's start time, not the current clock.
                if (firstOpen == 0L) {
                    MeasurementComponent.requireInitialized(log);
                    Long firstOpenValue = startTime;
                    log.verbose.log(firstOpenValue, "Persisting first open");
                    firstOpenTime.set(startTime);
                }

                MeasurementComponent.requireInitialized(consentManager);
                SessionState diagnostics = consentManager.sessionState;
                // Pending diagnostics are cleared only when the session came from an intent and
                // the campaign should be logged.
                if (diagnostics.fromIntent() && diagnostics.shouldLogCampaign()) {
                    PersistentConfig ownerPreferences = diagnostics.component.preferences;
                    MeasurementComponent.requireInitialized(ownerPreferences);
                    ownerPreferences.pendingDiagnostics.set(null);
                }

                // When uploading is not ready, nothing else is set up. The branch only logs errors
                // for missing permissions and registrations, and only when measurement is enabled;
                // the setup-complete flag is still set at the end.
                boolean uploadReady = component.isUploadReady();
                RandomProvider utilsCheck = component.utils;
                if (!uploadReady) {
                    if (component.isMeasurementEnabled()) {
                        MeasurementComponent.requireInitialized(utilsCheck);
                        if (!utilsCheck.hasPermission("android.permission.INTERNET")) {
                            MeasurementComponent.requireInitialized(log);
                            log.error.log("App is missing INTERNET permission");
                        }
                        if (!utilsCheck.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementComponent.requireInitialized(log);
                            log.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = component.context;
                        // The receiver and service registration checks are skipped for instant
                        // apps and when the settings mark the service side.
                        if (!com.google.android.gms.common.wrappers.Wrappers.packageManager(context).isCallerInstantApp() && !settings.isServiceSide()) {
                            if (!RandomProvider.isReceiverEnabled(context)) {
                                MeasurementComponent.requireInitialized(log);
                                log.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!RandomProvider.isServiceEnabled(context)) {
                                MeasurementComponent.requireInitialized(log);
                                log.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementComponent.requireInitialized(log);
                        log.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean isEmpty = TextUtils.isEmpty(component.getAppMetadata().getGmpAppId());
                    StringPreference instanceId = preferences.instanceId;
                    // The labeled block lets the break skip the stored-id comparison and its
                    // writes when both the GMP app id and the AdMob app id are empty.
                    appIdCheck:
                    {
                        // Skip the app id comparison when neither a GMP nor an AdMob app id is known.
                        if (isEmpty) {
                            AppMetadataStore current = component.getAppMetadata();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.adMobAppId)) {
                                break appIdCheck;
                            }
                        }
                        MeasurementComponent.requireInitialized(utilsCheck);
                        String gmpAppId = component.getAppMetadata().getGmpAppId();
                        preferences.checkOnWorkerThread();
                        String string = preferences.getPrefs().getString("gmp_app_id", null);
                        AppMetadataStore currentMetadata = component.getAppMetadata();
                        currentMetadata.checkInitialized();
                        String adMobAppId = currentMetadata.adMobAppId;
                        preferences.checkOnWorkerThread();
                        String string2 = preferences.getPrefs().getString("admob_app_id", null);
                        utilsCheck.getClass();
                        // A change in either id resets the stored state. All preferences are
                        // cleared except measurement_enabled, which is read beforehand and written
                        // back when present. Analytics data is reset, the service client
                        // reconnects, the first open time restarts at the start time, and the
                        // instance id is dropped.
                        if (RandomProvider.appIdChanged(gmpAppId, string, adMobAppId, string2)) {
                            MeasurementComponent.requireInitialized(log);
                            log.info.log(
                                    "Rechecking which service to use due to a GMP App Id change");
                            preferences.checkOnWorkerThread();
                            preferences.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            if (preferences.getPrefs().contains("measurement_enabled")) {
                                measurementEnabled = preferences.getPrefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor edit = preferences.getPrefs().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                preferences.setMeasurementEnabled(measurementEnabled);
                            }
                            component.getStateStore().resetAnalyticsData();
                            component.serviceClient.disconnect();
                            component.serviceClient.reconnect();
                            firstOpenTime.set(startTime);
                            instanceId.set(null);
                        }
                        // The current ids are stored whether or not they changed, so the next
                        // startup compares against these values.
                        String newGmpAppId = component.getAppMetadata().getGmpAppId();
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor edit = preferences.getPrefs().edit();
                        edit.putString("gmp_app_id", newGmpAppId);
                        edit.apply();
                        AppMetadataStore latestMetadata = component.getAppMetadata();
                        latestMetadata.checkInitialized();
                        String newAdMobAppId = latestMetadata.adMobAppId;
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor edit2 = preferences.getPrefs().edit();
                        edit2.putString("admob_app_id", newAdMobAppId);
                        edit2.apply();
                    }
                    // Without analytics-storage consent the stored instance id is cleared. The
                    // consent manager then caches whatever remains, which may be null.
                    if (!preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instanceId.set(null);
                    }

                    MeasurementComponent.requireInitialized(consentManager);
                    String storedInstanceId = instanceId.get();
                    consentManager.cachedInstanceId.set(storedInstanceId);

                    ((MediaMarker) MemoizedSupplier3.INSTANCE.delegate.get()).getClass();

                    // When rollouts are enabled but the Remote Config class cannot be loaded, any
                    // non-empty stored rollout state is cleared with a warning.
                    if (settings.isEnabled(null, ConfigKeys.remoteConfigRollouts)) {
                        MeasurementComponent.requireInitialized(utilsCheck);
                        try {
                            ((MeasurementComponent) utilsCheck.owner).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            StringPreference rolloutState = preferences.rolloutState;
                            if (!TextUtils.isEmpty(rolloutState.get())) {
                                MeasurementComponent.requireInitialized(log);
                                log.warn.log("Remote config removed with active feature rollouts");
                                rolloutState.set(null);
                            }
                        }
                    }

                    // With neither app id, setup is marked complete and the branch returns early.
                    // Collection, the app-start call and the app-instance-id request are all
                    // skipped.
                    if (TextUtils.isEmpty(component.getAppMetadata().getGmpAppId())) {
                        AppMetadataStore appMetadata = component.getAppMetadata();
                        appMetadata.checkInitialized();
                        if (TextUtils.isEmpty(appMetadata.adMobAppId)) {
                            preferences.setupComplete.setValue(true);
                            return;
                        }
                    }

                    boolean enabled = component.isMeasurementEnabled();
                    SharedPreferences sharedPreferences = preferences.sharedPrefs;
                    // Deferred collection is written only when it was never stored and the
                    // settings give no default. It is set to the opposite of measurement enabled,
                    // so disabled measurement defers collection.
                    if ((sharedPreferences == null || !sharedPreferences.contains(
                            "deferred_analytics_collection")) && !settings.isDeferredCollectionDefault()) {
                        preferences.setDeferredCollection(!enabled);
                    }

                    if (enabled) {
                        MeasurementComponent.requireInitialized(consentManager);
                        consentManager.startCollection();
                    }

                    MeasurementHost host = component.measurementHost;
                    MeasurementComponent.requireInitialized(host);
                    host.activityTracker.onAppStart();

                    // Requests the app instance id into a new, unread reference. It then enqueues
                    // a kind 6 service call carrying app info and the stored default event
                    // parameters.
                    component.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                    MeasurementEvents client = component.getServiceClient();
                    Bundle eventParams = preferences.defaultEventParams.get();
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    zzp appInfo = client.buildAppInfo(false);
                    client.enqueue(new androidx.fragment.app.MeasurementServiceCall(6, client, appInfo, eventParams));
                }

                // Reached from both the not-ready and the ready paths, except for the early return
                // above, so waiters are always released.
                preferences.setupComplete.setValue(true);
                return;

            }

            case 11: {
                MeasurementBinder binder = (MeasurementBinder) target;
                // Checks that the engine is initialized before passing it the launch app info.
                binder.engine.verifyInitialized();
                binder.engine.onAppLaunch((zzp) payload);
                return;
            }

            case 12: {
                MeasurementEvents client = ((MeasurementDynamiteService) target).component.getServiceClient();
                ServiceCallback callback = (ServiceCallback) payload;
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzp appInfo = client.buildAppInfo(false);
                // Builds the app info on the worker thread and queues a kind 5 service call
                // carrying the caller's callback, instead of calling the service directly.
                client.enqueue(new androidx.fragment.app.MeasurementServiceCall(5, client, appInfo, callback));
                return;
            }

            case 13: {
                MeasurementEvents client = (MeasurementEvents) target;
                MeasurementServiceProxy proxy = client.proxy;
                // Without a connected proxy, the launch is dropped and only logged.
                if (proxy == null) {
                    LogContext logger = ((MeasurementComponent) client.owner).logger;
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log("Discarding data. Failed to send app launch");
                } else {
                    try {
                        Checks.checkNotNull((zzp) payload);

                        // The order here is: send the launch, record it in the state store, flush
                        // calls queued for the proxy, then restart the idle timeout. A
                        // RemoteException skips every remaining step and is logged, not rethrown.
                        proxy.sendAppLaunch((zzp) payload);
                        ((MeasurementComponent) ((MeasurementEvents) target).owner).getStateStore().onAppLaunch();
                        ((MeasurementEvents) target).sendQueued(proxy, null, (zzp) payload);
                        ((MeasurementEvents) target).scheduleIdleTimeout();
                    } catch (RemoteException e) {
                        LogContext logger = ((MeasurementComponent) client.owner).logger;
                        MeasurementComponent.requireInitialized(logger);
                        logger.error.log(e, "Failed to send app launch to the service");
                    }
                }
                return;
            }

            case 14: {
                MeasurementEvents client = (MeasurementEvents) target;
                MeasurementServiceProxy proxy = client.proxy;
                Object owner = client.owner;
                if (proxy == null) {
                    LogContext logger = ((MeasurementComponent) owner).logger;
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenHolder screen = (ScreenHolder) payload;

                        // A null screen still sends a call, with null name and class, screen id 0
                        // and the package name, so the service sees that no screen is current.
                        if (screen != null) {
                            sendCurrentScreen(proxy, screen, owner);
                        } else {
                            proxy.sendCurrentScreen(null, null, 0L,
                                    ((MeasurementComponent) owner).context.getPackageName());
                        }

                        ((MeasurementEvents) target).scheduleIdleTimeout();
                    } catch (RemoteException e) {
                        LogContext logger = ((MeasurementComponent) client.owner).logger;
                        MeasurementComponent.requireInitialized(logger);
                        logger.error.log(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }

            case 15:
                // Installs the bound proxy on the client; see onServiceConnected.
                onServiceConnected();
                return;

            case 16: {
                AnalyticsService service = (AnalyticsService) target;
                service.verifyInitialized();

                Runnable runnable = (Runnable) payload;

                service.getScheduler().checkOnWorkerThread();
                // The pending list is created lazily on first use, on the worker thread checked
                // just above.
                if (service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList<>();
                }

                service.pendingTasks.add(runnable);
                // The new runnable is added before processing, so processPending can see it in
                // this same call.
                service.processPending();
                return;
            }

            case 17: {
                AnalyticsService service = (AnalyticsService) target;

                service.getScheduler().checkOnWorkerThread();
                // Upload components are built in order on the worker thread: rate limiter,
                // database, settings source, session store, upload scheduler, data store, session
                // manager, uploader. Each is initialized before it is stored.
                service.rateLimiter = new RateLimiter(service);

                EventDatabase database = new EventDatabase(service);
                database.initialize();
                service.database = database;

                ComponentCache config = service.getConfig();
                ComponentCache.Source settingsSource = service.settingsSource;
                Checks.checkNotNull(settingsSource);
                config.source = settingsSource;

                SessionStore sessionStore = new SessionStore(service);
                sessionStore.initialize();
                service.sessionStore = sessionStore;

                UploadScheduler uploadScheduler = new UploadScheduler(service);
                uploadScheduler.initialize();
                service.uploadScheduler = uploadScheduler;

                EventDataStore dataStore = new EventDataStore(service);
                dataStore.initialize();
                service.dataStore = dataStore;

                SessionManager sessionManager = new SessionManager(service);
                sessionManager.initialize();
                service.sessionManager = sessionManager;

                service.uploader = new Uploader(service);
                // A count mismatch is only logged; startup still sets initialized and continues.
                if (service.createdCount != service.initializedCount) {
                    service.getLogger().error.log(service.createdCount, "Not all upload components initialized", service.initializedCount);
                }
                service.initialized = true;
                service.getScheduler().checkOnWorkerThread();

                EventDatabase currentDatabase = service.database;
                AnalyticsService.requireInitialized(currentDatabase);
                currentDatabase.cleanUp();

                // The first open time is set only while it is 0, using the wall clock from
                // System.currentTimeMillis.
                if (service.sessionStore.firstOpenTime.get() == 0L) {
                    LongPreference firstOpenTime = service.sessionStore.firstOpenTime;
                    ((DefaultClock) service.getClock()).getClass();
                    firstOpenTime.set(System.currentTimeMillis());
                }

                // Uploads start only after the database cleanup and the first-open check above.
                service.startUploads();
                return;
            }

            case 18: {
                // A canceled source cancels the callback task without calling the continuation.
                if (((CompletableTask) payload).canceled) {
                    ((CompletableTask) ((CallbackEntry) target).callback).cancel();
                    return;
                }

                Object result;
                try {
                    // The continuation's result or exception settles the callback task once. A
                    // RuntimeExecutionException is unwrapped when its cause is an Exception: if
                    // the source failed with an IOException and getResult() inside then() rethrew
                    // it wrapped, the callback gets the IOException itself.
                    result = ((com.google.android.gms.tasks.Continuation) ((CallbackEntry) target).source).then((com.google.android.gms.tasks.Task) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((CompletableTask) ((CallbackEntry) target).callback).setException((Exception) e.getCause());
                        return;
                    }
                    ((CompletableTask) ((CallbackEntry) target).callback).setException(e);
                    return;
                } catch (Exception e) {
                    ((CompletableTask) ((CallbackEntry) target).callback).setException(e);
                    return;
                }
                ((CompletableTask) ((CallbackEntry) target).callback).setResult(result);
                return;
            }

            case 19: {
                ContinuationCallback callback = (ContinuationCallback) target;
                com.google.android.gms.tasks.Task next;
                try {
                    // The continuation returns a new Task. Failures while producing it settle
                    // resultTask directly, with the same unwrapping as kind 18.
                    next = (com.google.android.gms.tasks.Task) ((com.google.android.gms.tasks.Continuation) callback.continuation).then((com.google.android.gms.tasks.Task) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        callback.resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    callback.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    callback.resultTask.setException(e);
                    return;
                }
                // A null Task from the continuation is reported as a failure, instead of leaving
                // resultTask unsettled.
                if (next == null) {
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskExecutors.directExecutor;
                    // The callback listens for success, failure and cancellation on the direct
                    // executor, so it runs on whichever thread completes the new task.
                    next.addOnSuccessListener(executor, callback);
                    next.addOnFailureListener(executor, callback);
                    next.addOnCanceledListener(executor, callback);
                }
                return;
            }

            case 20:
                notifyResultSuccess();
                return;

            case 21:
                notifyResultFailure();
                return;

            case 22:
                // The callback is read and checked for null while holding the source's lock, so a
                // listener that was cleared is not called.
                synchronized (((CallbackEntry) target).source) {
                    OnSuccessListener listener = (OnSuccessListener) ((CallbackEntry) target).callback;
                    if (listener != null) {
                        ((OnSuccessListener) ((CallbackEntry) target).callback).onSuccess(((com.google.android.gms.tasks.Task) payload).getResult());
                    }
                }
                return;

            case 23: {
                ContinuationCallback callback = (ContinuationCallback) target;
                CompletableTask next;
                try {
                    // The source result goes to the success continuation. A CancellationException
                    // cancels the callback instead of failing it.
                    next = (CompletableTask) ((com.google.android.gms.tasks.SuccessContinuation) callback.continuation).then(((com.google.android.gms.tasks.Task) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        callback.onFailure((Exception) e.getCause());
                        return;
                    }
                    callback.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    callback.onCanceled();
                    return;
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                if (next == null) {
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskExecutors.directExecutor;
                    next.addOnSuccessListener(executor, callback);
                    next.addOnFailureListener(executor, callback);
                    next.addOnCanceledListener(executor, callback);
                }
                return;
            }

            case 24: {
                try {
                    CompletableTask task = (CompletableTask) payload;
                    // The callable's return value completes the task. A thrown Throwable that is
                    // not an Exception is wrapped in a RuntimeException, because setException
                    // accepts only Exceptions.
                    Object obj = ((Callable) target).call();
                    task.setResult(obj);
                } catch (Exception e) {
                    CompletableTask task = (CompletableTask) payload;
                    task.setException(e);
                } catch (Throwable th) {
                    CompletableTask task = (CompletableTask) payload;
                    task.setException(new RuntimeException(th));
                }
                return;
            }

            case 25:
                try {
                    // The callable produces a Task. A kind 29 relay wrapping this runner listens
                    // on the default executor for its completion. A failure from the callable
                    // itself goes to the target's onError.
                    com.google.android.gms.tasks.Task task = (com.google.android.gms.tasks.Task) ((Callable) payload).call();
                    PlaybackEventRelay relay = new PlaybackEventRelay(29, this);
                    CompletableTask completableTask = (CompletableTask) task;
                    completableTask.getClass();
                    completableTask.addOnCompleteListener(TaskExecutors.defaultExecutor, relay);
                } catch (Exception e) {
                    ((CallbackResultHandler) target).onError(e);
                }
                return;

            default: {
                // Each run delivers exactly one post. enqueue() adds one post and submits one run,
                // so the two stay paired. An empty queue means that pairing broke, and it is
                // reported as IllegalStateException.
                QueuedPost post = (QueuedPost) ((MessageQueue2) payload).dequeue();
                if (post == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) target).deliver(post);
                return;
            }
        }
    }

    /**
     * Sends the screen's name, class and id together with the package name of the owning
     * component's context.
     */
    private static void sendCurrentScreen(MeasurementServiceProxy proxy, ScreenHolder screen, Object owner) throws RemoteException {
        long screenId = screen.screenId;
        proxy.sendCurrentScreen(screen.screenName, screen.screenClass, screenId, ((MeasurementComponent) owner).context.getPackageName());
    }

    /**
     * Queues first and then submits this runner, so the run the executor starts finds the post
     * already waiting.
     */
    public final void enqueue(Object event, SubscriberEntry subscriber) {
        QueuedPost post = QueuedPost.create(event, subscriber);
        ((MessageQueue2) payload).enqueue(post);
        ((EventDispatcher) this.target).executor.execute(this);
    }

    /**
     * Both locks are taken in a fixed order, request then job. The resource is acquired before the
     * callback, and the callback is removed afterwards. decrementPending runs whether or not the
     * request was still registered.
     */
    private void notifyListeners() {
        ResourceRequest request = (ResourceRequest) payload;
        request.verifier.throwIfRecycled();
        synchronized (request.lock) {
            synchronized ((ResourceLoadJob) target) {
                CallbackList callbacks = ((ResourceLoadJob) target).callbacks;
                ListenerHolder listener = (ListenerHolder) payload;
                callbacks.getClass();
                RequestKey key = new RequestKey(listener, SystemUtils.directExecutor);
                // Delivery happens only when a key for this request and the direct executor is
                // still in the job's callbacks, so a request removed in the meantime gets nothing.
                if (callbacks.entries.contains(key)) {
                    ((ResourceLoadJob) target).resource.acquire();
                    ResourceLoadJob job = (ResourceLoadJob) target;
                    ListenerHolder holder = (ListenerHolder) payload;
                    job.getClass();
                    try {
                        LoadedResource resource = job.resource;
                        com.bumptech.glide.load.DataSource dataSource = job.dataSource;
                        boolean alternateKey = job.alternateKey;
                        ((ResourceRequest) holder).onResourceReady(resource, dataSource, alternateKey);
                    } catch (Throwable e) {
                        // Any failure in the callback is rethrown as a WrappedException while both
                        // locks are still held. The removal and decrement that follow are then
                        // skipped.
                        throw new WrappedException(e);
                    }

                    ((ResourceLoadJob) target).removeCallback((ListenerHolder) payload);
                }
                ((ResourceLoadJob) target).decrementPending();
            }
        }
    }

    private void onServiceConnected() {
        // Under the state's lock, the connecting flag is always cleared. The proxy is installed
        // only when the client reports it is not already connected; the client then restarts its
        // idle timeout and flushes its queued calls.
        synchronized ((ServiceConnectionState) target) {
            ((ServiceConnectionState) target).connecting = false;
            if (!((ServiceConnectionState) target).client.isConnected()) {
                LogContext logger = ((MeasurementComponent) ((ServiceConnectionState) target).client.owner).logger;
                MeasurementComponent.requireInitialized(logger);
                logger.verbose.log("Connected to service");
                MeasurementEvents client = ((ServiceConnectionState) target).client;
                MeasurementServiceProxy proxy = (MeasurementServiceProxy) payload;
                client.checkOnWorkerThread();
                Checks.checkNotNull(proxy);
                client.proxy = proxy;
                client.scheduleIdleTimeout();
                client.flushQueue();
            }
        }
    }

    private void notifyResultSuccess() {
        // Under the source's lock, the complete listener receives the finished task, unless the
        // callback has been cleared to null.
        synchronized (((CallbackEntry) target).source) {
            Object callback = ((CallbackEntry) target).callback;
            if ((com.google.android.gms.tasks.OnCompleteListener) callback != null) {
                ((com.google.android.gms.tasks.OnCompleteListener) callback).onComplete((com.google.android.gms.tasks.Task) payload);
            }
        }
    }

    private void notifyResultFailure() {
        // Under the source's lock, the failure listener receives the task's exception. The check
        // just before the call requires that exception to be present, since this path runs only
        // for failed tasks.
        synchronized (((CallbackEntry) target).source) {
            Object callback = ((CallbackEntry) target).callback;
            if ((com.google.android.gms.tasks.OnFailureListener) callback != null) {
                com.google.android.gms.tasks.OnFailureListener listener = (com.google.android.gms.tasks.OnFailureListener) callback;
                Exception exception = ((com.google.android.gms.tasks.Task) payload).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

}
