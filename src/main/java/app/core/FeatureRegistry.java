package app.core;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public abstract class FeatureRegistry {
    /**
     * Feature names map to fully qualified implementation class names.
     */
    public static final HashMap FEATURES = MapUtils3.of(new Pair2("logfeaturea", "com.tordevio.logfeaturea.LogFeatureAImpl"), new Pair2("logfeatureb", "com.tordevio.logfeatureb.LogFeatureBImpl"), new Pair2("ffmpeg_decoder", "com.tordevio.ffmpeg_decoder.FfmpegDecoderFeatureImpl"));

    /**
     * Returns the shared static map, so changes made by a caller are seen by everyone.
     */
    public static HashMap getFeatures() {
        return FEATURES;
    }

    /**
     * Set at start from the Play services check; deferred installs are only asked for while it
     * is true.
     */
    public static boolean splitServiceAvailable;

    /**
     * A feature counts as installed when its implementation class can be loaded.
     */
    public static boolean isInstalled(String name) {
        Object className = FEATURES.get(name);
        if (className == null) {
            return false;
        }
        try {
            Class.forName((String) className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * A new instance of the feature's implementation, or null when the feature is not installed.
     */
    public static Object getFeature(String name) {
        Object className = FEATURES.get(name);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName((String) className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /**
     * The installed features' names, sorted and joined with commas; empty when none is.
     */
    public static String getInstalledFeatures() {
        TreeSet names = new TreeSet();
        for (Object entry : FEATURES.entrySet()) {
            String name = (String) ((Map.Entry) entry).getKey();
            if (isInstalled(name)) {
                names.add(name);
            }
        }
        return String.join(",", names);
    }

    /** Play's installer, made by the first install while the split service is available. */
    public static SplitInstaller splitInstallManager;
    /** The module that each started install session is for, by session id. */
    public static final HashMap<Integer, String> moduleSessionIds = new HashMap<>();
    /** An install session was started in this process. */
    public static boolean loaded;
    /** Callbacks told about the installs of their modules. */
    public static final CopyOnWriteArrayList<FeatureCallback> listeners = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<FeatureCallback> installCallbacks = listeners;

    public static void registerListener(FeatureCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    /** Starts installing the feature module now, in the background; from names the caller for reports. */
    public static void install(String name, String from) {
        synchronized (FeatureRegistry.class) {
            if (splitInstallManager == null && splitServiceAvailable) {
                SplitInstallManager manager = SplitInstallManagerFactory.create(AppGlobals.appContext);
                manager.registerListener(FeatureRegistry::dispatchState);
                splitInstallManager = new SplitInstaller(manager);
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ModuleInstallTaskKt.startModuleInstall(name, from, continuation));
    }

    public static void requestInstall(String name, String from) {
        install(name, from);
    }

    /** Tells the callbacks of the session's modules what state it reached. */
    public static void dispatchState(SplitInstallSessionState state) {
        List<String> modules = state.moduleNames();
        String sessionModule = moduleSessionIds.get(state.sessionId());
        for (FeatureCallback callback : listeners) {
            if (!modules.contains(callback.moduleName) && !callback.moduleName.equals(sessionModule)) {
                continue;
            }
            switch (state.status()) {
                case SplitInstallSessionStatus.PENDING:
                    callback.onPending();
                    break;
                case SplitInstallSessionStatus.DOWNLOADING:
                    callback.onDownloading();
                    break;
                case SplitInstallSessionStatus.DOWNLOADED:
                    callback.onDownloaded();
                    break;
                case SplitInstallSessionStatus.INSTALLED:
                    callback.onInstalled();
                    break;
                case SplitInstallSessionStatus.FAILED:
                    callback.onFailed();
                    break;
                case SplitInstallSessionStatus.CANCELED:
                    callback.onCancelled();
                    break;
                default:
                    break;
            }
        }
    }

    public static void deferInstall(String name) {
        deferredInstall(name);
    }

    /**
     * Asks Play to install the feature module when the device is idle.
     */
    public static void deferredInstall(String name) {
        if (!splitServiceAvailable) {
            return;
        }
        SplitInstallManagerFactory.create(AppGlobals.appContext).deferredInstall(Collections.singletonList(name));
    }
}
