/*
 * Sets up each process of the app at start. attachBaseContext installs early reflection hooks,
 * key-value storage and the analytics preferences provider, then publishes the static instance.
 * onCreate then branches on the process name: the :message process returns early, other non-main
 * processes do a reduced setup and return, and the main process runs a one-time block that
 * installs crash handling, reads launch prefs, starts media loading and registers lifecycle
 * callbacks. Safe-mode crash counting and exit bookkeeping run before that split. The dependency
 * component is built lazily under a lock and handed out through getSystemService("DaggerService"),
 * which onCreate itself uses.
 */
package com.tordevio.larkplayer.app;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.media3.decoder.ffmpeg.FfmpegLibrary;

import com.android.crashx.CrashX;
import com.tordevio.larkplayer.module.base.util.LauncherIconChanger;
import com.tordevio.larkplayer.safemode.data.SafeModeFirebaseConfig;
import com.tordevio.v4.gui.base.BaseApplication;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sensorsdata.analytics.android.sdk.util.SASpUtils;
import com.tencent.mmkv.MMKV;
import com.wandoujia.udid.UDIDUtil;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.ReflectedInstance;
import app.core.DelegatingInvocationHandler;
import app.core.AppModule;
import app.core.ForegroundObserver;
import app.core.AnalyticsEvent;
import app.core.MediaRepository;
import app.core.ActivityHelper;
import app.core.PropertyStore;
import app.core.ActivityUtils;
import app.core.ProcessExitStateReporter;
import app.core.AppInitTask;
import app.core.DeviceConstants;
import app.core.AppStateReporter;
import app.core.ComponentHub;
import app.core.ProcessExitReasons;
import app.core.IdleTaskHandler;
import app.core.CrashReportHandler;
import app.core.HashUtils;
import app.core.NetworkStateHelper;
import app.core.SharedTaskRegistry;
import app.core.FeatureRegistry;
import app.core.ActivityLifecycleTracker;
import app.core.AppGlobals;
import app.core.AppContextHolder;
import app.core.AppHelper;
import app.core.MessageDao;
import app.core.MessageViewHolder;
import app.core.ValueProvider;
import app.core.ClientFactory;
import app.core.NetworkState;
import app.core.ScopedProvider2;
import app.core.SearchDataSource;
import app.core.ServiceProviderFactory;
import app.core.WrappedStore;
import okhttp3.OkHttpClient;
import app.core.AdvertisingIdProvider;
import app.core.Analytics2;
import app.core.ApiModuleProvider;
import app.core.AppUtils2;
import app.core.AppComponent2;
import app.core.StartupWatchDog;
import app.core.DelegateForwarder;
import app.core.ImageFileCache;
import app.core.SafeModeStarter;
import app.core.AppLifecycleOwner;
import app.core.SystemUtils;
import app.core.SafeModeManager;
import app.core.MapUtils3;
import app.core.AppPrefs;
import app.core.AnalyticsReporter;
import app.core.MainThreadExecutor;
import app.core.Pair2;
import app.core.MediaUtils;
import app.core.AppUtils3;
import app.core.SafeModeInitConfig;
import app.core.PrefsEditor;
import app.core.PlaybackManager2;
import app.core.AppStartTracker;
import app.core.ComponentBuilder;
import app.core.ServiceHolder;
import app.core.PropertyRef;
import app.core.NotificationChannelType;
import app.core.LazyHolder;
import app.core.SharedService;
import app.core.SharedPreferencesHolder;
import app.core.MediaBridge;
import app.core.LazyFactory2;
import app.core.ServiceContext;
import app.core.ShortcutBadgeManager2;
import app.core.FfmpegInstaller;
import app.core.AppUtils4;
import app.core.RequestTracker2;
import app.core.StringFormats;
import app.core.StartupWatchDog2;
import app.core.LoggingExceptionHandler;
import app.core.DownloadDispatcherHelper;
import app.core.MessageHandler;
import app.core.LoadMediaLibraryTask;
import app.core.StorageStatsCollector;
import app.core.AppComponent3;
import app.core.SplashDelegateImpl;
import app.core.ReflectClass;
import app.core.SocialMediaTagger;
import app.core.Analytics3;
import app.core.ReflectionAccessor;
import app.core.SynchronizedLazy;
import app.core.DispatchTask3;
import app.core.ActivityLifecycleTracker2;
import app.core.FirstRunPrefs;
import app.core.AppHelper3;
import app.core.ErrorHandlingCollectAction;

import app.core.CollectionFunctions;
import app.core.Intrinsics;
import app.core.e16;

/**
 * getAppContext returns the static instance, and attachBaseContext sets the instance and
 * appContext statics only as its last steps, so both are null for any code that runs before that
 * point.
 */
public class LarkPlayerApplication extends BaseApplication {
    /**
     * Assigned once in the static block below from SystemUtils.withAppPackagePrefix, so it exists
     * before any instance is created.
     */
    public static final String SLEEP_INTENT;
    /**
     * Written only through setFirstRunTime, which onCreate calls on the first run in the main
     * process; on later runs it keeps its default of 0.
     */
    public static long firstRunTime;
    /**
     * Set at the end of attachBaseContext and returned by getAppContext.
     */
    public static LarkPlayerApplication instance;
    /** The same object as instance, published at the same time. */
    public static LarkPlayerApplication appContext;
    /**
     * Volatile so the unlocked null check in getDaggerComponent sees a fully built component
     * published by another thread; it is written only inside the synchronized block.
     */
    public volatile AppComponent2 daggerComponent;
    /**
     * Filled from the component's sharedServiceProvider right after the component is published,
     * while still holding the lock.
     */
    public SharedService sharedService;
    /**
     * Guards the main-process block in onCreate so it runs once per instance; it becomes true only
     * at the end of that block.
     */
    public boolean mainProcessInitialized;
    /**
     * Starts true and is cleared in onCreate only when the running process is not the main one.
     */
    public boolean isMainProcess;

