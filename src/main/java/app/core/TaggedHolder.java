/*
 * Bundles many unrelated small roles into one class: the constructor chosen sets kind and fills
 * the untyped slots primary, secondary and tertiary, and each method casts those slots to the
 * types its role needs. Roles include builders for crash-signal and thread records, reflective
 * field access, protobuf encoding, an audio processor chain, native-library extraction from a zip,
 * DRM provisioning queueing, lifecycle event dispatch, extended-button sizing, list-view reuse,
 * query logging and timestamped sample output. Among the methods, only get() and clone() read
 * kind; every other method assumes its slots were filled by the matching constructor or setters,
 * and a mismatch shows up as a ClassCastException or NullPointerException.
 */
package app.core;

import androidx.media3.common.util.TimestampAdjuster;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Supplier;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.splitinstall.internal.zzbl;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class TaggedHolder implements SectionConsumer, androidx.core.os.CancellationSignal.OnCancelListener, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, ButtonSize, ValueProvider6,
        ZipEntryCollector, ContentExporter, Supplier, AsyncTransform, FrameWriter, ScrollChangeHandler,
        com.google.android.gms.tasks.SuccessContinuation {
    /**
     * Role tag; get() treats 15 specially and clone() treats 13 specially, and no other method
     * reads it.
     */
    public int kind;
    /**
     * Slot contents depend on the constructor; methods cast them unchecked, so calling a method
     * meant for another kind fails with a ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Leaves all three slots null; the second argument is not stored.
     */
    public TaggedHolder(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Note the argument order: the first object goes to tertiary, not primary.
     */
    public TaggedHolder(int kind, Object tertiary, Object primary, Object secondary) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fills the byte array in primary from the offset in secondary[0]; read may return fewer bytes
     * than asked, so it loops, stopping early at end of stream. The stream is closed here in every
     * case, and the shared offset then advances by length so the next call writes after this
     * block, e.g. offset 10 and length 5 fill indexes 10..14 and leave 15.
     */
    @Override
    public final void write(InputStream holder, int length) throws IOException {
        try {
            int offset = ((int[]) secondary)[0];
            int done = 0;
            while (done < length) {
                int n = holder.read((byte[]) primary, offset + done, length - done);
                if (n < 0) {
                    break;
                }
                done += n;
            }
            ((int[]) secondary)[0] += length;
        } finally {
            holder.close();
        }
    }

    /**
     * Kinds 24 and 25 keep all slots null; any other kind starts with two empty FileType values
     * and an empty list.
     */
    public TaggedHolder(int state) {
        this.kind = state;
        if (state == 24 || state == 25) return; // leave placeholders null
        this.primary = new FileType("", 0L, null);
        this.secondary = new FileType("", 0L, null);
        this.tertiary = new ArrayList<>();
    }

    /**
     * With kind 18 this serves reflective access: primary is the target object, secondary the
     * Field and tertiary the Class used for casting.
     */
    public TaggedHolder(Object first, Object second, Object extra, int arrayIndex) {
        this.kind = arrayIndex;
        this.primary = first;
        this.secondary = second;
        this.tertiary = extra;
    }

    /**
     * Kind 9: at index i, primary holds an ItemSet of item i's group values and secondary that
     * item's source snapshot, so both lists stay aligned with tertiary, the original list.
     */
    public TaggedHolder(List taskDataList) {
        this.kind = 9;
        this.tertiary = taskDataList;

        int size = taskDataList.size();
        this.primary = new ArrayList<>(size);
        this.secondary = new ArrayList<>(size);

        for (int i = 0; i < taskDataList.size(); i++) {
            ((List) primary).add(new ItemSet((List) ((ListItem) taskDataList.get(i)).group.values));
            ((List) secondary).add(((ListItem) taskDataList.get(i)).source.snapshot());
        }
    }

    /**
     * Kind 3 DRM queue: primary is the set of sessions awaiting provisioning and secondary,
     * initially null, the session currently being provisioned.
     */
    public TaggedHolder(PendingResultHolder mediaController) {
        this.kind = 3;
        this.tertiary = mediaController;
        this.primary = new HashSet<>();
    }

    /**
     * Kind 11: the activity kept in primary is the Context obtainListView builds views with; null
     * is rejected with an exception.
     */
    public TaggedHolder(AppCompatActivity activity) {
        this.kind = 11;
        if (activity == null) {
            KotlinChecks.throwParameterIsNull("context");
            throw null;
        }
        this.primary = activity;
    }

    /**
     * Kind 4: primary starts as a format whose sample MIME type is the normalized argument; init
     * announces it and consume may replace it.
     */
    public TaggedHolder(String path) {
        this.kind = 4;
        FormatBuilder format = new FormatBuilder();
        format.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType(path);
        this.primary = format.build();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; dispatch posts lifecycle tasks to it.
     */
    public TaggedHolder(LifecycleOwner provider) {
        this.kind = 2;
        if (provider == null) {
            KotlinChecks.throwParameterIsNull("provider");
            throw null;
        }
        this.primary = new androidx.lifecycle.LifecycleRegistry(provider);
        this.secondary = new Handler();
    }

    /**
     * Kind 20: primary and secondary map keys to ArrayBuilders until copyEntries flushes them into
     * tertiary.
     */
    public TaggedHolder(Object target) {
        this.kind = 20;
        this.primary = MapFactory.newMap();
        this.secondary = MapFactory.newMap();
        this.tertiary = target;
    }

    /**
     * Kind 20: adds a value to the array that copyEntries later writes into the field.
     */
    public final void registerFieldListener(Class componentType, Object value, Field field) {
        // Unlike addFieldValue, a later value whose componentType differs is added to the existing
        // builder without a check.
        Map fields = (Map) secondary;
        ArrayBuilder builder = (ArrayBuilder) fields.get(field);
        if (builder == null) {
            builder = new ArrayBuilder(componentType);
            fields.put(field, builder);
        }
        builder.items.add(value);
    }

    public final void copyEntries() {
        // Tertiary serves both as a Map receiving each primary key's finished array and as the
        // object whose fields receive secondary's arrays.
        for (Map.Entry<Object, ArrayBuilder> e : ((Map<Object, ArrayBuilder>) primary).entrySet()) {
            ((Map<Object, Object>) tertiary).put(e.getKey(), e.getValue().toArray());
        }
        for (Map.Entry<Object, ArrayBuilder> f : ((Map<Object, ArrayBuilder>) secondary).entrySet()) {
            // Each field is set through a temporary kind-18 holder, so a failure surfaces as the
            // zzbl error from setFieldValue.
            new TaggedHolder(tertiary, (Field) f.getKey(), Object.class, 18).setFieldValue(f.getValue().toArray());
        }
    }

    /**
     * Kind 17: export records extracted files in primary and reads the split and the zip from
     * secondary and tertiary.
     */
    public TaggedHolder(HashSet allEntries, SplitFileInfo source, ZipFile function) {
        this.kind = 17;
        this.primary = allEntries;
        this.secondary = source;
        this.tertiary = function;
    }

    /**
     * Kind 13: secondary is a clone of the given value, and tertiary is an empty list that clone()
     * deep-copies.
     */
    public TaggedHolder(FileType dataCallback) {
        this.kind = 13;
        this.primary = dataCallback;
        this.secondary = dataCallback.clone();
        this.tertiary = new ArrayList<FileType>();
    }

    /**
     * Filled through setName, setCode and setAddress; every missing property is appended so one
     * exception lists all of them, e.g. only a name set gives "Missing required properties: code
     * address".
     */
    public final SignalInfo buildCrashSignal() {
        String n = (String) primary == null ? " name" : "";
        if ((String) secondary == null) n += " code";
        if ((Long) tertiary == null) n = StringUtils.concat(n, " address");
        if (!n.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(n));
        }
        return new SignalInfo((String) primary, (String) secondary, (Long) tertiary);
    }

    /**
     * Same pattern for a thread record, requiring name, importance and frames from setThreadName,
     * setImportance and setFrames.
     */
    public final ThreadInfo buildThread() {
        String n = (String) primary == null ? " name" : "";
        if ((Integer) secondary == null) n += " importance";
        if ((ApplicationInfo2) tertiary == null) n = StringUtils.concat(n, " frames");
        if (!n.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(n));
        }
        return new ThreadInfo((String) primary, (Integer) secondary, (ApplicationInfo2) tertiary);
    }

    public final void encodeTo(ByteArrayOutputStream stream, Object obj) throws IOException {
        Map map = (Map) primary;
        // A null object writes nothing and raises no error.
        if (obj != null) {
            // Lookup is by exact runtime class, so a subclass of a registered type is not found
            // and throws below.
            Object ctor = map.get(obj.getClass());
            if (ctor != null) {
                // The served encoder, built from the same encoders, hands obj to ctor.
                com.google.firebase.encoders.proto.ProtobufEncoder.Builder builder = com.google.firebase.encoders.proto.ProtobufEncoder.builder();
                // A new encoder is built on every call, registering value encoders from secondary,
                // object encoders from primary and tertiary as the fallback.
                for (Map.Entry entry : ((Map<Object, Object>) secondary).entrySet()) {
                    builder.registerEncoder((Class) entry.getKey(), (com.google.firebase.encoders.ValueEncoder) entry.getValue());
                }
                for (Map.Entry entry : ((Map<Object, Object>) map).entrySet()) {
                    builder.registerEncoder((Class) entry.getKey(), (com.google.firebase.encoders.ObjectEncoder) entry.getValue());
                }
                builder.registerFallbackEncoder((com.google.firebase.encoders.ObjectEncoder) tertiary);
                builder.build().encode(obj, stream);
            } else {
                throw new EncodingException(
                    "No encoder for " + String.valueOf(obj.getClass()));
            }
        }
    }

    /**
     * Reads the field from primary and casts it to the tertiary class; an access error or a failed
     * cast is rethrown as zzbl with the cause attached.
     */
    public final Object getFieldValue() {
        try {
            return ((Class<?>) tertiary).cast(((Field) secondary).get(primary));
        } catch (Exception e) {
            throw new zzbl(
                String.format("Failed to get value of field %s of type %s on object of type %s",
                    ((Field) secondary).getName(), ((Object) primary).getClass().getName(),
                    ((Class<?>) tertiary).getName()), e);
        }
    }

    /**
     * Any failure from Field.set, such as an inaccessible field or an incompatible value, is
     * wrapped in zzbl.
     */
    public final void setFieldValue(Object value) {
        try {
            ((Field) secondary).set(primary, value);
        } catch (Exception e) {
            throw new zzbl(
                String.format("Failed to set value of field %s of type %s on object of type %s",
                    ((Field) secondary).getName(), ((Object) primary).getClass().getName(),
                    ((Class<?>) tertiary).getName()), e);
        }
    }

    /**
     * Appends a fresh ExtraAudioProcessor and TailAudioProcessor after the given processors.
     */
    public TaggedHolder(AudioProcessor[] processors) {
        this(processors, new ExtraAudioProcessor(), new TailAudioProcessor());
    }

    public TaggedHolder(AudioProcessor[] processors, ExtraAudioProcessor listener, TailAudioProcessor listener2) {
        this.kind = 28;
        // Two extra slots at the end: with 3 processors the array has length 5, and indexes 3 and
        // 4 hold listener and listener2, which secondary and tertiary also keep for direct access.
        this.primary = new AudioProcessor[processors.length + 2];
        System.arraycopy(processors, 0, (AudioProcessor[]) this.primary, 0, processors.length);
        this.secondary = listener;
        this.tertiary = listener2;
        ((AudioProcessor[]) primary)[processors.length] = listener;
        ((AudioProcessor[]) primary)[processors.length + 1] = listener2;
    }

    /**
     * Kind 7: onViewCreated waits for this fragment and places its view in the container on behalf
     * of the adapter.
     */
    public TaggedHolder(androidx.viewpager2.adapter.FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        this.kind = 7;
        this.tertiary = adapter;
        this.primary = fragment;
        this.secondary = container;
    }

    @Override
    public final void bindScrollView(NestedScrollView scrollView) {
        androidx.appcompat.app.AlertControllerAccess.manageScrollIndicators(scrollView, (View) primary, (View) secondary);
    }

    public final void handleFailure(Exception error, boolean fromServer) {
        // Clearing the current session first lets a callback that requests provisioning again
        // start a new attempt.
        secondary = null;
        // The snapshot is taken before the set is cleared and the loop runs over it, so sessions
        // added by callbacks neither disturb this loop nor receive this failure.
        com.google.common.collect.ImmutableList pendingCopy = com.google.common.collect.ImmutableList.copyOf((Set) primary);
        ((Set) primary).clear();
        com.google.common.collect.UnmodifiableListIterator iter = pendingCopy.listIterator(0);
        while (iter.hasNext()) {
            androidx.media3.exoplayer.drm.DrmSession session = (androidx.media3.exoplayer.drm.DrmSession) iter.next();
            androidx.media3.exoplayer.drm.DefaultDrmSessionAccess.onProvisionError(session, error, fromServer);
        }
    }

    public TaggedHolder(FileList frames) {
        // The frames argument is not stored; the slots hold kind 0 defaults until setFrames and
        // the other setters replace them.
        this(0);
    }

    public final void setFrames(FileList frames) {
        if (frames == null) {
            throw new NullPointerException("Null frames");
        }
        tertiary = frames;
    }

    public final void setImportance(int importance) {
        // Boxed to Integer, the type buildThread casts secondary to.
        secondary = importance;
    }

    public final void setName(String name) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        primary = name;
    }

    public final void setThreadName(String name) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        primary = name;
    }

    public final void setAddress(long address) {
        // Boxed to Long, the type buildCrashSignal checks for null and passes on.
        tertiary = address;
    }

    public final void setCode(String code) {
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        secondary = code;
    }

    @Override
    public final Object getValue() {
        // getValue and get return the same result.
        return get();
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 15: {
                // Kind 15: both providers are read first, then the module's context; both branches
                // of the inner switch read the same field.
                Object source = ((ValueProvider6) primary).getValue();
                ComponentConfig config = (ComponentConfig) ((ValueProvider6) secondary).getValue();
                AppContextFactory module = ((ContextFactory) tertiary).module;
                Context context;
                switch (module.kind) {
                    case 3:
                        context = module.context;
                        break;
                    default:
                        context = module.context;
                        break;
                }
                // A null context fails here instead of being passed into the component.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new ContextualComponent((ComponentSource) source, config, context);
            }
            default: {
                // Each method reference captures its slot at this point, so a null slot throws a
                // NullPointerException now, while the suppliers' get methods are not called here.
                LazyValue first = new LazyValue(((Supplier) primary)::get);
                LazyValue second = new LazyValue(((Supplier) secondary)::get);
                LazyValue third = new LazyValue(((Supplier) tertiary)::get);
                return new LazyTriple(first, second, third);
            }
        }
    }

    @Override
    public final void consume(androidx.media3.common.util.ParsableByteArray data) {
        // init must have run first: it stores the adjuster in secondary and the track output in
        // tertiary.
        StateChecks.checkNotNull((TimestampAdjuster) secondary);
        int version = androidx.media3.common.util.Util.SDK_INT;
        TimestampAdjuster tracker = (TimestampAdjuster) secondary;
        // The adjuster reads its last timestamp and offset under its own lock, so they stay
        // consistent; -9223372036854775807L marks an unset time.
        long sampleTime = tracker.getLastAdjustedTimestampUs();
        long offset = ((TimestampAdjuster) secondary).getTimestampOffsetUs();
        if (sampleTime != -9223372036854775807L && offset != -9223372036854775807L) {
            androidx.media3.common.Format format = (androidx.media3.common.Format) primary;
            // When the adjuster's offset changes, the format is rebuilt with the new subsample
            // offset and sent to the track again before the sample that depends on it.
            if (offset != format.subsampleOffsetUs) {
                FormatBuilder builder = new FormatBuilder(format);
                builder.subsampleOffset = offset;
                androidx.media3.common.Format updated = builder.build();
                primary = updated;
                ((androidx.media3.extractor.TrackOutput) tertiary).format(updated);
            }
            // All remaining bytes form one sample stamped with the adjusted time; while either
            // time is unset the data is dropped, not buffered.
            int size = data.bytesLeft();
            ((androidx.media3.extractor.TrackOutput) tertiary).sampleData(data, size);
            ((androidx.media3.extractor.TrackOutput) tertiary).sampleMetadata(sampleTime, 1, size, 0, null);
        }
    }

    @Override
    public final void collectEntries(ZipFile file, HashSet set) throws IOException {
        // Primary gathers every file the extractor reports across calls, each call using a fresh
        // kind-17 holder for this split and zip as the export callback.
        Set found = (Set) primary;
        SplitLibraryExtractor extractor = (SplitLibraryExtractor) tertiary;
        SplitFileInfo split = (SplitFileInfo) secondary;
        Pattern pattern = SplitLibraryExtractor.LIBRARY_PATTERN;
        HashSet extracted = new HashSet<>();
        extractor.extractLibraries(split, set, new TaggedHolder(extracted, split, file));
        found.addAll(extracted);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            // Kind 13 deep copy: the new holder wraps a clone of primary, whose constructor clones
            // it again for secondary, then each list item is cloned.
            case 13: {
                TaggedHolder copy = new TaggedHolder(((FileType) primary).clone());
                for (FileType item : (List<FileType>) tertiary) {
                    ((List) copy.tertiary).add(item.clone());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config) {
        androidx.sqlite.db.SupportSQLiteOpenHelper processor = ((androidx.sqlite.db.SupportSQLiteOpenHelper.Factory) primary).create(config);
        // Secondary, the query callback, must be set; the helper from primary's factory is wrapped
        // so queries reach that callback on the tertiary executor.
        Checks.checkNotNull(secondary);
        Executor executor = (Executor) tertiary;
        return new androidx.room.QueryInterceptorOpenHelper(processor, executor, (androidx.room.RoomDatabase.QueryCallback) secondary);
    }

    @Override
    public final void init(TimestampAdjuster tracker, androidx.media3.extractor.ExtractorOutput output, androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator idGenerator) {
        // Must run before consume. The ID generator has to produce a new ID before its format and
        // track IDs are read.
        secondary = tracker;
        idGenerator.generateNewId();
        idGenerator.getFormatId();
        // The track is created here once and given the initial format from primary straight away.
        androidx.media3.extractor.TrackOutput sampleOutput = output.track(idGenerator.getTrackId(), 5);
        tertiary = sampleOutput;
        sampleOutput.format((androidx.media3.common.Format) primary);
    }

    @Override
    public final void onCancel() {
        ((Animator) primary).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString((androidx.fragment.app.SpecialEffectsController.Operation) secondary);
        }
    }

    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) tertiary;
        // Original height -1 (MATCH_PARENT) defers to primary, 0 or -2 (WRAP_CONTENT) defers to
        // secondary, and any other value, e.g. 120, is returned as is.
        if (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalHeight(button) == -1) {
            return ((ButtonSize) primary).getHeight();
        }
        if (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalHeight(button) != 0 && com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalHeight(button) != -2) {
            return com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalHeight(button);
        }
        return ((ButtonSize) secondary).getHeight();
    }

    @Override
    public final int getPaddingEnd() {
        return com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getExtendedPaddingEnd((ExtendedFloatingActionButton) tertiary);
    }

    @Override
    public final int getPaddingStart() {
        return com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getExtendedPaddingStart((ExtendedFloatingActionButton) tertiary);
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) tertiary;
        // Same rule as getHeight, applied to the original width.
        if (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalWidth(button) == -1) {
            return ((ButtonSize) primary).getWidth();
        }
        if (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalWidth(button) != 0 && com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalWidth(button) != -2) {
            return com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalWidth(button);
        }
        return ((ButtonSize) secondary).getWidth();
    }

    @Override
    public final void export(NamedZipEntry library, File file, boolean exists) throws IOException {
        ((Set) primary).add(file);
        if (!exists) {
            Object[] args = new Object[5];
            SplitFileInfo split = (SplitFileInfo) secondary;
            args[0] = split.splitId;
            args[1] = library.entryName;
            args[2] = split.splitFile.getAbsolutePath();
            ZipEntry entry = library.entry;
            args[3] = entry.getName();
            args[4] = file.getAbsolutePath();
            // The message is formatted and then discarded.
            String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'",
                    args);
            ZipFile zipFile = (ZipFile) tertiary;
            byte[] buffer = new byte[4096];
            // Any stale copy is removed before a new file is written from the zip entry.
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = zipFile.getInputStream(entry);
            try {
                FileOutputStream output = new FileOutputStream(file);
                try {
                    // the extracted library is made read-only before its bytes are copied
                    file.setWritable(false, true);
                    // The first call removes write permission for the owner, the second for
                    // everyone; the stream already open keeps writing.
                    file.setWritable(false, false);
                    // Copies in 4096-byte chunks until read reports end of stream.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    try {
                        output.close();
                    } catch (Throwable closeError) {
                        kotlin.ExceptionsKt.addSuppressed(e, closeError);
                    }
                    throw e;
                }
                output.close();
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        kotlin.ExceptionsKt.addSuppressed(e, closeError);
                    }
                }
                throw e;
            }
            inputStream.close();
        }
    }

    public final RecyclerView obtainListView() {
        // A cached view is reused after detaching it from its old parent, since a view that still
        // has a parent cannot be added to another.
        RecyclerView view = (RecyclerView) secondary;
        Context context = (Context) primary;
        if (view == null) {
            view = new RecyclerView(context);
            // Orientation 1 is vertical, not reversed.
            view.setLayoutManager(new LinearLayoutManager(context, 1, false));
            view.setClipToPadding(false);
        } else {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        view.setId(R.id.rv_content_list);
        secondary = view;
        // With no item animator, item changes are applied without animation.
        view.setItemAnimator(null);
        return view;
    }

    /**
     * Kind 9 accessors: item sets, original items and snapshots share indexes.
     */
    public final List getItemSets() {
        return (List) primary;
    }

    public final List getItems() {
        return (List) tertiary;
    }

    public final List getSnapshots() {
        return (List) secondary;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object input) {
        FetchResult result = (FetchResult) input;
        String token = null;
        com.google.common.util.concurrent.ListenableFuture future;
        // A null fetch result completes at once with null and triggers no refresh.
        if (result == null) {
            future = com.google.common.util.concurrent.Futures.immediateFuture(null);
        } else {
            com.google.common.util.concurrent.ListenableFuture[] pending = new com.google.common.util.concurrent.ListenableFuture[2];
            pending[0] = ConfigSync.refresh(((FetchRequest) tertiary).client);
            FetchRequest request = (FetchRequest) tertiary;
            TokenStore store = request.client.tokenStore;
            Executor executor = (Executor) primary;
            // The token in secondary is sent only when the request includes it; otherwise null
            // goes to the store.
            pending[1] = store.update(request.includeToken ? (String) secondary : token, executor);
            // The combined future completes when both do and fails if either fails.
            future = com.google.common.util.concurrent.Futures.allAsList((Iterable) Arrays.asList(pending));
        }
        return future;
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) tertiary;
        // A stored 0 becomes -2 (WRAP_CONTENT) in either dimension; other values pass through.
        return new ViewGroup.LayoutParams(com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalWidth(button) == 0 ? -2 : com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalWidth(button),
                com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalHeight(button) != 0 ? com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getOriginalHeight(button) : -2);
    }

    public final boolean isActive() {
        return ((ToggleController) secondary).active;
    }

    public final void onViewCreated(androidx.fragment.app.FragmentManager manager, Fragment fragment, View view) {
        // Other fragments are ignored; for the awaited one the callback unregisters itself, so it
        // runs once, then adds the view to the container.
        if (fragment == (Fragment) primary) {
            androidx.fragment.app.FragmentManagerAccess.unregisterLifecycleCallback(manager, this);
            FrameLayout container = (FrameLayout) secondary;
            androidx.viewpager2.adapter.FragmentStateAdapterAccess.addViewToContainer((androidx.viewpager2.adapter.FragmentStateAdapter) tertiary, view, container);
        }
    }

    public final void dispatch(Lifecycle.Event event) {
        DispatchTask last = (DispatchTask) tertiary;
        // A task still pending from the previous event runs now, so events apply in order even if
        // the handler has not reached it yet.
        if (last != null) {
            last.run();
        }
        // Event2 needs a constant with the same name as each Lifecycle event, or valueOf throws.
        DispatchTask next = new DispatchTask(0, Event2.valueOf(event.name()), (androidx.lifecycle.LifecycleRegistry) primary, false);
        tertiary = next;
        ((Handler) secondary).postAtFrontOfQueue(next);
    }

    public final void provisionRequired(androidx.media3.exoplayer.drm.DrmSession session) {
        ((Set) primary).add(session);
        if ((androidx.media3.exoplayer.drm.DrmSession) secondary != null) {
            return;
        }
        secondary = session;
        androidx.media3.exoplayer.drm.DefaultDrmSessionAccess.provision(session);
    }

    public final void addFieldValue(Class type, Object value, Field field) {
        ArrayBuilder builder = (ArrayBuilder) ((Map) secondary).get(field);
        if (builder == null) {
            builder = new ArrayBuilder(type);
            ((Map) secondary).put(field, builder);
        }
        // A value for a field whose builder has another component type fails this check.
        ArgumentChecks.checkArgument(type == builder.componentType);
        builder.items.add(value);
    }

    /** Kind 22: once the settings are there after a crash, the reports go to the reporter on the executor. */
    @Override
    public final com.google.android.gms.tasks.Task then(Object settings) {
        CrashReportTask crashTask = (CrashReportTask) this.tertiary;
        // The settings argument is not read; secondary is the report data handed to the
        // coordinator with the executor in primary, and the returned task is already complete with
        // null.
        crashTask.controller.reportingCoordinator.dispatch(this.secondary, (Executor) this.primary);
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
