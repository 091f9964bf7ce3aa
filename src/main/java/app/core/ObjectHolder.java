/*
 * ObjectHolder is a tagged holder: an int type plus two untyped slots, primary and secondary,
 * whose meaning depends on the constructor that built the instance. Each method casts the slots to
 * the types it expects, so a method only works on an instance built with matching contents. The
 * uses include a grouped linked map (sentinel node plus key-to-node map), a lazily created
 * settings-observer singleton, JSON persistence of an installation record, bucketed decoder
 * entries, MPEG-TS program table parsing, and UDID lookup. The type tag also picks the branch in
 * the int constructor, decodeStream and toString.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.SectionReader;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.ts.TsExtractorAccess;
import com.bumptech.glide.load.engine.bitmap_recycle.PoolableAccess;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import okio.Buffer;

import okio.ByteString;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.alvatix.exoplayer.impl.BasePlayerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectHolder implements MediaListener2, ListenerCallbackKey, OrientationSource, Requestable, EventMarker, OnApplyWindowInsetsListener, ResultCallback2, Producer {
    /**
     * Process-wide singleton created by getInstance and cleared by resetInstance; both lock
     * ObjectHolder.class, because a static synchronized method uses the same class lock as the
     * synchronized block.
     */
    public static ObjectHolder instance;
    /**
     * Tag that selects slot contents in the int constructor and the branch taken in decodeStream
     * and toString; other constructors set it to a fixed value.
     */
    public int type;
    public Object primary;
    public Object secondary;

    /**
     * Type 7 gets a sentinel node plus a key-to-node HashMap for the linked-map methods. Type 11
     * gets the bucket-order list and bucket-to-entries map read by getOrCreateList and
     * findAssignable. Type 26 gets the preference key and fallback id used by getUdid. Types 22
     * and 24 get two AtomicIntegers, or a HashMap and a SparseArray. Any other tag leaves both
     * slots null.
     */
    public ObjectHolder(int type) {
        this.type = type;
        if (type != 7) {
            if (type != 11) {
                if (type != 22) {
                    if (type != 24) {
                        if (type != 26) {
                            primary = null;
                            secondary = null;
                        } else {
                            primary = "key_is_new_version";
                            secondary = "UDID_INVALID";
                        }
                    } else {
                        primary = new HashMap();
                        secondary = new SparseArray();
                    }
                } else {
                    primary = new AtomicInteger();
                    secondary = new AtomicInteger();
                }
            } else {
                primary = new ArrayList();
                secondary = new HashMap();
            }
        } else {
            primary = new LinkedNode(null);
            secondary = new HashMap();
        }
    }

    // Encodes each string as a quoted JSON literal and keeps the encoded bytes.
    public static ObjectHolder fromQuotedStrings(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // One encoded value per name, at the same index as its name, so the later lookup
            // result maps back to names.
            ByteString[] encoded = new ByteString[names.length];
            // A single buffer is reused for every name; reading it out at the end of each
            // iteration leaves it empty for the next.
            Buffer buffer = new Buffer();
            for (int index = 0; index < names.length; ++index) {
                String name = names[index];
                // The table is indexed by char code below 128; a null entry means that character
                // is copied through unchanged.
                String[] escapes = JsonReader2.escapes;
                // Byte 34 is the ASCII double quote that opens the JSON string literal.
                buffer.writeByte(34);
                int length = name.length();
                // Start of the pending run of unescaped characters, which is copied in one
                // writeUtf8 call instead of char by char.
                int last = 0;

                for (int pos = 0; pos < length; ++pos) {
                    char current = name.charAt(pos);
                    String replacement;
                    if (current < 128) {
                        replacement = escapes[current];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (current == 8232) {
                        replacement = "\\u2028";
                    } else {
                        if (current != 8233) {
                            continue;
                        }

                        replacement = "\\u2029";
                    }

                    // Flush the plain text before the escape so that output order matches input
                    // order.
                    if (last < pos) {
                        buffer.writeUtf8(name, last, pos);
                    }

                    buffer.writeUtf8(replacement);
                    last = pos + 1;
                }

                // Copies whatever follows the last escaped character, or the whole name if nothing
                // needed escaping.
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }

                buffer.writeByte(34);
                // Consumes the opening quote, so each stored value is the escaped text plus the
                // closing quote. Reading buffer.size() bytes empties the buffer for the next name.
                buffer.readByte();
                encoded[index] = buffer.readByteString(buffer.size());
            }

            // Type 4 keeps a copy of the names array in primary and the okio Options built from
            // the encoded bytes in secondary.
            return new ObjectHolder(4, names.clone(), okio.Options.of(encoded));
        } catch (IOException e) {
            // Writing to and reading from an in-memory Buffer is not expected to fail, so an
            // IOException here is turned into an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Null or empty input yields "". Otherwise the first class name is used as is, and each later
     * name is appended after a ',' separator.
     */
    public static String classNames(Class[] classes) {
        String names = null;

        if (classes != null) {
            Class[] array = classes;
            int count = classes.length;

            for (int i = 0; i < count; ++i) {
                Class current = array[i];
                if (names == null) {
                    names = current.getName();
                } else {
                    names = StringFormats.builderOf(names, ",").append(current.getName()).toString();
                }
            }
        }

        if (names == null) {
            names = "";
        }

        return names;
    }

    /**
     * Lazily builds the singleton under the class lock. When READ_GSERVICES is granted
     * (checkSelfPermission returns 0), the instance holds the context and registers a content
     * observer. Otherwise it is a type 0 holder with null slots, for which readGServices always
     * returns null.
     */
    public static ObjectHolder getInstance(Context context) {
        synchronized (ObjectHolder.class) {
            ObjectHolder created;
            if (instance == null) {
                if (androidx.core.content.ContextCompat.checkSelfPermission
                        (context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    created = new ObjectHolder(context);
                } else {
                    created = new ObjectHolder(0);
                }

                instance = created;
            }

            return instance;
        }
    }

    /**
     * The observer is unregistered only when both slots are set, so the permission-denied instance
     * is simply dropped. The next getInstance call builds a new one.
     */
    public static synchronized void resetInstance() {
        if (instance != null) {
            Context context = (Context) instance.primary;
            if (context != null && instance.secondary != null) {
                context.getContentResolver().unregisterContentObserver((ContentObserver) instance.secondary);
            }
        }

        instance = null;
    }

    /**
     * Maps a Java value to a typed bind. Float is widened to double, all integral boxes to long,
     * and Boolean to 1 or 0. bindBlob and bindLong take the value before the index, unlike
     * bindNull, bindDouble and bindString. The index is passed through unchanged.
     */
    public static void bindArg(Playable program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof byte[]) {
            program.bindBlob((byte[]) value, index);
        } else if (value instanceof Float) {
            program.bindDouble(index, (double) (Float) value);
        } else if (value instanceof Double) {
            program.bindDouble(index, (Double) value);
        } else if (value instanceof Long) {
            program.bindLong((Long) value, index);
        } else if (value instanceof Integer) {
            program.bindLong((long) (Integer) value, index);
        } else if (value instanceof Short) {
            program.bindLong((long) (Short) value, index);
        } else if (value instanceof Byte) {
            program.bindLong((long) (Byte) value, index);
        } else if (value instanceof String) {
            program.bindString(index, (String) value);
        } else {
            // Boolean is tested last. Any other type, such as Character, is rejected with the list
            // of supported types.
            if (!(value instanceof Boolean)) {
                String prefix = "Cannot bind ";
                String atIndex = " at index ";
                String supported = " Supported types: null, byte[], float, double, long, int, short, byte, string";

                throw new IllegalArgumentException(prefix + value + atIndex + index + supported);
            }

            Boolean flag = (Boolean) value;
            byte bit;
            if (flag) {
                bit = 1;
            } else {
                bit = 0;
            }

            program.bindLong((long) bit, index);
        }

    }

    /**
     * Arguments are (type, value) pairs; the type may be a ReflectClass, a Class or a class name
     * String. Example: (String.class, "x", "java.lang.Integer", 5) gives two entries, which become
     * the parallel arrays of a type 25 holder. An odd count or any other key kind throws, and the
     * message names the key's even position.
     */
    public static ObjectHolder ofParams(Object... params) {
        if (params.length % 2 == 0) {
            ArrayList list = new ArrayList();

            for (int i = 0; i < params.length; i += 2) {
                Object key = params[i];
                Object value = params[i + 1];
                if (key instanceof ReflectClass) {
                    list.add(new ReflectedInstance((ReflectClass) key, value));
                } else if (key instanceof Class) {
                    list.add(new ReflectedInstance((Class) key, value));
                } else if (key instanceof String) {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        list.add(new ReflectedInstance((String) key, value));
                    } catch (ClassNotFoundException e) {
                        // A ClassNotFoundException from the String-keyed constructor is reported
                        // as the same IllegalArgumentException as an unsupported key.
                        throw new IllegalArgumentException
                                (StringFormats.concat("params error type, in ", i, " of params"));
                    }
                } else {
                    throw new IllegalArgumentException
                            (StringFormats.concat("params error type, in ", i, " of params"));
                }
            }

            return new ObjectHolder(list);
        } else {
            throw new IllegalArgumentException("params can't be null or length odd");
        }
    }

    @Override
    public final void setCallback(Playable program) {
        // Bind arguments stored in secondary. A holder built from a bare query has null here, and
        // then nothing is bound.
        Object[] args = (Object[]) secondary;
        if (args != null) {
            Object[] array = args;
            int count = args.length;

            for (int i = 0; i < count; ++i) {
                Object arg = array[i];
                // Positions are 1-based. Example: args {5L, "x"} become bindLong(5, 1) and then
                // bindString(2, "x").
                ObjectHolder.bindArg(program, i + 1, arg);
            }
        }

    }

    public final void onAnalyticsEvent(int id, Bundle extras) {
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras);
        Log.isLoggable("FirebaseCrashlytics", 2);
        // Events without a "name" entry are ignored; a missing "params" bundle is replaced by an
        // empty one.
        String name = extras.getString("name");
        if (name != null) {
            Bundle given = extras.getBundle("params");
            Bundle params;
            if (given == null) {
                params = new Bundle();
            } else {
                params = given;
            }

            com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver receiver;
            // Params whose "_o" origin equals "clx" go to the receiver in primary and all others
            // go to secondary; a null receiver drops the event.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver) primary;
            } else {
                receiver = (com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver) secondary;
            }

            if (receiver != null) {
                receiver.onEvent(name, params);
            }
        }

    }

    /**
     * For type 7. A new key gets a node inserted right after the head sentinel, and an existing
     * key keeps its node and position. The value is then appended to that node's items.
     */
    public final void addToLinkedList(Object key, Object value) {
        Map map = (Map) secondary;
        LinkedNode node = (LinkedNode) map.get(key);
        if (node == null) {
            node = new LinkedNode(key);
            node.prev = node;
            node.next = node;
            LinkedNode head = (LinkedNode) primary;
            // The new node takes head.next before head.next is overwritten. Reversing the order
            // would lose the rest of the ring.
            node.next = head.next;
            node.prev = head;
            head.next = node;
            node.next.prev = node;
            ((Map) secondary).put(key, node);
        } else {
            // An equal key already maps to the node, so the passed key is not stored and is handed
            // to PoolableAccess.offer instead.
            PoolableAccess.offer(key);
        }
        if (node.items == null) {
            node.items = new ArrayList();
        }
        node.items.add(value);
    }

    /**
     * Reads the whole installation file in 16 KiB chunks. A missing file, a read error or
     * malformed JSON all fall back to an empty object, so every field takes its default: null
     * strings, status 0, zero times.
     */
    public final PersistedInstallationEntry readInstallation() {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];

        JSONObject json;
        try (FileInputStream input = new FileInputStream(this.getInstallationFile())) {
            while (true) {
                // read returns -1 only at end of stream; the accumulated bytes are parsed only
                // then.
                int read = input.read(chunk, 0, 16384);
                if (read < 0) {
                    json = new JSONObject(output.toString());
                    break;
                }

                output.write(chunk, 0, read);
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }

        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long creationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        PersistedInstallationEntry defaultState = PersistedInstallationEntry.INSTANCE;
        PersistedInstallationEntry.Builder builder = PersistedInstallationEntry.builder();
        // Defaults are set first and then overwritten by the parsed values, so the build sees a
        // value for each field.
        builder.setTokenCreationEpochInSecs(0L);
        builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION);
        builder.setExpiresInSecs(0L);
        builder.setFirebaseInstallationId(fid);
        // Status is stored as the enum ordinal by writeInstallation, so the two methods must agree
        // on the constant order. A value outside values() throws here.
        PersistedInstallation.RegistrationStatus registrationStatus = PersistedInstallation.RegistrationStatus.values()[status];
        builder.setRegistrationStatus(registrationStatus);
        builder.setAuthToken(authToken);
        builder.setRefreshToken(refreshToken);
        builder.setTokenCreationEpochInSecs(creationTime);
        builder.setExpiresInSecs(expiresIn);
        builder.setFisError(fisError);

        return builder.build();
    }

    /**
     * Walks forward from head.next and returns the last item of the first node that has one, or
     * null when the walk returns to the sentinel. Each empty node it passes is unlinked, removed
     * from the map, and its key offered to the pool.
     */
    public final Object pollLinkedList() {
        LinkedNode node = ((LinkedNode) primary).next;

        while (true) {
            if (node.equals((LinkedNode) primary)) {
                return null;
            }

            int size = 0;
            if (node.items != null) {
                size = node.items.size();
            }

            Object item = null;
            if (size > 0) {
                ArrayList items = node.items;
                item = items.remove(size - 1);
            }

            if (item != null) {
                return item;
            }

            LinkedNode following = node.next;
            // Only the neighbours are relinked; node.next still points at the following node, so
            // the walk can continue from it.
            following.prev = node.prev;
            node.prev.next = following;
            Map map = (Map) secondary;
            Object key = node.value;
            map.remove(key);
            PoolableAccess.offer(key);

            node = node.next;
        }
    }

    /**
     * Clients that do not require Play services yield 0. Results are cached in primary by minimum
     * APK version, and -1 marks a cache miss.
     */
    public final int resolveSdkVersion(Context context, com.google.android.gms.common.api.Api.Client client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minVersion = client.getMinApkVersion();
        int result = ((SparseIntArray) primary).get(minVersion, -1);
        if (result == -1) {

            int index = 0;

            while (true) {
                if (index >= ((SparseIntArray) primary).size()) {
                    result = -1;
                    break;
                }

                int key = ((SparseIntArray) primary).keyAt(index);
                // A 0 (success) recorded for a larger minimum version also counts as success for
                // this smaller one. Example: cache {12000000: 0}, client minimum 11000000 gives 0
                // without calling the availability check.
                if (key > minVersion && ((SparseIntArray) primary).get(key) == 0) {
                    result = 0;
                    break;
                }

                ++index;
            }

            if (result == -1) {
                // Only when no cached success qualifies is isGooglePlayServicesAvailable queried;
                // its result is then cached under this minimum version.
                result = ((GoogleApiAvailabilityLight) secondary).isGooglePlayServicesAvailable(context, minVersion);
            }

            ((SparseIntArray) primary).put(minVersion, result);

        }
        return result;
    }

    /** The GServices value stored under key, or null when the provider holds none. */
    private String queryGServices(String key) {
        // The key goes in as the single selection argument; the value is column 1 of the first
        // row, and the cursor is closed on every path.
        android.database.Cursor cursor = ((Context) primary).getContentResolver().query(SettingsUris.CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }

    public final String readGServices(String key) {
        // A type 0 instance created without the permission has no context and always answers null.
        if ((Context) primary == null) {
            return null;
        } else {
            try {
                // IllegalStateException, SecurityException and NullPointerException from the query
                // all produce null instead of propagating.
                return (String) IdentityCalls.call(() -> queryGServices(key));
            } catch (IllegalStateException | SecurityException | NullPointerException e) {
                "Unable to read GServices for: ".concat(String.valueOf(key));
                return null;
            }
        }
    }

    @Override
    public final void deliverBitmap(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        try {
            // An IOException recorded on the shared buffer during reading is raised here after
            // decoding. The bitmap is returned to the pool first so it is not lost.
            IOException error = ((RecyclableBuffer) secondary).exception;
            if (error != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }

                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyRethrow lets the checked IOException escape a method that does not declare it,
            // unchanged and unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final void onEvent(DataChunk chunk) {
        // Parses an MPEG-TS program association section. The table id must be 0 and the section
        // syntax bit (0x80 of the next byte) must be set. Skipping 6 bytes reaches the 4-byte
        // program entries.
        if (chunk.readUnsignedByte() == 0) {
            if ((chunk.readUnsignedByte() & 128) != 0) {
                chunk.skipBytes(6);
                int programCount = chunk.bytesLeft() / 4;

                for (int i = 0; i < programCount; ++i) {
                    // The 4-byte reader from the type 2 constructor is refilled for each entry and
                    // reset to bit 0 before decoding.
                    BitReader2 reader = (BitReader2) primary;
                    chunk.readBytes(reader.data, 0, 4);
                    reader = (BitReader2) primary;
                    reader.setBitPosition(0);
                    reader = (BitReader2) primary;
                    // Each entry is a 16-bit program number, 3 reserved bits and a 13-bit PID.
                    // Example: bytes 00 01 E1 00 decode to program 1 with PID 256.
                    int programNumber = reader.readBits(16);
                    reader = (BitReader2) primary;
                    reader.skipBits(3);
                    // Program 0 carries a network PID rather than a program map, so its 13 bits
                    // are skipped.
                    if (programNumber == 0) {
                        reader = (BitReader2) primary;
                        reader.skipBits(13);
                    } else {
                        reader = (BitReader2) primary;
                        int pid = reader.readBits(13);
                        // A PID that already has a payload reader is left alone, so repeated
                        // entries do not register a second reader or bump the pending count twice.
                        if (TsExtractorAccess.getPayloadReaders((TsExtractor) secondary).get(pid) == null) {
                            TsExtractor extractor = (TsExtractor) secondary;
                            SectionPayloadReader tableReader = TsExtractorAccess.newPmtReader((TsExtractor) secondary, pid);
                            SectionReader parser = new SectionReader(tableReader);
                            TsExtractorAccess.getPayloadReaders(extractor).put(pid, parser);
                            TsExtractorAccess.incrementRemainingPmts((TsExtractor) secondary);
                        }
                    }
                }

                TsExtractor extractor = (TsExtractor) secondary;
                // Drops the reader for PID 0, the PID that carries this table, so later copies of
                // the table are not parsed.
                TsExtractorAccess.getPayloadReaders(extractor).remove(0);
            }
        }
    }

    @Override
    public final String getKey() {
        return (String) primary;
    }

    @Override
    public final void request(long count) {
        FlatMapSubscriber subscriber = (FlatMapSubscriber) primary;
        // A positive count is forwarded to the inner subscriptions, zero is ignored, and a
        // negative count throws.
        if (count > 0L) {
            subscriber.innerSubscriptions.request(count);
        } else if (count < 0L) {
            throw new IllegalArgumentException(HashUtils.joinLong("n >= 0 required but it was ", count));
        }

    }

    @Override
    public final void onData(androidx.media3.common.util.TimestampAdjuster adjuster, DataSource3 output, IdGenerator2 idGenerator) {
    }

    /**
     * The mark limit is changed under the stream's own lock, by fixMarkLimit.
     */
    @Override
    public final void reset() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) primary;
        stream.fixMarkLimit();

    }

    public final void addParam(final Object value, String name) {
        // Stores "name=value", with String.valueOf turning a null value into "null". The type 16
        // toString prints these entries in insertion order.
        String entry = HashUtils.join(name, "=", String.valueOf(value));
        ((List) primary).add(entry);

    }

    @Override
    public final Object get() {
        // Each call reads both providers and builds a new client; nothing is cached.
        Context context = (Context) ((ValueProvider) primary).get();
        Object bundle = ((ValueProvider) secondary).get();
        return new ContextServiceClient(context, (ServiceBundle) bundle);
    }

    @Override
    public final int decodeStream(com.bumptech.glide.load.ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        switch (type) {
            case 5:
                try {
                    return parser.getOrientation((ByteBuffer) primary, (ArrayPool) secondary);
                } finally {
                    // The ByteBuffer is rewound even if parsing throws, so the next parser starts
                    // at offset 0.
                    ByteBufferUtils.rewind((ByteBuffer) primary);
                }
            default:
                try {
                    // rewindAndGet positions the descriptor at the start. The stream borrows its
                    // buffer from the array pool and gives it back through release.
                    stream = new RecyclableBufferedInputStream
                            (new FileInputStream(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) primary).rewindAndGet().getFileDescriptor()), (ArrayPool) secondary);
                    return parser.getOrientation(stream, (ArrayPool) secondary);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    ((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) primary).rewindAndGet();
                }
        }
    }

    /**
     * A missing AppHelper3 module is created; a missing ServiceContext throws.
     */
    public final DeferredInitializer getOrCreateRunner() {
        // The new module is stored back into primary before the ServiceContext check, so it
        // persists even when this call throws.
        if ((AppHelper3) primary == null) {
            primary = new AppHelper3();
        }
        if ((ServiceContext) secondary == null) {
            Class<ServiceContext> configClass = ServiceContext.class;
            throw new IllegalStateException(configClass.getCanonicalName() + " must be set");
        } else {
            return new DeferredInitializer((AppHelper3) primary, (ServiceContext) secondary);
        }
    }

    public final DispatcherConfig getOrCreateHandler() {
        // Defaults are written back into the slots, so later calls reuse the same ViewFinder2 and
        // the main looper.
        if ((ViewFinder2) primary == null) {
            primary = new ViewFinder2(16);
        }
        if ((Looper) secondary == null) {
            secondary = Looper.getMainLooper();
        }
        return new DispatcherConfig((ViewFinder2) primary, (Looper) secondary);
    }

    public final boolean isFlagSet(int flag) {
        // A flag absent from the SparseBooleanArray reads as false.
        return ((ConfigData) primary).flagValues.get(flag);
    }

    /**
     * Finds or creates the node for key and moves it to the tail, just before the head sentinel.
     * It then removes and returns the node's last item, or null. Example: head, A, B becomes head,
     * B, A after getOrMove(A).
     */
    public final Object getOrMove(Object key) {
        Map map = (Map) secondary;
        Object result;
        LinkedNode node = (LinkedNode) map.get(key);
        if (node == null) {
            node = new LinkedNode(key);
            ((Map) secondary).put(key, node);
        } else {
            PoolableAccess.offer(key);
        }

        // Unlink first, then insert between the old tail and the head; the steps must stay in this
        // order or the ring breaks.
        LinkedNode following = node.next;
        following.prev = node.prev;
        node.prev.next = following;
        LinkedNode head = (LinkedNode) primary;
        node.next = head;
        head = head.prev;
        node.prev = head;
        head.next = node;
        node.next.prev = node;
        int size = 0;
        if (node.items != null) {
            size = node.items.size();
        }
        if (size > 0) {
            ArrayList items = node.items;
            result = items.remove(size - 1);
        } else {
            result = null;
        }
        return result;
    }

    public final synchronized ArrayList getListeners(Class modelClass) {
        return ((DataSpec2) primary).collect(modelClass);
    }

    public final File getInstallationFile() {
        // Double-checked lazy init under this instance's lock. The file is
        // PersistedInstallation.<persistence key>.json in the app's files directory.
        if ((File) primary == null) {
            synchronized (this) {
                if ((File) primary == null) {
                    FirebaseApp app = (FirebaseApp) secondary;
                    File filesDir = app.getApplicationContext().getFilesDir();
                    String fileName = "PersistedInstallation." + ((FirebaseApp) secondary).getPersistenceKey() + ".json";
                    primary = new File(filesDir, fileName);
                }
            }
        }

        return (File) primary;

    }

    /**
     * A bucket name is added to the order list only once. Its entry list is created empty on first
     * use and returned live, so callers add entries to it directly.
     */
    public final synchronized List getOrCreateList(String bucket) {
        if (!((List) primary).contains(bucket)) {
            ((List) primary).add(bucket);
        }

        List list = (List) ((Map) secondary).get(bucket);
        if (list == null) {
            list = new ArrayList();
            ((Map) secondary).put(bucket, list);
        }
        return list;
    }

    public final int getPlayerHeight2() {
        return ((BasePlayerView) secondary).getPlayerHeight();
    }

    public final int getPlayerWidth2() {
        return ((BasePlayerView) secondary).getPlayerWidth();
    }

    /**
     * Visits buckets in registration order. It collects each distinct resource class whose entry
     * accepts dataClass and produces a subtype of resourceClass. Example: an entry mapping
     * InputStream to Bitmap matches dataClass FileInputStream with resourceClass Object.
     */
    public final synchronized ArrayList findAssignable(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList();
        for (String bucket : (List<String>) primary) {
            List entries = (List) ((Map) secondary).get(bucket);
            if (entries == null) {
                continue;
            }
            for (DecoderEntry entry : (List<DecoderEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        int kind = type;
        StringBuilder builder;
        if (kind != 7) {
            // Type 16 prints the owner's simple class name followed by its "name=value" entries,
            // e.g. Owner{a=1, b=2}.
            if (kind != 16) {
                return super.toString();
            } else {
                builder = new StringBuilder(100);
                Class<?> ownerClass = secondary.getClass();
                String simpleName = ownerClass.getSimpleName();
                builder.append(simpleName);
                builder.append('{');
                int size = ((List) primary).size();

                for (int i = 0; i < size; ++i) {
                    String entry = (String) ((List) primary).get(i);
                    builder.append(entry);
                    int lastIndex = size - 1;

                    if (i < lastIndex) {
                        builder.append(", ");
                    }
                }

                builder.append("}");
            }
        } else {
            builder = new StringBuilder("GroupedLinkedMap( ");
            // Type 7 walks backward from the tail and prints each key with its item count, e.g.
            // "GroupedLinkedMap( {b:0}, {a:2} )".
            LinkedNode node = ((LinkedNode) primary).prev;

            boolean hasEntries;
            // hasEntries turns true after the first pass, so the trailing ", " is removed only
            // when at least one entry was printed.
            for (hasEntries = false; !node.equals(primary); hasEntries = true) {
                builder.append('{');
                builder.append(node.value);
                builder.append(':');
                int count;
                if (node.items != null) {
                    count = node.items.size();
                } else {
                    count = 0;
                }

                builder.append(count);
                builder.append("}, ");
                node = node.prev;
            }

            if (hasEntries) {
                builder.delete(builder.length() - 2, builder.length());
            }

            builder.append(" )");

        }
        return builder.toString();
    }

    public final String getUdid(Context context) {
        PrefsEditor prefs = AppUtils2.getPreferences(context);
        String key = (String) primary;
        // The flag is written by fetchUdid, so once an id has been fetched the ObjectPool2 read is
        // skipped on later calls.
        boolean migrated = prefs.prefs.getBoolean(key, false);
        String udid;
        if (migrated) {
            udid = fetchUdid(context);
        } else {
            udid = (new ObjectPool2(13)).read(context);
            if (TextUtils.isEmpty(udid)) {
                udid = fetchUdid(context);
            }
        }

        // If no id is found, the fallback string from the type 26 constructor is returned. An
        // IllegalStateException from fetchUdid is not caught here.
        if (udid == null) {
            udid = (String) secondary;
        }

        return udid;
    }

    public final String fetchUdid(Context context) {
        PrefsEditor prefs = AppUtils2.getPreferences(context);
        // The flag is set before any lookup, so it stays set even if fetching then throws.
        prefs.putBoolean((String) primary, true);
        prefs.apply();
        String udid;
        // The id is cached in the static JsonStore.udid, so the sources are consulted only while
        // that field is empty.
        if (TextUtils.isEmpty(JsonStore.udid)) {
            Context appContext = context.getApplicationContext();
            ArrayList sources = new ArrayList();
            sources.add(new ContextIdSource(appContext));
            sources.add(new StaticIdSource());
            sources.add(new DeviceIdProvider(appContext));

            // The first source that yields a non-blank id wins; every source then stores it.
            udid = null;
            for (UdidProvider source : (ArrayList<UdidProvider>) sources) {
                try {
                    udid = source.getUdid();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (udid != null && !StringUtils.isBlank(udid)) {
                    break;
                }
            }

            // Throws when, after all sources, the id is still null or empty.
            if (udid == null || udid.length() == 0) {
                throw new IllegalStateException("UDID fetch failed");
            }

            for (UdidProvider source : (ArrayList<UdidProvider>) sources) {
                try {
                    // A source that fails to accept the id is logged and skipped, and the others
                    // still receive it.
                    source.checkUdid(udid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JsonStore.udid = udid;
            return udid;
        }
        udid = JsonStore.udid;
        return udid;
    }

    public final void writeInstallation(PersistedInstallationEntry record) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", record.getFirebaseInstallationId());
            // The status is written as its ordinal; readInstallation maps it back with values().
            json.put("Status", record.getRegistrationStatus().ordinal());
            json.put("AuthToken", record.getAuthToken());
            json.put("RefreshToken", record.getRefreshToken());
            json.put("TokenCreationEpochInSecs", record.getTokenCreationEpochInSecs());
            json.put("ExpiresInSecs", record.getExpiresInSecs());
            json.put("FisError", record.getFisError());
            FirebaseApp app = (FirebaseApp) secondary;
            // The temporary file is created in the same directory as the target, so the rename
            // moves a complete file into place. Readers then see either the old or the new
            // content.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.getApplicationContext().getFilesDir());
            try (FileOutputStream output = new FileOutputStream(tempFile)) {
                output.write(json.toString().getBytes("UTF-8"));
            }
            if (!tempFile.renameTo(this.getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Persisting is best effort; failures are ignored.
        }
    }

    public final byte[] obtainByteArray(int size) {
        Object array;
        // Without a pool a new array of exactly size bytes is allocated; with one, the array is
        // taken from the pool.
        if ((ArrayPool) secondary == null) {
            array = new byte[size];
        } else {
            array = (byte[]) ((ArrayPool) secondary).get(size, byte[].class);
        }

        return (byte[]) array;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsHandler handler = (InsetsHandler) primary;
        PaddingState initial = (PaddingState) secondary;
        // The handler receives a fresh copy each time, so the recorded initial padding in
        // secondary stays unchanged across inset passes.
        PaddingState copy = new PaddingState();
        copy.start = initial.start;
        copy.top = initial.top;
        copy.end = initial.end;
        copy.bottom = initial.bottom;
        return handler.applyInsets(view, insets, copy);
    }

    @Override
    public final Object handleResult(com.google.android.gms.tasks.Task task) {
        try {
            // The task argument is ignored. The Callable's result is returned, and anything it
            // throws is rethrown unchanged.
            return ((Callable) primary).call();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Both slots stay null; only the tag is set.
     */
    public ObjectHolder(int type, int unused) {
        this.type = type;
    }

    public ObjectHolder(int type, Object second) {
        this.type = type;
        this.secondary = second;
    }

    public ObjectHolder(int type, Object first, Object second) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Parameter order is (second, first, type), the reverse of the (type, first, second) form.
     */
    public ObjectHolder(Object second, Object first, int type) {
        this.type = type;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Type 0 with the context in primary. The observer watches SettingsUris.CONTENT_URI and its
     * descendants until resetInstance unregisters it.
     */
    public ObjectHolder(Context context) {
        this.type = 0;
        this.primary = context;
        this.secondary = new SettingsObserver();
        context.getContentResolver().registerContentObserver(SettingsUris.CONTENT_URI, true, (ContentObserver) this.secondary);
    }

    /**
     * Type 16: the owner whose simple name toString prints, plus an empty list for addParam
     * entries.
     */
    public ObjectHolder(Object owner) {
        this.type = 16;
        Checks.checkNotNull(owner);
        this.secondary = owner;
        this.primary = new ArrayList();
    }

    /**
     * Type 17: an empty per-version cache plus the shared availability checker used by
     * resolveSdkVersion.
     */
    public ObjectHolder(StringFormats unused) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.type = 17;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }

    public ObjectHolder(ItemPicker layouts) {
        this(new DataSpec2(layouts));
    }

    public ObjectHolder(UiHolder holder) {
        this.type = 13;
        this.primary = holder;
    }

    public ObjectHolder(DataSpec2 spec) {
        this.type = 8;
        this.secondary = new MapHolder2();
        this.primary = spec;
    }

    /**
     * Type 25: parallel arrays, where index i holds entry i's instance in primary and its class in
     * secondary.
     */
    public ObjectHolder(ArrayList entries) {
        this.type = 25;
        int size = entries.size();
        this.primary = new Object[size];
        this.secondary = new Class[size];

        for (int i = 0; i < size; ++i) {
            ReflectedInstance entry = (ReflectedInstance) entries.get(i);
            ((Object[]) this.primary)[i] = entry.instance;
            ((Class[]) this.secondary)[i] = entry.reflectClass.clazz;
        }

    }

    /**
     * Type 3 with the query in primary and no bind arguments.
     */
    public ObjectHolder(String query) {
        this(3, query, (Object) null);
    }

    public ObjectHolder() {
        this(12, 0);
    }

    /**
     * Type 1. config.get(i) gives the flag at position i, and the owner for each flag is copied in
     * that order. Every flag must have an owner; a missing one fails with NullPointerException at
     * getClass.
     */
    public ObjectHolder(ConfigData config, SparseArray owners) {
        this.type = 1;
        this.primary = config;
        SparseBooleanArray flags = config.flagValues;
        SparseArray copy = new SparseArray(flags.size());

        for (int i = 0; i < flags.size(); ++i) {
            int flag = config.get(i);
            HostOwner owner = (HostOwner) owners.get(flag);
            owner.getClass();
            copy.append(flag, owner);
        }

        this.secondary = copy;
    }

    /**
     * Type 2: a 4-byte scratch reader sized for exactly one program entry, plus the extractor
     * whose readers onEvent updates.
     */
    public ObjectHolder(androidx.media3.extractor.ts.TsExtractor extractor) {
        this.type = 2;
        this.secondary = extractor;
        this.primary = new BitReader2(new byte[4]);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the checked-exception rule is
        // bypassed. The declared return type lets callers write throw sneakyRethrow(e).
        throw (T) thrown;
    }

}