    static {
        SLEEP_INTENT = SystemUtils.withAppPackagePrefix("SleepIntent");
    }

    {
        mainProcessInitialized = false;
        isMainProcess = true;
    }

    public LarkPlayerApplication() {
        super();
    }

    public static void setFirstRunTime(long time) {
        firstRunTime = time;
    }

    /**
     * Double-checked locking: the first caller builds and publishes the component while holding
     * this instance's lock, and later callers return the volatile field without locking. The
     * declared return type is ServiceContext, while the object stored is an AppComponent2, which
     * is what onCreate casts it back to.
     */
    public final ServiceContext getDaggerComponent() {
        if (this.daggerComponent == null) {
            synchronized (this) {
                if (this.daggerComponent == null) {

                    // The builder carries the module and the id provider; the null check below
                    // throws IllegalStateException naming AppModule if the module was never set.
                    ComponentBuilder builder = new ComponentBuilder();
                    builder.appModule = new AppModule(this);
                    final var advertisingIdProvider = new AdvertisingIdProvider(this);
                    builder.idProvider = advertisingIdProvider;

                    if (builder.appModule == null) {
                        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
                    }
                    // The component is constructed with the id provider and module first, then
                    // each provider field is filled in before the component is published.
                    final AppComponent2 component = new AppComponent2(advertisingIdProvider, (AppModule) builder.appModule);
                    // The lambdas below read component.okHttpClientFactory when they run, not when
                    // they are created, so the json, proto and plain API client factories all draw
                    // their OkHttpClient from this one provider.
                    component.okHttpClientFactory = ScopedProvider2.provider(new WrappedStore(new AppContextHolder(this)));
                    // Each ServiceProviderFactory and ApiModuleProvider receives a trailing
                    // integer that is passed through as-is; the same id provider is given to all
                    // of them.
                    component.jsonApiServiceProvider = ScopedProvider2.provider(new ServiceProviderFactory(advertisingIdProvider,
                            () -> new ClientFactory((OkHttpClient) component.okHttpClientFactory.get(), NetworkState.track(this)), 0));
                    // The same database provider object is passed to the message, settings and
                    // task factories below, so all three read from whatever
                    // AppHelper.buildUserDatabase returns through it.
                    final ValueProvider userDatabaseProvider = ScopedProvider2.provider(() -> AppHelper.buildUserDatabase(this));
                    component.messageRepositoryProvider = ScopedProvider2.provider(() -> new MessageViewHolder(
                            (MessageDao) new ServiceProviderFactory(advertisingIdProvider, userDatabaseProvider, 1).get()));
                    component.settingsRepositoryProvider = ScopedProvider2.provider(new ApiModuleProvider(advertisingIdProvider,
                            new ServiceProviderFactory(advertisingIdProvider, userDatabaseProvider, 2), 3));
                    component.taskRepositoryProvider = ScopedProvider2.provider(new ApiModuleProvider(advertisingIdProvider,
                            new ServiceProviderFactory(advertisingIdProvider, userDatabaseProvider, 3), 4));
                    component.searchDataSourceProvider = ScopedProvider2.provider(SearchDataSource::new);
                    // Unlike the other fields, this one is not wrapped in ScopedProvider2; each
                    // get() simply calls Analytics2.getInstance().
                    component.analyticsProvider = Analytics2::getInstance;
                    component.protoApiServiceProvider = ScopedProvider2.provider(new ApiModuleProvider(advertisingIdProvider,
                            () -> new ClientFactory((OkHttpClient) component.okHttpClientFactory.get(), NetworkState.track(this)), 1));
                    component.apiServiceProvider = ScopedProvider2.provider(new ApiModuleProvider(advertisingIdProvider,
                            () -> new ClientFactory((OkHttpClient) component.okHttpClientFactory.get(), NetworkState.track(this)), 0));
                    // The field is written only after every provider above is set, so a thread
                    // that passes the unlocked null check gets a component whose providers are
                    // already filled in.
                    this.daggerComponent = component;
                    this.sharedService = (SharedService) this.daggerComponent.sharedServiceProvider.get();
                }
            }
        }
        return this.daggerComponent;
    }

