/*
 * Bundles many small callbacks and static helpers in one class with no instance fields. The theme
 * helpers share BannerResources' cache and theme table, where 1000 marks the night family and 2000
 * the day family: getThemeFor finds or builds the cached entry, getThemeId rounds its id to a
 * family, and resolveMode picks a family from the system night setting. getSharedComponent and
 * getMediaInfoFetcher create their singletons lazily under the lock of the instance they are
 * called on, the repository through createGraph. The Glide-facing methods skip pooling and
 * transitions, while save and configure treat their data as a ByteBuffer.
 */
package app.core;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.v4.gui.base.BaseFragment;
import com.bratevia.base.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppHelper3 implements MediaListener, ResourceSaver, MetadataRetrieverSetup, ErrorCallback2, ScopeCallback, ValueCallback, EventReporter, ContextKey2, Tagged2, ValueConverter, CoreMarker, Supplier2, BitmapRecycler, ResourceSource, com.bumptech.glide.manager.Lifecycle {
    /**
     * Nine separate instances of the same class. The lazy getters below synchronize on the
     * instance they are called on, so callers that use different instances do not share a lock.
     */
    public static final AppHelper3 defaultInstance = new AppHelper3();
    public static final AppHelper3 instanceE = new AppHelper3();
    public static final AppHelper3 instanceF = new AppHelper3();
    public static final AppHelper3 instanceG = new AppHelper3();
    public static final AppHelper3 instanceH = new AppHelper3();
    public static final AppHelper3 instanceI = new AppHelper3();
    public static final AppHelper3 instanceJ = new AppHelper3();
    public static final AppHelper3 instanceK = new AppHelper3();
    public static final AppHelper3 instanceL = new AppHelper3();

    public static PushGuideManager getDefaultConfig() {
        return (PushGuideManager) PushGuideManager.instance.getValue();
    }

    /** The media library's state; MediaRepository holds this helper as its lock. */
    public final MediaLibraryState getState() {
        return MediaLibraryState.INSTANCE;
    }

    /**
     * Creates the shared ConfigProvider5 on the first call and returns that same object on later
     * calls.
     */
    public static ConfigProvider5 getInstance() {
        if (ConfigProvider5.instance == null) {
            ConfigProvider5.instance = new ConfigProvider5();
        }
        ConfigProvider5 configProvider5 = ConfigProvider5.instance;
        NullChecks.checkNotNull(configProvider5);
        return configProvider5;
    }

    /**
     * Reads the theme stored under 1000 in BannerResources.themes. An entry must already exist
     * there, otherwise getTheme is called on null.
     */
    public static Resources.Theme getDarkTheme() {
        return ((ThemeHolder) BannerResources.themes.get(1000)).getTheme();
    }

    /**
     * A null context returns 1000 without touching the cache. Example: a themeId of 2003 gives
     * 2003 / 1000 = 2, and 2 * 1000 = 2000.
     */
    public static int getThemeId(Context context) {
        if (context == null) {
            return 1000;
        }
        // round down to the theme family (a multiple of 1000)
        return getThemeFor(context).themeId / 1000 * 1000;
    }

    /**
     * Entries are keyed by theme name only. The resources and the third argument matter just on
     * the first call for a name; later calls return the cached entry even when the arguments
     * differ.
     */
    public static BannerResources getOrCreateTheme(Resources resources, String theme, String str) {
        SimpleArrayMap themeCache = BannerResources.cache;
        BannerResources bannerResources = (BannerResources) themeCache.getOrDefault(theme, null);
        if (bannerResources == null) {
            bannerResources = new BannerResources(resources, theme, str);
            themeCache.put(theme, bannerResources);
        }
        return bannerResources;
    }

    /**
     * Returns the ViewThemeCurrent stored under the lp_theme_current tag. It returns null when the
     * tag is absent or holds another type.
     */
    public static final ViewThemeCurrent getViewTheme(View view) {
        SparseArray sparseArray = BannerResources.themes;
        Object tag = view.getTag(R.id.lp_theme_current);
        return tag instanceof ViewThemeCurrent ? (ViewThemeCurrent) tag : null;
    }

    /**
     * The Intent names the fragment class and carries its arguments under the two extra keys. A
     * null context passes a null Intent on, and the result is whatever startActivitySafely
     * reports. When context is non-null, baseFragment must not be null.
     */
    public static boolean startMainWithFragment(Context context, BaseFragment baseFragment) {
        Intent intent;
        if (context == null) {
            intent = null;
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("fragment_name_key", baseFragment.getClass().getName());
            intent.putExtra("fragment_args_key", baseFragment.getArguments());
        }
        return SystemUtils.startActivitySafely(context, intent, null);
    }

    /**
     * Example: themeIdMap(5, 7) gives {2000=5, 1000=7}, so the first argument belongs to the day
     * family and the second to the night family.
     */
    public static Map themeIdMap(int lightValue, int darkValue) {
        Pair2[] pairArr = new Pair2[2];
        pairArr[0] = new Pair2(2000, lightValue);
        pairArr[1] = new Pair2(1000, darkValue);
        return MapUtils3.mapOf(pairArr);
    }

    /**
     * A null owner throws through throwParameterIsNull, so this never returns null.
     */
    public static OwnerWrapper wrapOwner(SavedStateOwner owner) {
        if (owner != null) {
            return new OwnerWrapper(owner);
        }
        NullChecks.throwParameterIsNull("owner");
        throw null;
    }

    /**
     * Every component shares one scope, built from a fresh job on the DEFAULT dispatcher, and one
     * MediaStore2. The order matters because ItemStore needs the store and MediaDeleter needs
     * both. Two distinct MediaFilterScanner instances fill separate constructor slots.
     */
    public static MediaRepository createGraph() {
        CoroutineContextHolder createScope = CoreUtils.createScope(CoreUtils.createJob().plus(AppDispatchers.DEFAULT));
        MediaStore2 mediaStore2 = new MediaStore2(createScope);
        ItemStore itemStore = new ItemStore(mediaStore2, createScope);
        MediaDeleter mediaDeleter = new MediaDeleter(mediaStore2, itemStore, createScope);
        MediaFilterScanner mediaFilterScanner = new MediaFilterScanner(mediaStore2, createScope);
        MediaUriUpdater mediaUriUpdater = new MediaUriUpdater(mediaStore2);
        MediaScanner2 mediaScanner2 = new MediaScanner2(mediaStore2, createScope);
        MediaFilterScanner mediaFilterScanner2 = new MediaFilterScanner(mediaStore2, createScope);
        return new MediaRepository(createScope, mediaStore2, mediaDeleter, mediaFilterScanner, itemStore, mediaUriUpdater, mediaFilterScanner2, mediaScanner2);
    }

    /**
     * Always resolves through the application context under the key "default", so every non-null
     * context maps to the same cached BannerResources. A null context throws.
     */
    public static BannerResources getThemeFor(Context context) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            Resources resources = applicationContext.getResources();
            NullChecks.checkNotNullExpressionValue(resources, "getResources(...)");
            String packageName = applicationContext.getPackageName();
            NullChecks.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            return getOrCreateTheme(resources, "default", packageName);
        }
        NullChecks.throwParameterIsNull("context");
        throw null;
    }

    /**
     * -1 means follow the system: night mode gives 1000, otherwise 2000. Any other value is
     * returned unchanged, e.g. resolveMode(ctx, 2000) is 2000.
     */
    public static int resolveMode(Context context, int i) {
        return i == -1 ? AppUtils4.isNightMode(context) ? 1000 : 2000 : i;
    }

    public static Resources.Theme getLightTheme() {
        return ((ThemeHolder) BannerResources.themes.get(2000)).getTheme();
    }

    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    /**
     * Double-checked creation: the second read inside the lock keeps two threads that both saw
     * null from each creating a fetcher.
     */
    public MediaInfoFetcher getMediaInfoFetcher() {
        MediaInfoFetcher mediaInfoFetcher = MediaInfoFetcher.instance;
        if (mediaInfoFetcher == null) {
            synchronized (this) {
                mediaInfoFetcher = MediaInfoFetcher.instance;
                if (mediaInfoFetcher == null) {
                    mediaInfoFetcher = new MediaInfoFetcher();
                    MediaInfoFetcher.instance = mediaInfoFetcher;
                }
            }
        }
        return mediaInfoFetcher;
    }

    /**
     * Same pattern as getMediaInfoFetcher. createGraph runs inside the lock, so callers
     * synchronizing on the same helper end up sharing one repository.
     */
    public MediaRepository getSharedComponent() {
        MediaRepository mediaRepository = MediaRepository.instance;
        if (mediaRepository == null) {
            synchronized (this) {
                mediaRepository = MediaRepository.instance;
                if (mediaRepository == null) {
                    mediaRepository = createGraph();
                    MediaRepository.instance = mediaRepository;
                }
            }
        }
        return mediaRepository;
    }

    /**
     * 7 maps to 6, and every other input maps to 3.
     */
    public int mapValue(int i) {
        if (i == 7) {
            return 6;
        }
        return 3;
    }

    public boolean isDisabled() {
        return false;
    }

    public void logInfo() {
        logLevel(5);
    }

    public void setHidden(boolean z) {
    }

    public void setSilent(boolean z) {
    }

    public TransformationMethod withTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    /**
     * The getClass call forces ConfigProvider2.INSTANCE.get() to run and be null-checked before
     * the shared long is read. The result is returned boxed as a Long.
     */
    @Override
    public Object get() {
        List list = ConfigKeys.keys;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        return ((Long) LongConfig.sharedValue.get()).longValue();
    }

    /**
     * Glide lifecycle hook.
     */
    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // An added listener is started at once; removing one does nothing.
        listener.onStart();
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        // Allocates a new bitmap on every call. Nothing is reused, because put recycles what it
        // receives.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Transition resolveSource(com.bumptech.glide.load.DataSource dataSource2) {
        // Returns NoTransition for every data source, so loaded images are shown without
        // animation.
        return NoTransition.get();
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once, so the caller must not draw or read it after handing it
        // over.
        bitmap.recycle();
    }

    @Override
    public void trimToSize(int i) {
    }

    @Override
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        // Like createBitmap, always returns a fresh allocation. That is also why trimToSize and
        // clearMemory have nothing to release.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void clearMemory() {
    }

    public void logLevel(int i) {
        if (4 > i) {
            Log.isLoggable("FirebaseCrashlytics", i);
        }
    }

    public void logDebug() {
        logLevel(5);
    }

    public void logError() {
        logLevel(6);
    }

    @Override
    public void reportEvent(String str, List list) {
        try {
            // The list must be an ArrayList. A ClassCastException from the cast falls inside the
            // try and is reported like any failure from the service.
            PlaybackManager2.getService("partitionSendMediaListInner").loadPlaylist(str, (ArrayList) list);
        } catch (Exception e) {
            PlaybackManager2.reportError(e);
        }
    }

    @Override
    public void configure(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer; the retriever then reads the media directly from that buffer.
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    @Override
    public void accept(Object obj) {
    }

    /**
     * The transport backend's log request encoders: each request type and its value counterpart
     * share one encoder. The builder must be an EncoderConfig or the cast fails.
     */
    public void registerAdapters(RegistryBuilder registryBuilder) {
        com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder.CONFIG.configure(
                (com.google.firebase.encoders.config.EncoderConfig) registryBuilder);
    }

    @Override
    public boolean save(Object obj, File file, com.bumptech.glide.load.Options decodeOptions) {
        // Returns true once the buffer is written. An IOException turns into false, and any other
        // exception propagates.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        boolean z = true;
        try {
            ByteBufferUtils.write(byteBuffer, file);
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", 3);
            z = false;
        }
        return z;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public Object convert(JsonReader2 jsonReader2, float f) throws DecodeException {
        // Delegates to parsePoint, passing f through as its scale argument.
        return JsonValueParser.parsePoint(jsonReader2, f);
    }
}
