/*
 * Groups several unrelated services behind one class whose int type picks the behaviour of
 * createProvider and get. The file-location and data-store methods return null or do nothing. The
 * static helpers do other jobs: they build a tab fragment, manage a receiver held in
 * VolumeController, queue a DownloadTask, return lazily created singletons and inflate a loading
 * row. getSubtitleDatabase lazily opens the Room database named "media-extra" and keeps it in
 * SubtitleDatabase.instance, so later callers share it.
 */
package app.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase;
import com.tordevio.v4.gui.fragment.MainContentFragment;

import java.io.File;
import java.util.concurrent.Executors;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ServiceProvider2 implements EventMarker, ProviderFactory3, ValueProvider2, FileLocations, DataStore {
    public static ServiceProvider2 instance;
    /**
     * Read by createProvider (17, 18 or anything else) and by get (14 or anything else).
     */
    public int type;


    @Override
    public final File getCacheDir() {
        return null;
    }

    @Override
    public final File getDataDir() {
        return null;
    }

    @Override
    public final File getDownloadDir() {
        return null;
    }

    @Override
    public final File getExternalDir() {
        return null;
    }

    @Override
    public final File getLogDir() {
        return null;
    }

    @Override
    public final File getTempDir() {
        return null;
    }


    @Override
    public final void flush() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final byte[] getData() {
        return null;
    }

    @Override
    public final String getId() {
        return null;
    }

    @Override
    public final void write(long j, String str) {
    }

    /**
     * Returns the shared DefaultEntry.instance after passing it through Checks.checkNotNull.
     */
    public final Object getDefaultValue() {
        DefaultEntry value = DefaultEntry.instance;
        Checks.checkNotNull(value);
        return value;
    }


    public ServiceProvider2(int type) {
        this.type = type;
    }

    public static MainContentFragment newTabFragment(String str) {
        int initFlag = MainContentFragment.DEFAULT_INDEX;
        Bundle bundle = new Bundle();
        MainContentFragment mainContentFragment = new MainContentFragment();
        bundle.putString("key_tab", str);
        // The child-tab key is stored with a null value, so the fragment receives the key but no
        // child tab.
        bundle.putString("key_child_tab", null);
        mainContentFragment.setArguments(bundle);
        return mainContentFragment;
    }


    /**
     * Double-checked creation: the first read skips locking once the database exists.
     */
    public final SubtitleDatabase getSubtitleDatabase() {
        SubtitleDatabase database = SubtitleDatabase.instance;
        if (database == null) {
            synchronized (this) {
                // Reading again under the lock stops a caller that waited on the lock from
                // building a second database.
                database = SubtitleDatabase.instance;
                if (database == null) {
                    SubtitleDatabase.Companion companion = SubtitleDatabase.Companion;
                    LarkPlayerApplication application = LarkPlayerApplication.instance;
                    RoomDatabase.Builder<SubtitleDatabase> databaseBuilder = Room.databaseBuilder(application, SubtitleDatabase.class, "media-extra");
                    // Registers SubtitleDatabase.callback as the migration set before build().
                    databaseBuilder.addMigrations(SubtitleDatabase.callback);
                    database = (SubtitleDatabase) databaseBuilder.build();
                    // Publishing to the static field lets every later call return this same
                    // database.
                    SubtitleDatabase.instance = database;
                }
            }
        }
        return database;
    }

    public static void unregisterNetworkReceiver(Context context) {
        // Acts only when a context is given and VolumeController records a receiver as registered.
        if (context != null && VolumeController.volumeReceiver != null && VolumeController.receiverRegistered) {
            try {
                context.unregisterReceiver(VolumeController.volumeReceiver);
                // The stored receiver and flag are cleared only after unregistering succeeds; if
                // it throws, the exception is swallowed and both stay as they were.
                VolumeController.volumeReceiver = null;
                VolumeController.receiverRegistered = false;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final CompareResult createProvider(Context context, String str, ResourceLookup resourceLookup) {
        int currentType = this.type;
        if (currentType == 17) {
            CompareResult compareResult = new CompareResult(1);
            // Type 17 tries the remote lookup first and only looks up locally if it returns 0.
            // When both are 0, result is left as the CompareResult(1) constructor set it.
            if ((compareResult.remote = resourceLookup.resolveIdentifier(context, str, true)) != 0) {
                compareResult.result = 1;
            } else if ((compareResult.local = resourceLookup.findIdentifier(context, str)) != 0) {
                compareResult.result = -1;
            }
            return compareResult;
        } else if (currentType == 18) {
            CompareResult compareResult2 = new CompareResult(1);
            compareResult2.local = resourceLookup.findIdentifier(context, str);
            compareResult2.remote = resourceLookup.resolveIdentifier(context, str, true);
            int found = compareResult2.local;
            int resolved = compareResult2.remote;
            if (found == 0 && resolved == 0) {
                compareResult2.result = 0;
            } else {
                // Type 18 looks up both, and ties go to local: local 5 and remote 5 give -1, local
                // 3 and remote 7 give 1.
                compareResult2.result = found >= resolved ? -1 : 1;
            }
            return compareResult2;
        } else {
            CompareResult compareResult3 = new CompareResult(1);
            compareResult3.local = resourceLookup.findIdentifier(context, str);
            int found = compareResult3.local;
            // The other types pass false to resolveIdentifier when a local id exists and true when
            // none does.
            if (found != 0) {
                compareResult3.remote = resourceLookup.resolveIdentifier(context, str, false);
            } else {
                compareResult3.remote = resourceLookup.resolveIdentifier(context, str, true);
            }
            int resolved = compareResult3.remote;
            if (found == 0 && resolved == 0) {
                compareResult3.result = 0;
            } else {
                // Here ties go to remote: found 4 and resolved 4 give 1, found 6 and resolved 2
                // give -1.
                compareResult3.result = resolved >= found ? 1 : -1;
            }
            return compareResult3;
        }
    }


    public static void submitTask(float f, Context context) {
        // Hands the volume level and context to a DownloadTask run on
        // VolumeController.singleThreadExecutor instead of the caller's thread.
        VolumeController.singleThreadExecutor.execute(new DownloadTask(f, context));
    }

    public static VideoPlayReporter getDefaultSettings() {
        // Returns the value of VideoPlayReporter's lazy holder, created on first access.
        return (VideoPlayReporter) VideoPlayReporter.lazyInstance.getValue();
    }

    public static MediaCacheHolder getMediaCache() {
        return (MediaCacheHolder) MediaCacheHolder.lazyInstance.getValue();
    }

    public static View inflateLoadingView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Passing false for attachToRoot means the parent only supplies layout params, and the
            // caller adds the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_loading, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "getViewFormId(...)");
            return view;
        }
        Intrinsics.throwParameterIsNullNPE("parent");
        throw null;
    }

    public static boolean isFeatureEnabled() {
        // Unboxes the lazily computed Boolean held by VolumeController.lazyHelper.
        return ((Boolean) VolumeController.lazyHelper.getValue()).booleanValue();
    }


    /**
     * Keeps types 2–13 and 27–29 as given and resets every other value to 0; for example, 15
     * becomes 0. The extra argument is ignored.
     */
    public ServiceProvider2(int type, int extra) {
        this.type = type;
        switch (type) {
            case 2:
                this.type = 2;
                return;
            case 3:
                this.type = 3;
                return;
            case 4:
                this.type = 4;
                return;
            case 5:
                this.type = 5;
                return;
            case 6:
                this.type = 6;
                return;
            case 7:
                this.type = 7;
                return;
            case 8:
                this.type = 8;
                return;
            case 9:
                this.type = 9;
                return;
            case 10:
                this.type = 10;
                return;
            case 11:
                this.type = 11;
                return;
            case 12:
                this.type = 12;
                return;
            case 13:
                this.type = 13;
                return;
            default:
                switch (type) {
                    case 27:
                        this.type = 27;
                        return;
                    case 28:
                        this.type = 28;
                        return;
                    case 29:
                        this.type = 29;
                        return;
                    default:
                        this.type = 0;
                        return;
                }
        }
    }

    /**
     * Unlike the two-int constructor, this stores any type unchanged and ignores obj.
     */
    public ServiceProvider2(int type, Object obj) {
        this.type = type;
    }

    public ServiceProvider2() {
        // The no-argument form always uses type 21, and the one-argument form below uses 22.
        this(21, null);
    }

    public ServiceProvider2(Object obj) {
        this(22, null);
    }



    @Override
    public final Object get() {
        switch (this.type) {
            case 14:
                // Type 14 builds a new single-thread executor on every call, so callers do not
                // share one.
                return new ExecutorWrapper(Executors.newSingleThreadExecutor());
            default:
                ServiceInstance serviceInstance = ServiceInstance.instance;
                // All other types return the shared ServiceInstance and throw if it has not been
                // set.
                if (serviceInstance == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return serviceInstance;
        }
    }

}