    /**
     * super.attachBaseContext runs first so the application has its base context before the hooks
     * and the storage setup below use it.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Object iActivityManagerSingletonObject = null;

        int n = Build.VERSION.SDK_INT;

        // Only API levels 26, 27 and 28 in the main process reach the reflection branch. For
        // example, SDK_INT 29 takes the first branch and only logs a trace, and 27 in a secondary
        // process takes the second.
        if (n != 26 && n != 27 && n != 28) {
            SystemUtils.debugTrace();
        } else if (!AppUtils4.isMainProcess(base)) {
            SystemUtils.debugTrace();
        } else {
            // On Android 8.0 - 9 the IActivityManager singleton is wrapped in a delegating proxy
            try {
                // getDeclaredField throws instead of returning null when the field is absent, so a
                // missing field ends up in the catch block and is sent as a hook_aty_mgr watch
                // event.
                final Field declaredField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                }
                if (declaredField != null) {
                    iActivityManagerSingletonObject = declaredField.get(null);
                }
                if (iActivityManagerSingletonObject != null) {
                    // The cached instance is held in an mInstance field declared on the
                    // singleton's superclass, so the field is looked up there. It is replaced only
                    // when a value is already present.
                    final Class<?> superclass = iActivityManagerSingletonObject.getClass().getSuperclass();
                    if (superclass != null) {
                        final Field field2 = superclass.getDeclaredField("mInstance");
                        field2.setAccessible(true);
                        Object value = field2.get(iActivityManagerSingletonObject);
                        if (value != null) {
                            final Class<?> forName = Class.forName("android.app.IActivityManager");
                            // The proxy implements only the IActivityManager interface, is created
                            // with that interface's class loader, and passes every call to a
                            // DelegatingInvocationHandler that holds the original object.
                            final Object proxyInstance = Proxy.newProxyInstance(
                                    forName.getClassLoader(),
                                    new Class[]{forName},
                                    new DelegatingInvocationHandler(value));
                            field2.set(iActivityManagerSingletonObject, proxyInstance);
                        }
                    }
                }
            } catch (Exception exception) {
                AppUtils2.sendWatchEvent("watch", "hook_aty_mgr", exception.toString(), null, 0L);
                exception.toString();
                SystemUtils.debugTrace();
            }
        }

        // The global context is set before the preference and MMKV setup below.
        AppGlobals.appContext = this;
        StartupWatchDog.recordTime("multidex_install_time");
        Object lock = PrefsEditor.lock;
        MMKV.disableProcessModeChecker();
        // Two names are registered before MMKV starts: the default preferences name and the bare
        // package name. For example, package "a.b" adds "a.b_preferences" and then "a.b".
        ArrayList preferenceNames = PrefsEditor.preferenceNames;
        preferenceNames.add(base.getPackageName() + "_preferences");
        String packageName = base.getPackageName();
        preferenceNames.add(packageName);
        String mmkvRoot = base.getFilesDir().getAbsolutePath() + "/mmkv";
        // MMKV keeps its files under the app's files directory in an mmkv subfolder; a
        // DelegateForwarder built with selector 10 and the base context is its third argument.
        MMKV.initialize(base, mmkvRoot, new DelegateForwarder(10, base));

        // The analytics SDK singleton is obtained before SASpUtils is given a preferences provider
        // that wraps a SplashDelegateImpl.
        SensorsDataAPI.sharedInstance();
        SplashDelegateImpl preferencesProvider = new SplashDelegateImpl(14);
        SASpUtils.setSharedPreferencesProvider(new DelegateForwarder(11, preferencesProvider));

        StartupWatchDog.multidexDoneTime = System.currentTimeMillis();
        SystemUtils.recordStartupTiming(0L, "multidex_install_time", false);

        final boolean playbackFeatureStatus = FeatureRegistry.splitServiceAvailable;
        try {
            boolean playbackCapable;
            // The availability check returns 0 only when Play services is usable, and that is the
            // only case in which splitServiceAvailable becomes true and SharedTaskRegistry.init
            // runs. If the check itself throws, the error is reported and the flag keeps its
            // earlier value.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(base, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                playbackCapable = true;
            } else {
                playbackCapable = false;
            }
            FeatureRegistry.splitServiceAvailable = playbackCapable;
            if (playbackCapable) {
                SharedTaskRegistry.init(base);
            }
        } catch (Exception ex) {
            SystemUtils.reportCatchError("init split service", ex);
        }
        // Both statics are published last, after the hooks and storage are in place.
        instance = this;
        appContext = this;
    }

    /**
     * Returns null until attachBaseContext has finished.
     */
    public static LarkPlayerApplication getAppContext() {
        return instance;
    }

    /**
     * Opens each named preferences file with mode 0 (private) and discards the result;
     * getSharedPreferences starts loading a file the first time its name is asked for, so later
     * lookups of these names find it already loaded. The last call goes through this object rather
     * than the parameter.
     */
    public final void preloadSharedPreferences(final LarkPlayerApplication larkPlayerApplication) {
        larkPlayerApplication.getSharedPreferences("com.google.firebase.crashlytics", 0);
        larkPlayerApplication.getSharedPreferences("com.crashlytics.prefs", 0);
        larkPlayerApplication.getSharedPreferences("permission_config", 0);
        larkPlayerApplication.getSharedPreferences("play_counter", 0);
        larkPlayerApplication.getSharedPreferences("SafeModeSpUtils", 0);
        larkPlayerApplication.getSharedPreferences("active_config", 0);
        larkPlayerApplication.getSharedPreferences("pref_badger_info", 0);
        larkPlayerApplication.getSharedPreferences("pref_badger_info", 0);
        larkPlayerApplication.getSharedPreferences("general_preference", 0);
        larkPlayerApplication.getSharedPreferences("pref_key_playback_state_cache", 0);
        larkPlayerApplication.getSharedPreferences("pre_playlist_guide", 0);
        larkPlayerApplication.getSharedPreferences("key_is_new_version", 0);
        String[] supportedLanguages = AppPrefs.supportedLanguages;
        larkPlayerApplication.getSharedPreferences("video.player.free.offline.downloader.movie.social.larkplayer.media.mp4", 0);
        getSharedPreferences("com.bratevia.base", 0);

    }

