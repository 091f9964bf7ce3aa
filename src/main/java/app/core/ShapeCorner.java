/*
 * Bundles unrelated small strategies into one class whose only state is the int mode, and several
 * interface methods switch on it to pick their behaviour. It opens and starts MediaCodec instances
 * under trace sections, filters Media3 track formats, points a MediaMetadataRetriever at a file
 * descriptor, copies a Glide GIF buffer into a byte-array resource, and maps Firebase executor
 * qualifiers to coroutine dispatchers. Static helpers cover native library names, supported ABIs,
 * lifecycle state comparison, media paths, preference access and a token-overlap score between a
 * media name and a subtitle name. Apart from mode, the class reads only static singletons held by
 * other classes.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.Trace;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapterAccess;

import com.google.firebase.components.ComponentContainer;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.Qualified;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import rx.exceptions.OnErrorNotImplementedException;
import rx.plugins.RxJavaPlugins;

/**
 * Each instance keeps only mode; a mode value absent from a switch takes that switch's default
 * branch.
 */
public class ShapeCorner implements CodecFactory, ResourceFactory, MediaListener, FileSerializer, MetadataRetrieverSetup, Transformer, EventSink, ValueCallback, ValueProvider4, TrackFilterPredicate, DataSource3, ResultCallback10, EventMarker, ResourceLookup, ProviderFactory3, ValueProvider2, ValueProvider6, ResultCallback2, JsonParser {
    /**
     * Set by the constructors and public, so any caller can change which branch the switching
     * methods take.
     */
    public int mode;

    public ShapeCorner(int i) {
        this.mode = i;
    }

    /**
     * The trace section label carries the codec name, so a trace shows which codec was being
     * created.
     */
    public static MediaCodec createCodec(MediaCodecAdapter.Configuration codecConfig) throws IOException {
        String name = codecConfig.codecInfo.name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return createByCodecName;
    }

