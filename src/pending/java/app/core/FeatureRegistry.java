package app.core;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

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