    @Override
    public final Object getSystemService(final String s) {
        // The name "DaggerService" is intercepted and returns the lazily built component, so any
        // code holding this Context can reach it.
        if ("DaggerService".equals(s)) {
            return this.getDaggerComponent();
        }
        Object systemService = null;
        // Any Throwable from the platform lookup is recorded to Crashlytics and turned into a null
        // result, so callers of this method must handle null.
        try {
            systemService = super.getSystemService(s);
            return systemService;
        } catch (Throwable throwable) {
            AppUtils4.recordCrashlyticsException(throwable);
            return null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        StartupWatchDog2 watchDog = StartupWatchDog2.INSTANCE;
        // The start timestamp and watchdog callbacks are main-process only. A failure while
        // reporting the start event is passed to Intrinsics.createFailure() and never stops onCreate.
        if (AppUtils4.isMainProcess(this)) {
            // elapsedRealtime counts from boot and ignores wall-clock changes, so this start value
            // and the end value stored at the close of onCreate can be subtracted safely.
            Long startTime = SystemClock.elapsedRealtime();
            StartupWatchDog2.applicationStartTimeStore.value = startTime;
            registerActivityLifecycleCallbacks(watchDog);
            try {
                FirebaseApp.initializeApp(this);
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "WatchDog";
                event.setAction("debug");
                event.setProperty("application_start_v2", "type");
                event.setProperty(StartupWatchDog2.getApplicationStartTime2(), "duration");
                event.report();
            } catch (Throwable th) {
                Intrinsics.createFailure(th);
            }
        }

        StartupWatchDog.recordTime("application_create_time");
        // The process name drives the branches below: a name containing ":message" stops here, and
        // ":playback" and ":playtool" get extra steps in the non-main path.
        final String w = AppUtils4.getProcessName(this);

        if (w.contains(":message")) {
            return;
        }

        // The safe-mode manager is a lazily created singleton; it receives this application, a
        // config built on the shared Analytics2 instance, and a request tracker.
        final SafeModeManager safeModeManager = (SafeModeManager) SafeModeManager.lazyInstance.getValue();
        final SafeModeInitConfig initConfig = new SafeModeInitConfig(Analytics2.getInstance());
        safeModeManager.mContext = this;
        safeModeManager.initConfig = initConfig;
        safeModeManager.saReportManager = new RequestTracker2(initConfig, safeModeManager.isMainProcess());
        final String processName = AppUtils4.getProcessName(this);
        // mainProcess is true only when the process name equals this fixed string. The safe-mode
        // decision below depends on it, while the other main-only steps use
        // AppUtils4.isMainProcess.
        boolean mainProcess = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4".equals(processName);
        safeModeManager.saReportManager = new RequestTracker2(initConfig, mainProcess);
        boolean needSaveCrashFlag = SharedPreferencesHolder.getPrefs().getBoolean("need_save_crash_flag", false);

        // Firebase is initialized before the tracker is adjusted; reportEnabled is copied from the
        // request tracker's isPaused value, and refresh applies it.
        if (mainProcess || SystemUtils.isDefaultProcess(initConfig, processName)) {
            FirebaseApp.initializeApp(this);
            RequestTracker2 saReportManager = safeModeManager.saReportManager;
            Analytics2 tracker = (Analytics2) saReportManager.requests;
            tracker.reportEnabled = saReportManager.isPaused;
            tracker.refresh();
        }

        // need_save_crash_flag is set at the end of an earlier start's safe-mode check. Here
        // Crashlytics' previous-run result becomes 1 for a crash, 2 for no crash, or 0 when
        // Crashlytics could not be obtained. That value goes into previous_start_crash, and the
        // flag is cleared so this runs only once per flagged start.
        if (needSaveCrashFlag) {
            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics instance;
            try {
                instance = FirebaseCrashlytics.getInstance();
            } catch (Throwable t) {
                t.printStackTrace();
                instance = null;
            }
            int safeModeStatus;
            if (instance != null) {
                safeModeStatus = instance.didCrashOnPreviousExecution() ? 1 : 2;
            } else {
                safeModeStatus = 0;
            }
            SharedPreferencesHolder.getPrefs().edit().putInt("previous_start_crash", safeModeStatus).apply();
            SharedPreferencesHolder.getPrefs().edit().putBoolean("need_save_crash_flag", false).apply();
        }

        // Breaking out of this label skips the exit-info report, the safe-mode launch check and
        // the re-arming writes at its end.
        safeModeCheck:
        {
            if (mainProcess) {

                // A stored value of 0 means no earlier start saved a version.
                final int int1 = SharedPreferencesHolder.getPrefs().getInt("last_app_version_code", 0);
                final Application mContext = safeModeManager.mContext;

                int b = AppUtils3.getVersionCode(mContext);
                if (SharedPreferencesHolder.getPrefs().getInt("first_app_version_code", 0) == 0) {
                    // first_app_version_code is written only while it is still 0. It becomes -1
                    // when no last version was ever stored, and the current version b otherwise.
                    SharedPreferencesHolder.firstVersionCode = SharedPreferencesHolder.getPrefs().getInt("last_app_version_code", 0) == 0 ? -1 : b;
                    SharedPreferencesHolder.getPrefs().edit().putInt("first_app_version_code", SharedPreferencesHolder.firstVersionCode).apply();
                }

                // Any change of version, including the very first start where int1 is 0, runs the
                // upgrade reset and saves the current version.
                if (int1 != b) {
                    SharedPreferencesHolder.resetOnUpgrade();
                    SharedPreferencesHolder.setLastVersionCode(b);
                }

                // A stored status of 2 skips everything down to the end of safeModeCheck.
                int lastSafeModeStatus = SharedPreferencesHolder.getPrefs().getInt("last_safe_mode_status", 0);
                if (lastSafeModeStatus != 2) {
                    // last_startup_result defaults to 3 and is reset to 3 once read, so any other
                    // value is an outcome left by the previous start that has not yet been
                    // handled. Value 1 only lowers the crash count by one.
                    int previousExitReason = SharedPreferencesHolder.getPrefs().getInt("last_startup_result", 3);

                    exitCheck:
                    {
                        if (previousExitReason != 3) {
                            SharedPreferencesHolder.setLastStartupResult(3);

                            if (previousExitReason == 1) {
                                SharedPreferencesHolder.setCrashStartCount(SharedPreferencesHolder.getCrashStartCount() - 1);
                            } else {
                                // Value 0 lowers the count and stops the exit check, unless the
                                // previous start crashed (previous_start_crash 1), in which case
                                // it falls through to the status test below.
                                if (previousExitReason == 0) {
                                    if (SystemUtils.isAtLeastAndroid11()) {
                                        ApplicationExitInfo exitInfo = ProcessExitReasons.getLastExitInfo(safeModeManager.mContext).exitInfo;
                                        if (exitInfo != null) {
                                            RequestTracker2.logSafeModeUnknown(exitInfo);
                                        }
                                    }
                                    if (SharedPreferencesHolder.getPreviousStartCrash() != 1) {
                                        SharedPreferencesHolder.setCrashStartCount(SharedPreferencesHolder.getCrashStartCount() - 1);
                                        RequestTracker2.logSafeModeIgnore("unknown_with_no_crash");
                                        break exitCheck;
                                    }
                                }
                                // With status 1: for example, reason 0 after a crash stores
                                // safe-mode reason 3, sets status 2, reports and leaves
                                // safeModeCheck. Reason 2 with previous_start_crash 1 instead
                                // continues to the report and launch check.
                                if (lastSafeModeStatus == 1) {
                                    if (previousExitReason != 2 || SharedPreferencesHolder.getPreviousStartCrash() != 1) {
                                        SharedPreferencesHolder.setSafeModeReason(previousExitReason == 2 ? 2 : 3);
                                        SharedPreferencesHolder.setLastSafeModeStatus(2);
                                        safeModeManager.reportSafeModeEvent(previousExitReason);
                                        break safeModeCheck;
                                    }
                                } else {
                                    // Reason 2 resets the count to 0 before the thresholds are
                                    // compared.
                                    if (previousExitReason == 2) {
                                        SharedPreferencesHolder.setCrashStartCount(0);
                                    }

                                    int crashStartCount = SharedPreferencesHolder.getCrashStartCount();
                                    // Both thresholds come from SafeModeFirebaseConfig. For
                                    // example, with a report threshold of 2 and a continuous limit
                                    // of 3, a count of 3 runs SafeModeManager.init() when the
                                    // config's enable flag is set, and then reports. A count of 2
                                    // only reports.
                                    if (crashStartCount >= ((SafeModeFirebaseConfig) safeModeManager.lazyFirst.getValue()).getNeedReportByReportProcessCount()) {
                                        if (crashStartCount >= ((SafeModeFirebaseConfig) safeModeManager.lazyFirst.getValue()).getContinuousCrashCount() && ((SafeModeFirebaseConfig) safeModeManager.lazyFirst.getValue()).getEnableCrashFix()) {
                                            SafeModeManager.init();
                                        }
                                        safeModeManager.reportSafeModeEvent(previousExitReason);
                                    }
                                }
                            }
                        }
                    }

                    // exitReason is -1 below Android 11 or when there is no recorded exit;
                    // otherwise it is ApplicationExitInfo.getReason().
                    int exitReason;
                    if (!SystemUtils.isAtLeastAndroid11()) {
                        SynchronizedLazy exitPrefs = ProcessExitReasons.prefs;
                        exitReason = -1;
                    } else {
                        ApplicationExitInfo info = ProcessExitReasons.getLastExitInfo(safeModeManager.mContext).exitInfo;
                        if (info != null) {
                            exitReason = info.getReason();
                        } else {
                            exitReason = -1;
                        }
                    }

                    // On Android 11 and later arg2 carries the exit info's toString(); otherwise
                    // it keeps its initial value.
                    String string = "";
                    if (SystemUtils.isAtLeastAndroid11()) {
                        ApplicationExitInfo info2 = ProcessExitReasons.getLastExitInfo(safeModeManager.mContext).exitInfo;
                        String description;
                        if (info2 != null) {
                            description = info2.toString();
                        } else {
                            description = null;
                        }
                        if (description != null) {
                            string = description;
                        }
                    }

                    // arg1 is the literal false, and the crash count sent is the value after the
                    // adjustments above.
                    AppUtils2.sendWatchEventMap("watch", "type_safe_mode_app_start",
                            MapUtils3.mapOf(new Pair2("arg1", Boolean.FALSE), new Pair2("arg2", string),
                                    new Pair2("arg3", exitReason),
                                    new Pair2("arg4", SharedPreferencesHolder.getPreviousStartCrash()),
                                    new Pair2("crash_start_count", SharedPreferencesHolder.getCrashStartCount())));

                    Context taskContext = safeModeManager.mContext;
                    SafeModeStarter safeModeStarter = new SafeModeStarter(safeModeManager);
                    System.currentTimeMillis();
                    // Enter safe mode only when the app's last task still has a base activity
                    try {
                        // Only the first entry of getAppTasks is checked. A missing
                        // ActivityManager, a null task list, or a task without a base component
                        // class leaves safe mode unstarted, and any exception is printed and
                        // ignored.
                        Object systemService = taskContext.getSystemService("activity");
                        ActivityManager manager;
                        if (systemService instanceof ActivityManager) {
                            manager = (ActivityManager) systemService;
                        } else {
                            manager = null;
                        }
                        if (manager != null) {
                            List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
                            if (appTasks != null) {
                                ActivityManager.AppTask task = (ActivityManager.AppTask) CollectionFunctions.firstOrNull(appTasks);
                                if (task != null) {
                                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                                    String className;
                                    Intent baseIntent;
                                    ComponentName component;
                                    if (taskInfo != null && (baseIntent = taskInfo.baseIntent) != null
                                            && (component = baseIntent.getComponent()) != null) {
                                        className = component.getClassName();
                                    } else {
                                        className = null;
                                    }
                                    if (className != null && className.length() != 0) {
                                        safeModeStarter.start();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These writes prepare the next start: previous_start_crash drops back to 0
                    // and need_save_crash_flag is set, so the next onCreate records whether this
                    // run crashed.
                    SharedPreferencesHolder.getPrefs().edit().putInt("previous_start_crash", 0).apply();
                    SharedPreferencesHolder.getPrefs().edit().putBoolean("need_save_crash_flag", true).apply();
                }
            }
        }

        SynchronizedLazy exitPrefsLazy = ProcessExitReasons.prefs;
        long appStartTime = Analytics2.getInstance().startTime;
        if (AppUtils4.isMainProcess(this)) {
            // getLastAppStartTime and getLastPid are called while their cached fields are still
            // -1, before the new start time and pid are written below.
            if (ProcessExitReasons.cachedStartTime == -1L) {
                ProcessExitReasons.getLastAppStartTime();
            }
            SynchronizedLazy exitPrefs = ProcessExitReasons.prefs;
            ((SharedPreferences) exitPrefs.getValue()).edit().putLong("last_app_start_time", appStartTime).apply();
            if (SystemUtils.isAtLeastAndroid11()) {
                ActivityHelper.registerCallback(new AppStateReporter(3));
                int myPid = android.os.Process.myPid();
                if (ProcessExitReasons.cachedPid == -1) {
                    ProcessExitReasons.getLastPid();
                }
                SharedPreferences.Editor editor = ((SharedPreferences) exitPrefs.getValue()).edit();
                String currentProcess = AppUtils4.getProcessName(AppGlobals.appContext);
                // The key is "last_pid" joined directly to the process name; for example, process
                // "a.b" is stored under "last_pida.b".
                editor.putInt("last_pid".concat(currentProcess), myPid).apply();

                // Start the exit-state reporter coroutine on the IO dispatcher
                ProcessExitStateReporter reporter = new ProcessExitStateReporter(this, null);
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, reporter);
            }
        }

        // From API 28 one WebView data directory cannot be shared across processes, so each
        // non-main process uses its own process name as the suffix.
        if (Build.VERSION.SDK_INT >= 28 && !AppUtils4.isMainProcess(this)) {
            WebView.setDataDirectorySuffix(w);
        }

        if (!AppUtils4.isMainProcess(this)) {
            isMainProcess = false;

            try {
                // A Firebase setup failure in a secondary process is caught and startup continues.
                AnalyticsReporter.INSTANCE.initFirebase(this);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            // The :playback process gets activity tracking and has analytics reporting turned off.
            if (w.contains(":playback")) {
                ActivityUtils.init();
                Analytics2 q = Analytics2.getInstance();
                q.reportEnabled = false;
                q.refresh();
                ActivityLifecycleTracker instance2 = ActivityLifecycleTracker.getInstance();
                ArrayList a = ActivityHelper.excludedActivities;
                registerActivityLifecycleCallbacks(instance2);
                registerActivityLifecycleCallbacks(AppStartTracker.instance);
            }
            MainThreadExecutor.execute(new AppInitTask(this, 0));

            ServiceHolder j = MediaBridge.service;
            // Only the :playtool process starts the playback manager.
            if (w.contains(":playtool")) {
                PlaybackManager2.start(this, "playtool");
            }
            // Non-main processes register the network callback and return here, so they never
            // reach the main-only block or the timing reports at the end.
            NetworkStateHelper.registerNetworkCallback(this);
            return;
        }

        if (!this.mainProcessInitialized) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            registerActivityLifecycleCallbacks(StartupWatchDog.mainActivityWatcher);
            // The runnable is posted to the main looper, so it runs only after the current
            // main-thread work, including the rest of onCreate, has finished.
            new Handler(Looper.getMainLooper()).post(StartupWatchDog.runnableAction);

            final String appChannel = AppPrefs.getFirstChannel();
            // CrashX is skipped for the debug_for_local channel; if installing it throws, the
            // error is reported and startup continues.
            if (!appChannel.equals("debug_for_local")) {
                try {
                    CrashX.install(this, new CrashX.InitParameters()
                            .setFixActivity(false)
                            .setFixView(false)
                            .setIgnoreCrashList(new SplashDelegateImpl(11))
                            .setLogFile(false)
                            .setDebug(false));
                } catch (Exception ignored) {
                    SystemUtils.reportException(ignored);
                }
            }

            if (DownloadDispatcherHelper.enabled) {
                // Capture QueuedWork's pending finishers and wrap the ActivityThread handler callback
                try {
                    ReflectionAccessor reflectedQueuedWorkClass = new ReflectClass("android.app.QueuedWork");

                    // Below API 26 the pending finisher collection is sPendingWorkFinishers, and
                    // from 26 it is sFinishers; the collection is kept in
                    // DownloadDispatcherHelper.pendingTasks.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                        DownloadDispatcherHelper.pendingTasks = (Collection) reflectedQueuedWorkClass.getFieldValue(null, "sPendingWorkFinishers");
                    } else {
                        DownloadDispatcherHelper.pendingTasks = (Collection) reflectedQueuedWorkClass.getFieldValue(null, "sFinishers");
                    }

                    Object activityThreadValue = new ReflectClass("android.app.ActivityThread").invoke("currentActivityThread");

                    // The main-thread handler mH is read from the current ActivityThread. Its
                    // existing mCallback, which may be null, is handed to a new MessageHandler
                    // that is then written into that same field.
                    Handler mHValue = (Handler) new ReflectedInstance(activityThreadValue).getFieldValue(null, "mH");
                    Handler.Callback callbackValue = (Handler.Callback) new ReflectedInstance(mHValue)
                            .getFieldValue(new ReflectClass(Handler.class), "mCallback");

                    final ReflectedInstance reflectionAccessorHandler = new ReflectedInstance(mHValue);
                    ReflectClass reflectedClass = new ReflectClass(Handler.class);
                    MessageHandler messageHandler = new MessageHandler(1, callbackValue);
                    reflectionAccessorHandler.findField(reflectedClass, "mCallback").set(reflectionAccessorHandler.getInstance(), messageHandler);
                } catch (Exception e2) {
                    // Any reflection failure is reported and turns
                    // DownloadDispatcherHelper.enabled off for the rest of this process.
                    AppUtils2.sendWatchEvent("watch", "hook_queue_work", e2.toString(), null, 0L);
                    e2.toString();
                    SystemUtils.debugTrace();
                    DownloadDispatcherHelper.enabled = false;
                }
            }
            // Going through getSystemService builds the component on first use; the cast relies on
            // getDaggerComponent storing an AppComponent2.
            AppComponent3 appComponent = ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).preferenceComponent();
            PrefsEditor i = HashUtils.getDefaultPrefs(this, new StringBuilder(), "_preferences", appComponent);
            // key_main_activity_launched defaults to true and is written false on the first
            // launch, so true means this is the first launch. The first-launch time is saved then
            // and read back on later launches.
            e16.isFirstLaunch = i.prefs.getBoolean("key_main_activity_launched", true);
            if (e16.isFirstLaunch) {
                e16.firstLaunchTime = System.currentTimeMillis();
                i.putBoolean("key_main_activity_launched", false);
                i.putBoolean("fixed_media_meta", true);
                i.putLong("key_first_launch_time", e16.firstLaunchTime);
                i.apply();
            } else {
                e16.firstLaunchTime = i.prefs.getLong("key_first_launch_time", 0L);
            }
            // The stored version is read into the static before being overwritten, so it holds the
            // previous launch's version for the rest of this run.
            e16.lastLaunchVersionCode = i.prefs.getInt("key_last_launch_version_code", 0);
            final int versionCode = AppUtils3.getVersionCode(this);
            if (versionCode != e16.lastLaunchVersionCode) {
                i.putInt("key_last_launch_version_code", versionCode);
                i.apply();
            }

            Analytics2 analytics = Analytics2.getInstance();
            // The main process turns analytics reporting on, the opposite of the :playback
            // process.
            analytics.reportEnabled = true;
            analytics.refresh();
            ImageFileCache monitor = ImageFileCache.INSTANCE;
            if (monitor.enabled) {
                MainThreadExecutor.post(new DispatchTask3(11, monitor));
            }
            // Set after the CrashX step above, so this is the default uncaught-exception handler
            // that onCreate leaves in place.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

            MediaRepository repository = MediaRepository.getInstance();
            SocialMediaTagger tagger = new SocialMediaTagger();
            repository.localSource.listeners.add(tagger);
            MediaRepository mediaRepository = MediaRepository.getInstance();
            // The tagger is added to the local source's listeners before the library load
            // coroutine is launched.
            AppUtils4.launchCoroutine(mediaRepository.scope, null, 0, new LoadMediaLibraryTask(mediaRepository, null), 3);
            CoroutineScope repositoryScope = mediaRepository.scope;
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            LoggingExceptionHandler exceptionHandler = new LoggingExceptionHandler(0);
            // This coroutine runs on the IO dispatcher with a LoggingExceptionHandler in its
            // context, so its uncaught errors go to that handler.
            AppUtils4.launchCoroutine(repositoryScope, ioDispatcher.plus(exceptionHandler), 0,
                    new ErrorHandlingCollectAction(mediaRepository, null), 2);
            ActivityHelper.registerCallback(new AppStateReporter(2));

            AppComponent3 firstRunComponent = ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).preferenceComponent();
            PrefsEditor firstRunPrefs = HashUtils.getDefaultPrefs(this, new StringBuilder(), "_preferences", firstRunComponent);
            // key_first_run defaults to true and is written false here, so this block runs once
            // for each stored prefs file. The same timestamp is saved to prefs, to FirstRunPrefs
            // and to firstRunTime.
            if (firstRunPrefs.prefs.getBoolean("key_first_run", true)) {
                firstRunPrefs.putBoolean("key_first_run", false);
                firstRunPrefs.putBoolean("need_fast_scan", true);
                firstRunPrefs.putBoolean("need_report_media_scan_arg4", true);
                FirstRunPrefs.setFirstRun(true);
                long currentTimeMillis = System.currentTimeMillis();
                firstRunPrefs.putLong("key_first_run_time", currentTimeMillis);
                firstRunPrefs.apply();
                FirstRunPrefs.saveFirstRunTime(currentTimeMillis);
                setFirstRunTime(currentTimeMillis);
            }
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                NotificationChannelType.PLAYER_SERVICE.createChannel(this);
            }
            MainThreadExecutor.execute(new AppInitTask(this, 1));
            MainThreadExecutor.execute(new AppInitTask(this, 2));
            ActivityLifecycleTracker2 lifecycleTracker = ActivityHelper.lifecycleTracker;
            registerActivityLifecycleCallbacks(lifecycleTracker);
            // The session count is set to 1 right after the tracker is registered.
            lifecycleTracker.sessionCount = 1L;
            ActivityHelper.excludedActivities.add("RedirectActivity");
            registerActivityLifecycleCallbacks(AppStartTracker.instance);
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
            LazyHolder badgeHolder = ShortcutBadgeManager2.lazyInstance;
            ActivityHelper.registerCallback(ShortcutBadgeManager2.getInstance());
            ActivityHelper.registerCallback(ForegroundObserver.INSTANCE);
            ActivityHelper.registerCallback(new AppStateReporter(0));
            // The same LauncherIconChanger is an app-state callback and a PACKAGE_ADDED receiver.
            // The filter needs the package scheme because those broadcasts carry a package: data
            // URI, and a filter with actions but no scheme would not match them.
            LauncherIconChanger changer = new LauncherIconChanger();
            ActivityHelper.registerCallback(changer);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addDataScheme("package");
            registerReceiver(changer, filter);
            DeviceConstants.language = Intrinsics.getLanguage();
            DeviceConstants.region = LazyFactory2.getRegion(this);
            DeviceConstants.udid = UDIDUtil.getUDID(this);
            DeviceConstants.reporter = new SplashDelegateImpl(12);
            // The idle handler runs when the main looper's queue has no pending messages, so its
            // work waits until startup messages drain.
            Looper.myQueue().addIdleHandler(new IdleTaskHandler(0, this));
            // Double-checked creation under the class lock makes sure only one collector is
            // created even if another thread races this code.
            if (StorageStatsCollector.instance == null) {
                synchronized (StorageStatsCollector.class) {
                    if (StorageStatsCollector.instance == null) {
                        StorageStatsCollector.instance = new StorageStatsCollector();
                    }
                }
            }
            StorageStatsCollector collector = StorageStatsCollector.instance;
            // The collector's lifecycle observer is attached only on API 26 and later.
            if (sdkInt >= 26) {
                AppLifecycleOwner.INSTANCE.lifecycleRegistry.addObserver(collector.callback);
            }
            // A deferred install is requested only when no install is under way and the decoder
            // is not present as a feature module.
            if (!FfmpegInstaller.installing && !FeatureRegistry.isInstalled("ffmpeg_decoder")) {
                // A deferred install of ffmpeg_decoder is requested only when no install is
                // running and the module is not installed.
                SystemUtils.log();
                FeatureRegistry.deferredInstall("ffmpeg_decoder");
            }
            try {
                // Class.forName throws when the decoder feature class is absent, and that
                // exception is swallowed; only when it is present are the libraries set to
                // ffmpegJNI_full.
                Class.forName("com.tordevio.ffmpeg_decoder.FfmpegDecoderFeatureImpl");
                FfmpegLibrary.setLibraries("ffmpegJNI_full");
            } catch (Exception e) {
            }

            mainProcessInitialized = true;

        }
        // Only the main process reaches this point. A process name that differs from the package
        // name is recorded as a non-fatal exception; for example, "a.b:x" records "initMainProcess
        // in :a.b:x".
        final String processName4 = AppUtils4.getProcessName(this);
        if (!TextUtils.equals(processName4, getPackageName())) {
            AppUtils4.recordCrashlyticsException(new IllegalStateException(StringFormats.concat("initMainProcess in :", processName4)));
        }
        AppUtils4.logCrashlyticsMessage("initMainProcess:" + processName4);

        // Both timings recorded earlier, at multidex install and at application create, are
        // reported here.
        StartupWatchDog.reportTime("multidex_install_time", true);
        StartupWatchDog.reportTime("application_create_time", true);

        NetworkStateHelper.registerNetworkCallback(this);
        if (AppUtils4.isMainProcess(this)) {
            Long endTime = SystemClock.elapsedRealtime();
            PropertyRef[] properties = StartupWatchDog2.PROPERTIES;
            PropertyStore endTimeStore = StartupWatchDog2.applicationEndTimeStore;
            // The end time is stored next to the start time, and the reported duration is read
            // back through PROPERTIES[1] of the end-time store.
            endTimeStore.value = endTime;
            AnalyticsEvent q2 = new AnalyticsEvent();
            q2.category = "WatchDog";
            q2.setAction("debug");
            q2.setProperty("application_end_v2", "type");
            q2.setProperty(((Number) endTimeStore.getValue(properties[1])).longValue(), "duration");
            q2.report();
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Low-memory tracking happens only in the main process.
        if (AppUtils4.isMainProcess(this)) {
            MediaUtils.trackLowMemory();
        }
    }

    @Override
    public final void onTrimMemory(final int n) {
        // An exception from the framework's trim handling is printed and ignored, so the cache
        // trim below still runs. The same trim level n is passed to the component hub cache and to
        // the tracking call.
        try {
            super.onTrimMemory(n);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!AppUtils4.isMainProcess(this)) {
            return;
        }
        ComponentHub.getInstance().trimCache(n);
        MediaUtils.trackTrimMemory(n);
    }
}