    /**
     * Creates, configures with flags 0 (decoder, not encoder) and starts the codec, then wraps it
     * in a synchronous adapter. Any IO or runtime failure after creation releases the codec before
     * rethrowing, so the caller never receives a half-set-up codec.
     */
    public MediaCodecAdapter openCodec(MediaCodecAdapter.Configuration codecInfo) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecInfo);
            Trace.beginSection("configureCodec");
            codec.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return SynchronousMediaCodecAdapterAccess.newAdapter(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public boolean matches(androidx.media3.common.Format bVar) {
        String str = bVar.sampleMimeType;
        switch (mode){
            case 0:
                return bVar.id != null && androidx.media3.common.MimeTypes.isAudio(str);
            default:
                return bVar.id != null && androidx.media3.common.MimeTypes.isVideo(str);
        }
    }

    /**
     * ShapeCorner does not implement SpecialType itself, so this is true only for a subclass that
     * does.
     */
    public boolean isSpecialType() {
        return this instanceof SpecialType;
    }

    /**
     * Mode 13 is the value configure treats as the AssetFileDescriptor case.
     */
    public ShapeCorner() {
        this(13);
    }

    // Modes other than 1..13, 27 and 29 fall back to 0
    public ShapeCorner(int i, int i2) {
        // i2 is not read. Examples: i = 5 keeps 5, i = 27 keeps 27, i = 14 or i = 0 give 0.
        this((i == 27 || i == 29) ? i : ((i < 1 || i > 13) ? 0 : i));
    }

    /**
     * Only f is used, as the x end point of a line to (f, 0); f2 and f3 are ignored.
     */
    public void applyScale(float f, float f2, float f3, VectorPathBuilder matrix) {
        matrix.lineTo(f, 0.0F);
    }

    /**
     * Shared instances for modes 0 to 3, the values that createExecutor gives distinct branches.
     */
    public static final ShapeCorner ZERO_MODE = new ShapeCorner(0);

    public static final ShapeCorner ONE_MODE = new ShapeCorner(1);

    public static final ShapeCorner TWO_MODE = new ShapeCorner(2);

    public static final ShapeCorner THREE_MODE = new ShapeCorner(3);

    /**
     * The argument is not read; the policy's time field is now plus 3600000 ms, one hour, and
     * every other value is fixed.
     */
    public static RetryPolicy createRetryPolicy(ShapeCorner mineType) {
        return new RetryPolicy(
                System.currentTimeMillis() + 3600000L,
                new CounterState(8, 4),
                new FlagPair(true, false),
                10.0,
                1.2,
                60);
    }

    @Override
    public RetryPolicy parse(ShapeCorner mineType, JSONObject jSONObject) {
        return createRetryPolicy(mineType);
    }

    public static String getMediaPath(MediaWrapper media) {
        if (media == null) {
            NullChecks.throwParameterIsNullException("media");
            throw null;
        }

        String path = media.getParentPath();
        NullChecks.checkNotNull(path);

        int indexOf = StringUtils.indexOf(path, "/storage/", 0, false, 6);
        if (indexOf >= 0) {
            String substring = path.substring(indexOf);
            NullChecks.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = substring + File.separator + media.getFileName();
            String uri = Uri.fromFile(new File(substring2)).toString();
            NullChecks.checkNotNullExpressionValue(uri, "toString(...)");
            return Checks.decodeUrlToLowerCase(uri);
        }
        return "";
    }

    /**
     * Returns whatever MediaStoreScanner.instance holds, cast to the scanner type.
     */
    public static MediaStoreScanner getHolder() {
        return (MediaStoreScanner) MediaStoreScanner.instance.getValue();
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * The first call builds the ConsentManager and stores it in the static field; later calls
     * return that instance and only use their context for the null check.
     */
    public static ConsentManager getCacheInstance(Context context) {
        if (context == null) {
            NullChecks.throwParameterIsNullException("context");
            throw null;
        }
        ConsentManager consentManager = ConsentManager.instance;
        if (consentManager == null) {
            consentManager = new ConsentManager(context);
            ConsentManager.instance = consentManager;
        }
        return consentManager;
    }

    public static boolean isFlagSet() {
        return PlayQueueShuffler.familiarStrategyUsed;
    }

    /**
     * System.load needs a full file path, unlike System.loadLibrary; resolveLibraryName gives only
     * a file name, which still has to be joined to a directory.
     */
    public static void loadNativeLibrary(String name) {
        System.load(name);
    }

    @Override
    public void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                handleFailure((Throwable) obj);
                return;
            default:
                handleFailure((Throwable) obj);
                return;
        }
    }

    /**
     * A name already shaped like lib*.so passes through; otherwise the platform maps it, so on
     * Android "foo" becomes "libfoo.so".
     */
    public static String resolveLibraryName(String libName) {
        if (libName.startsWith("lib") && libName.endsWith(".so")) {
            return libName;
        }

        return System.mapLibraryName(libName);
    }

    /**
     * Returns the earlier of the two states in enum order, or the first when the second is null.
     * Example: STARTED and CREATED give CREATED, because CREATED compares lower.
     */
    public static Lifecycle.State minState(Lifecycle.State lifecycleState, Lifecycle.State lifecycleState2) {
        if (lifecycleState == null) {
            NullChecks.throwParameterIsNullException("state1");
            throw null;
        }
        return (lifecycleState2 == null || lifecycleState2.compareTo(lifecycleState) >= 0) ? lifecycleState : lifecycleState2;
    }

    public static void resetSimuDialogTimestamp() {
        LarkPlayerApplication inst = LarkPlayerApplication.instance;
        NullChecks.checkNotNullExpressionValue(inst, "getAppContext(...)");
        LarkPlayerApplication myApp = inst;
        // The application context must return an object castable to AppComponent2 for the
        // "DaggerService" name, or the cast throws.
        AppComponent3 component = ((AppComponent2) myApp.getApplicationContext().getSystemService("DaggerService")).getComponent();
        // Opens the same store as getPreferences; apply writes -1 in the background without
        // blocking the caller.
        PrefsEditor edit = HashUtils.openPreferences(myApp, new StringBuilder(), "_preferences", component);
        edit.putLong("timestamp_show_simu_dialog", -1L);
        edit.apply();
    }

    /**
     * Nothing to close.
     */
    public void onClose() {

    }

    @Override
    public void release() {

    }

    @Override
    public ProviderHandle transform(ProviderHandle resource, com.bumptech.glide.load.Options dataSplitParams) {
        ByteBuffer byteBuffer = ((com.bumptech.glide.load.resource.gif.GifDrawable) resource.get()).getBuffer();
        AtomicReference cache = ByteBufferUtils.cache;
        ByteArraySlice byteArraySlice;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byteArraySlice = new ByteArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            byteArraySlice = null;
        }
        byte[] array;
        if (byteArraySlice == null || byteArraySlice.offset != 0 || byteArraySlice.limit != ((byte[]) byteArraySlice.array).length) {
            // The backing array can't be shared as is, so copy the buffer's content
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            byte[] byteArray = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(byteArray);
            array = byteArray;
        } else {
            array = byteBuffer.array();
        }
        return new ByteArrayResource(array);
    }

    /**
     * Prefers Build.SUPPORTED_ABIS; if that array is empty, it falls back to CPU_ABI, followed by
     * CPU_ABI2 when that is non-empty.
     */
    public static String[] getSupportedAbis() {
        String[] strArr = Build.SUPPORTED_ABIS;
        if (strArr.length > 0) {
            return strArr;
        }
        String str = Build.CPU_ABI2;
        return (str == null || str.length() == 0) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, str};
    }

    @Override
    public void configure(MediaMetadataRetriever retriever, Object obj) {
        switch (mode) {
            case 13:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;

            default:
                retriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;

        }
    }

    /**
     * Mode 0 rethrows as OnErrorNotImplementedException, using a new NullPointerException as the
     * cause when the throwable is null; other modes return without throwing.
     */
    public void handleFailure(Throwable a2) {
        switch (mode) {
            case 0:
                throw new OnErrorNotImplementedException(a2 != null ? a2.getMessage() : null, a2 == null ? new NullPointerException() : a2);

            default:
                RxJavaPlugins.getInstance().getErrorHandler().getClass();
                return;
        }
    }

    @Override
    public void propagateError(Throwable e) {
        throw new RuntimeException("Request threw uncaught throwable", e);
    }

    @Override
    public TrackOutput createSession(int id, int type) {
        switch (mode){
            case 0:
                throw new UnsupportedOperationException();
            default:
                return new NoOpTrackOutput();
        }
    }

    @Override
    public Object get() {
        switch (mode) {
            case 15:
                return ClockProvider.INSTANCE;
            default:
                return new UptimeClock();
        }
    }

    /**
     * For types 6, 7 and 8, extra must be a Throwable or the cast throws; no type has any further
     * effect.
     */
    public void onEvent(int type, Object extra) {
        switch (type) {
            case 6:
            case 7:
            case 8:
                Throwable error = (Throwable) extra;
                return;

            default:
                return;
        }
    }

    @Override
    public int findIdentifier(Context context, String str) {
        return DynamiteModule.getLocalVersion(context, str);
    }

    @Override
    public CompareResult createProvider(Context context, String resourceName, ResourceLookup byIDresource) {
        switch (mode) {
            case 18:
                CompareResult compResult = new CompareResult(1);

                compResult.remote = byIDresource.resolveIdentifier(context, resourceName, false);
                compResult.result = compResult.remote != 0 ? 1 : 0;
                return compResult;
            default:
                CompareResult compResult2 = new CompareResult(1);

                compResult2.local = byIDresource.findIdentifier(context, resourceName);
                compResult2.remote = byIDresource.resolveIdentifier(context, resourceName, true);
                compResult2.result = compResult2.local == 0 && compResult2.remote == 0 ? 0 : compResult2.remote >= compResult2.local ? 1 : -1;
                return compResult2;

        }
    }

    /**
     * binderType and the queue go to the WeakObserverRef; only its binder is returned.
     */
    public Releasable createBinding(ViewDataBinding abstractDataBinding, int binderType, ReferenceQueue referenceQueue) {
        return new WeakObserverRef(abstractDataBinding, binderType, referenceQueue).getBinder();
    }

    @Override
    public void attach(FrameSource channelException) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
        }
    }

    @Override
    public int resolveIdentifier(Context context, String str, boolean z) {
        return DynamiteModule.zza(context, str, z);
    }

    /**
     * Builds the store through HashUtils.openPreferences with an empty builder and the
     * "_preferences" suffix, the same call resetSimuDialogTimestamp uses.
     */
    public SharedPreferences getPreferences() {
        LarkPlayerApplication inst = LarkPlayerApplication.instance;
        NullChecks.checkNotNullExpressionValue(inst, "getAppContext(...)");
        LarkPlayerApplication myApp = inst;
        AppComponent3 component = ((AppComponent2) myApp.getApplicationContext().getSystemService("DaggerService")).getComponent();
        return HashUtils.openPreferences(myApp, new StringBuilder(), "_preferences", component);
    }

    @Override
    public void accept(Object obj) {
        ((List) obj).clear();
    }

    /**
     * Returns shared tokens divided by all distinct tokens, a value from 0 to 1. Example: tokens
     * {the, movie, 2020} and {movie, 2020, eng} share 2 of 4 distinct tokens, giving 0.5. If
     * neither name yields a token, the float division is 0/0 and the result is NaN.
     */
    public static float subtitleSimilarity(String mediaName, String subtitleName) {
        if (subtitleName == null) {
            NullChecks.throwParameterIsNullException("subtitleName");
            throw null;
        }
        Set<String> tokenize = tokenize(mediaName);
        Set<String> tokenize2 = tokenize(subtitleName);

        tokenize.toString();
        tokenize2.toString();
        SystemUtils.logDebug();

        Set subtitleSet = CollectionHelpers.toSet(tokenize2);
        // Copies the media tokens before retainAll so the intersection leaves tokenize untouched
        // for building the union below.
        Set<String> set = new LinkedHashSet(tokenize);
        set.retainAll(subtitleSet);

        // Starts from the media tokens; ListUtils.addAll then adds the subtitle tokens, making
        // other the union of both.
        Set<String> other = new LinkedHashSet(tokenize);
        ListUtils.addAll(tokenize2, other);

        float size = (float) set.size() / other.size();
        set.toString();
        other.toString();
        SystemUtils.logDebug();
        return size;
    }

    /**
     * Lower-cases with Locale.ROOT so the tokens don't depend on the device language. Empty pieces
     * from the split are dropped, and the set counts a repeated word once.
     */
    public static Set tokenize(String str) {
        String normalize = DebugLog.normalize(str);
        NullChecks.checkNotNull(normalize);

        String lowerCase = normalize.toLowerCase(Locale.ROOT);
        NullChecks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

        String[] splitWithRegex = DebugLog.splitWords(lowerCase);
        NullChecks.checkNotNullExpressionValue(splitWithRegex, "splitWithRegex(...)");

        ArrayList arrayList = new ArrayList();

        for (String item : splitWithRegex) {
            NullChecks.checkNotNull(item);
            if (item.length() > 0) {
                arrayList.add(item);
            }
        }
        return CollectionHelpers.toSet(arrayList);
    }

    /**
     * Mode picks the Firebase executor qualifier: 0 Background, 1 Lightweight, 2 Blocking,
     * anything else UiThread. The executor is then wrapped as a coroutine dispatcher.
     */
    public CoroutineDispatcher createExecutor(ComponentContainer provider) {
        switch (mode) {
            case 0:
                {
                    Object executor = provider.get(Qualified.qualified(Background.class, Executor.class));
                    NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    return ExecutorsKt.from((Executor) executor);
                }
            case 1:
                {
                    Object executor = provider.get(Qualified.qualified(Lightweight.class, Executor.class));
                    NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    return ExecutorsKt.from((Executor) executor);
                }
            case 2:
                {
                    Object executor = provider.get(Qualified.qualified(Blocking.class, Executor.class));
                    NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    return ExecutorsKt.from((Executor) executor);
                }
            default:
                {
                    Object executor = provider.get(Qualified.qualified(UiThread.class, Executor.class));
                    NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    return ExecutorsKt.from((Executor) executor);
                }
        }
    }

    @Override
    public Object provide(ComponentContainer provider) {
        switch (mode) {
            case 0:
                return createExecutor(provider);

            case 1:
                return createExecutor(provider);

            case 2:
                return createExecutor(provider);

            default:
                return createExecutor(provider);

        }
    }

    @Override
    public Object handleResult(com.google.android.gms.tasks.Task task) {
        if (!task.isCanceled()) {
            task.getException();
        }
        return null;
    }

    @Override
    public void writeFile(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Object readFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
        }
    }

    @Override
    public Object getValue() {
        Handler handler = DefaultsHolder.handler;
        SystemUtils.requireNonNullProvides(handler);
        return handler;
    }
}
