/*
 * Gathers static helpers that the rest of the app calls for string and path handling, argument
 * checks, date labels, theme lookups, playback requests, analytics reports and process detection.
 * Baseline-profile installation goes through installProfile, which calls writeProfile, which calls
 * writeProfileVersion to write a stamp file holding the package's lastUpdateTime;
 * markProfileInstalled and deleteProfileVersion set or clear that stamp directly. Reading a parcel
 * starts with readObjectHeader, which gives the end position, then uses the typed field readers,
 * and ends with checkOverread. Generic supertypes are found by getGenericSupertype and resolved by
 * resolveTypeVariable. Playback requests end in loadAndPlay, and the only mutable shared state is
 * the process name that isProcess caches.
 */
package app.core;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileVerifierAccess;
import com.airbnb.lottie.LottieComposition;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.appcompat.content.res.AppCompatResources;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.opepanel.BottomOpeMode;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;
import com.tordevio.v4.gui.model.PlaylistInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.http.Streaming;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Holds only static helpers apart from the single instance method update, so it is used without
 * creating an instance.
 */
public abstract class CommonUtils {
    /**
     * Filled in lazily by isProcess and then reused by it, so the process-name lookups run only
     * until one of them returns a non-empty name.
     */
    public static String cachedProcessName;
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    public static final TaggedResult EMPTY_RESULT = new TaggedResult(15, null);
    public static final IndexedFactory FACTORY = new IndexedFactory(6);
    public static final IndexedFactory PROVIDER = new IndexedFactory(7);
    /**
     * A shared zero-length Type array, so callers that need an empty result do not have to
     * allocate one each time.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    /**
     * Returns the text after the last dot. An empty or null input, a string with no dot, or a
     * string ending in a dot all return "", so "clip.mp4" gives "mp4" and "clip." gives "".
     */
    public static String getExtensionWithoutDot(final String s) {
        String substring;
        if (!TextUtils.isEmpty(s)) {
            final int lastIndex = s.lastIndexOf(".");
            if (lastIndex < 0 || lastIndex >= s.length() - 1) {
                substring = "";
            } else {
                substring = s.substring(lastIndex + 1);
            }
        } else {
            substring = "";
        }
        return substring;
    }

    /**
     * Follows the same rules as getExtensionWithoutDot but keeps the dot: "clip.mp4" gives ".mp4",
     * and "clip" or "clip." gives "".
     */
    public static String getExtensionWithDot(final String s) {
        String substring;
        if (!TextUtils.isEmpty(s)) {
            final int lastIndex = s.lastIndexOf(".");
            if (lastIndex < 0 || lastIndex >= s.length() - 1) {
                substring = "";
            } else {
                substring = s.substring(lastIndex);
            }
        } else {
            substring = "";
        }
        return substring;
    }

    /**
     * Strips one trailing slash and then returns the text after the last slash, so "/music/album/"
     * gives "album". A null argument throws from endsWith.
     */
    public static String getLastPathSegment(String endIndex) {
        if (endIndex.endsWith("/")) {
            endIndex = endIndex.substring(0, endIndex.length() - 1);
        }
        final int lastIndex = endIndex.lastIndexOf("/");
        String substring = endIndex;
        // A slash at index 0 does not count as a separator, so "/song" is returned unchanged with
        // its leading slash.
        if (lastIndex > 0) {
            substring = endIndex;
            if (lastIndex < endIndex.length() - 1) {
                substring = endIndex.substring(lastIndex + 1);
            }
        }
        return substring;
    }

    /**
     * Takes the last path segment and cuts it at its last dot, so "/m/song.live.mp3" gives
     * "song.live".
     */
    public static String getBaseName(final String s) {
        final String lastPathSegment = getLastPathSegment(s);
        String substring = lastPathSegment;
        if (lastPathSegment != null) {
            substring = lastPathSegment;
            if (lastPathSegment.length() > 0) {
                // 46 is the character code of '.'. Requiring lastIndex > 0 keeps names that start
                // with a dot, such as ".nomedia", whole.
                final int lastIndex = lastPathSegment.lastIndexOf(46);
                substring = lastPathSegment;
                if (lastIndex > 0) {
                    substring = lastPathSegment.substring(0, lastIndex);
                }
            }
        }
        return substring;
    }

    /**
     * Chooses one of three labels: the localized "today" string, the "yesterday" string, or a
     * long-style date from DateFormat.getDateInstance(1) in the default locale.
     */
    public static String formatRelativeDate(final long n) {
        String format;
        if (isToday(n)) {
            format = LarkPlayerApplication.instance.getString(R.string.today);
        } else {
            final long todayStartMillis = getTodayStartMillis();
            // The yesterday window covers the 86,400,000 ms (one day) before local midnight. A
            // time exactly at midnight falls in today, and one millisecond earlier falls in
            // yesterday.
            if (todayStartMillis - 86400000L <= n && n < todayStartMillis) {
                format = LarkPlayerApplication.instance.getString(R.string.yesterday);
            } else {
                format = DateFormat.getDateInstance(1).format(new Date(n));
            }
        }
        return format;
    }

    /**
     * Returns local midnight of the current day. Calendar fields 11, 13, 12 and 14 are
     * HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND, and all four are zeroed.
     */
    public static long getTodayStartMillis() {
        final Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Uses a half-open range [midnight, midnight + 24h), so the next midnight already counts as
     * tomorrow.
     */
    public static boolean isToday(final long n) {
        final long todayStartMillis = getTodayStartMillis();
        return n >= todayStartMillis && n < 86400000L + todayStartMillis;
    }

    /**
     * Writes the APK's baseline profile into the ART current-profile location for this package. It
     * returns false without writing when the device does not allow these writes.
     */
    public static boolean writeProfile(final AssetManager assetManager, final String packageName, final PackageInfo packageInfo, final File filesDir, final String apkName, final TaskExecutor executor, final ProfileInstaller.DiagnosticsCallback profileCallback) {
        // The target path is /data/misc/profiles/cur/0/<package>/primary.prof, the profile for
        // user 0 that ART reads during dexopt.
        final File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        // The profile and its metadata are read from the APK assets "dexopt/baseline.prof" and
        // "dexopt/baseline.profm".
        final DeviceProfileWriter writer = new DeviceProfileWriter(assetManager, executor, profileCallback, apkName, "dexopt/baseline.prof", "dexopt/baseline.profm", profileFile);
        if (!writer.deviceAllowsProfileInstallerAotWrites()) {
            return false;
        }
        // Reading has to come first, because transcodeIfNeeded converts the data read into the
        // format this device expects, and write then emits that converted data.
        final DeviceProfileWriter prepare = writer.read();
        prepare.transcodeIfNeeded();
        final boolean written = prepare.write();
        // Only a successful write stamps lastUpdateTime, so a failed attempt is retried on the
        // next install check instead of being skipped as done.
        if (written) {
            writeProfileVersion(packageInfo, filesDir);
        }
        return written;
    }

    /**
     * Decides whether to install the baseline profile. Without force, it skips when the stamp file
     * holds the current package lastUpdateTime. Every exit records a verification flag through
     * ProfileVerifierAccess.
     */
    public static void installProfile(final Context ctx, final TaskExecutor executor, final ProfileInstaller.DiagnosticsCallback profileCallback, final boolean force) {
        final Context applicationContext = ctx.getApplicationContext();
        final String packageName = applicationContext.getPackageName();
        final ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        final AssetManager assetManager = applicationContext.getAssets();
        final String name = new File(applicationInfo.sourceDir).getName();
        final PackageManager packageManager = ctx.getPackageManager();
        final boolean b2 = false;
        PackageInfo packageInfo;
        try {
            // The PackageInfo supplies lastUpdateTime, which is compared with the stamp and then
            // written into it.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException ex2) {
            // A missing package is reported with code 7 and the exception, then recorded as not
            // verified, and nothing is written.
            profileCallback.onResultReceived(7, ex2);
            ProfileVerifierAccess.writeProfileVerification(ctx, false);
            return;
        }
        final File filesDir = ctx.getFilesDir();
        // With force set, the stamp is ignored and the profile is always written.
        if (!force) {
            final File file2 = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            if (file2.exists()) {
                long long1;
                // The stamp file holds a single long written by writeProfileVersion, and
                // try-with-resources closes the stream on both paths.
                try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file2))) {
                    long1 = dataInputStream.readLong();
                } catch (final IOException ex) {
                    ctx.getPackageName();
                    // When the stamp cannot be read, the profile is written anyway and the flag is
                    // computed the same way as in the final step.
                    ProfileVerifierAccess.writeProfileVerification(ctx, writeProfile(assetManager, packageName, packageInfo, filesDir, name, executor, profileCallback) && force ? true : b2);
                    return;
                }
                // The stamp matches when the package has not been reinstalled or updated since the
                // last successful write. In that case code 2 is reported and no write happens.
                final boolean b4 = long1 == packageInfo.lastUpdateTime;
                if (b4) {
                    profileCallback.onResultReceived(2, null);
                }
                if (b4) {
                    ctx.getPackageName();
                    ProfileVerifierAccess.writeProfileVerification(ctx, false);
                    return;
                }
            }
        }
        ctx.getPackageName();
        // The verification receives true only when the write succeeded and force is set,
        // because b2 is always false.
        ProfileVerifierAccess.writeProfileVerification(ctx, writeProfile(assetManager, packageName, packageInfo, filesDir, name, executor, profileCallback) && force ? true : b2);
    }

    /**
     * Returns null instead of throwing when the column cannot be read, for example for a bad
     * index. The stack trace is printed.
     */
    public static String getStringSafe(final Cursor cursor, final int n) {
        try {
            return cursor.getString(n);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 when the read throws, so a failed read looks the same as a stored zero.
     */
    public static long getLongSafe(final Cursor cursor, final int n) {
        try {
            return cursor.getLong(n);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Same fallback as getLongSafe: 0 on any exception from the cursor.
     */
    public static int getIntSafe(final Cursor cursor, final int n) {
        try {
            return cursor.getInt(n);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Compares the scheme exactly and with case, so "file" matches but "FILE" does not. A null Uri
     * or a Uri with no scheme gives false.
     */
    public static boolean isFileUri(final Uri uri) {
        boolean b = false;
        if (uri == null) {
            return false;
        }
        if (uri.getScheme() != null && uri.getScheme().equals("file")) {
            b = true;
        }
        return b;
    }

    /**
     * Same rules as isFileUri, for the "content" scheme.
     */
    public static boolean isContentUri(final Uri uri) {
        boolean b = false;
        if (uri == null) {
            return false;
        }
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            b = true;
        }
        return b;
    }

    /**
     * Sums file lengths by recursing through absolute paths. A plain file returns its own length,
     * and an empty path or a missing path returns 0.
     */
    public static long getFolderSize(final String s) {
        if (TextUtils.isEmpty(s)) {
            return 0L;
        }
        final File file = new File(s);
        if (!file.exists()) {
            return 0L;
        }
        // The directory's own length() is counted as well as its children, so the total is a
        // little larger than the sum of the file sizes.
        long length = file.length();
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            // listFiles returns null for an unreadable directory, and such a directory then counts
            // only its own length.
            if (listFiles != null) {
                int length2;
                int i = 0;
                File[] array;
                for (length2 = listFiles.length, array = listFiles; i < length2; ++i) {
                    final File file2 = array[i];
                    try {
                        length += getFolderSize(file2.getAbsolutePath());
                    }
                    catch (final StackOverflowError stackOverflowError) {
                        stackOverflowError.printStackTrace();
                        return 0L;
                    }
                    catch (final OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                        return 0L;
                    }
                }
            }
        }
        return length;
    }

    /**
     * API levels 24, 26 and 30 are Android N, O and R. These three checks gate code by platform
     * version.
     */
    public static boolean isAndroidNOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Reads the boolean theme_dynamic attribute from the theme, defaulting to false. A null theme
     * also gives false, and the TypedArray is recycled after the read.
     */
    public static final boolean isDynamicTheme(final Resources.Theme theme) {
        boolean dynamic = false;
        if (theme != null) {
            final TypedArray array = theme.obtainStyledAttributes(new int[] { com.bratevia.base.R.attr.theme_dynamic });
            NullChecks.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
            dynamic = array.getBoolean(0, false);
            array.recycle();
        }
        return dynamic;
    }

    /**
     * Finds this process by matching its pid in ActivityManager's running-process list ("activity"
     * is the activity service name). It returns a fixed placeholder name when the list is null or
     * has no match.
     */
    public static String getCurrentProcessNameFromAm(final Context context) {
        final int myPid = android.os.Process.myPid();
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return "com.tordevio.larkplayer:empty";
    }

    /**
     * Reads the process name through the hidden static ActivityThread.currentProcessName by
     * reflection. Any Throwable, or a result that is not a String, gives null.
     */
    public static String getCurrentProcessName() {
        String s = null;
        try {
            // Passing false for initialization loads the class without running its static
            // initializer.
            final Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                s = (String)invoke;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return s;
    }

    /**
     * Accepts null, so callers can close in a finally block without checking.
     */
    public static void safeClose(final Cursor cursor) {
        if (null != cursor) {
            cursor.close();
        }
    }

    /**
     * Stores each list element as codec-specific data under a key built from "csd-" and the
     * element's index. ByteBuffer.wrap shares the byte array instead of copying it, and an element
     * that is not a byte[] throws ClassCastException.
     */
    public static void setCodecSpecificData(final MediaFormat mediaFormat, final List list) {
        for (int i = 0; i < list.size(); ++i) {
            mediaFormat.setByteBuffer(StringFormats.format("csd-", i), ByteBuffer.wrap((byte[])list.get(i)));
        }
    }

    /**
     * Throws IllegalArgumentException when the condition is false. A null message becomes the text
     * "null" through String.valueOf.
     */
    public static void checkArgument(final String s, final boolean b) {
        if (b) {
            return;
        }
        throw new IllegalArgumentException(String.valueOf(s));
    }

    /**
     * Throws an IllegalStateException with no message when the condition is false.
     */
    public static void checkState(final boolean b) {
        if (b) {
            return;
        }
        throw new IllegalStateException();
    }

    /**
     * Returns size minus one, so an empty list gives -1. A null list throws through NullChecks
     * instead of returning.
     */
    public static int lastIndexOfList(final List list) {
        if (list == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        return list.size() - 1;
    }

    /**
     * Rejects primitive Class objects such as int.class. Every other Type passes.
     */
    public static void checkNotPrimitive(final Type type) {
        if (type instanceof Class && ((Class)type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Builds the out-of-range message for a position check. A negative value gets the "must not be
     * negative" text, and any other value gets the "greater than size" text. A negative size
     * throws instead of returning a message.
     */
    public static String checkSizeMessage(final int i, final int i2, final String s) {
        if (i < 0) {
            return TextFormat.format("%s (%s) must not be negative", s, i);
        }
        if (i2 >= 0) {
            return TextFormat.format("%s (%s) must not be greater than size (%s)", s, i, i2);
        }
        throw new IllegalArgumentException(StringFormats.format("negative size: ", i2));
    }

    /**
     * Classes give their binary name from getName, for example "java.util.Map$Entry", and every
     * other Type gives its toString form.
     */
    public static String getTypeName(final Type type) {
        String s;
        if (type instanceof Class) {
            s = ((Class)type).getName();
        }
        else {
            s = type.toString();
        }
        return s;
    }

    /**
     * Always returns a new mutable ArrayList. The elements are copied out of the varargs array, so
     * later writes to that array do not show in the list.
     */
    public static ArrayList newArrayListOf(final Object... array) {
        if (array.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(java.util.Arrays.asList(array));
    }

    /**
     * Allows index == size, which is a valid insertion position. For size 3, index 3 passes and 4
     * throws, unlike checkElementIndex.
     */
    public static void checkPositionIndex(final int i, final int i2) {
        if (i >= 0 && i <= i2) {
            return;
        }
        throw new IndexOutOfBoundsException(checkSizeMessage(i, i2, "index"));
    }

    /**
     * Finds which package supplies a Google Play services string resource by asking for its
     * package name. When that resource is not found it falls back to the app's own package name.
     */
    public static String getResourcePackage(final Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources()
                    .getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        }
        catch (Resources.NotFoundException exception2) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    /**
     * Reads a SafeParcel object header and returns the absolute position where the object ends.
     * Callers read fields until dataPosition reaches that value and then call checkOverread.
     */
    public static int readObjectHeader(final Parcel parcel) {
        final int int1 = parcel.readInt();
        final int readFieldSize = readFieldSize(parcel, int1);
        final int dataPosition = parcel.dataPosition();
        // The cast keeps only the low 16 bits of the header, and they must equal 0x4F45, the value
        // that marks an object header.
        if ((char)int1 == '\u4f45') {
            final int n = readFieldSize + dataPosition;
            // The end must be at or after the start, which rejects sizes that overflow int, and it
            // must lie within the parcel data. For example, size 40 at position 8 gives end 48,
            // which is valid only if dataSize is at least 48.
            if (n >= dataPosition && n <= parcel.dataSize()) {
                return n;
            }
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(HashUtils.formatRange("Size read is invalid start=", dataPosition, " end=", n), parcel);
        }
        else {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(int1))), parcel);
        }
    }

    // A field header keeps the size in its upper 16 bits; 0xFFFF there means the size follows as a separate int.
    public static int readFieldSize(final Parcel parcel, final int n) {
        if ((n & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return (char)(n >> 16);
    }

    /**
     * Requires the field size to be exactly 4 bytes before reading the int, so a mismatched field
     * fails instead of being misread.
     */
    public static int readIntField(final Parcel parcel, final int n) {
        validateReadSize(parcel, n, 4);
        return parcel.readInt();
    }

    /**
     * Reads the field size from the header and compares it with the expected byte count. On a
     * mismatch it throws ParseException with the size in decimal and hex.
     */
    public static void validateReadSize(final Parcel parcel, final int n, final int i) {
        final int fieldSize = readFieldSize(parcel, n);
        if (fieldSize == i) {
            return;
        }
        final String hexString = Integer.toHexString(fieldSize);
        final StringBuilder sb = new StringBuilder("Expected size ");
        sb.append(i);
        sb.append(" got ");
        sb.append(fieldSize);
        sb.append(" (0x");
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(StringFormats.appendFormat(sb, hexString, ")"), parcel);
    }

    /**
     * Same check as validateReadSize, except the caller has already read the size from the header.
     */
    public static void validateSize(final Parcel parcel, final int i, final int n) {
        if (i == n) {
            return;
        }
        final String hexString = Integer.toHexString(i);
        final StringBuilder sb = new StringBuilder("Expected size ");
        sb.append(n);
        sb.append(" got ");
        sb.append(i);
        sb.append(" (0x");
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(StringFormats.appendFormat(sb, hexString, ")"), parcel);
    }

    /**
     * Requires dataPosition to sit exactly at the object end that readObjectHeader returned.
     * Stopping short or reading past the end both throw.
     */
    public static void checkOverread(final Parcel parcel, final int i) {
        if (parcel.dataPosition() == i) {
            return;
        }
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(StringFormats.format("Overread allowed size end=", i), parcel);
    }

    /**
     * A size of 0 stands for a null field, and only the header is consumed. Otherwise, after the
     * read the position is set to start + size, so the next field's header is found even if the
     * read consumed a different number of bytes.
     */
    public static IBinder readStrongBinder(final Parcel parcel, final int n) {
        final int fieldSize = readFieldSize(parcel, n);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final IBinder strongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + fieldSize);
        return strongBinder;
    }

    public static Bundle readBundleField(final Parcel parcel, final int n) {
        final int fieldSize = readFieldSize(parcel, n);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + fieldSize);
        return bundle;
    }

    /**
     * Follows the same null-and-reposition rule as readStrongBinder, for a String.
     */
    public static String readStringField(final Parcel parcel, final int n) {
        final int fieldSize = readFieldSize(parcel, n);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final String string = parcel.readString();
        parcel.setDataPosition(dataPosition + fieldSize);
        return string;
    }

    /**
     * The creator builds the object from the parcel, and the parcel is then set to the field's end
     * as with the other readers.
     */
    public static Parcelable readParcelable(final Parcel parcel, final int n, final Parcelable.Creator creator) {
        final int fieldSize = readFieldSize(parcel, n);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final Parcelable fromParcel = (Parcelable)creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + fieldSize);
        return fromParcel;
    }

    /**
     * Jumps over a field without decoding it, using the size from its header. This lets readers
     * skip field ids they do not know.
     */
    public static void skipField(final Parcel parcel, final int n) {
        final int fieldSize = readFieldSize(parcel, n);
        parcel.setDataPosition(parcel.dataPosition() + fieldSize);
    }

    /**
     * A size of 0 gives null, not an empty array, so callers can tell an absent field from an
     * empty one.
     */
    public static Object[] readTypedArray(final Parcel parcel, final int n, final Parcelable.Creator creator) {
        final int fieldSize = readFieldSize(parcel, n);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final Object[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + fieldSize);
        return typedArray;
    }

    /**
     * Same as readTypedArray, but builds an ArrayList with the creator.
     */
    public static ArrayList readTypedArrayList(final Parcel parcel, final int n, final Parcelable.Creator creator) {
        final int fieldSize = readFieldSize(parcel, n);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final ArrayList typedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + fieldSize);
        return typedArrayList;
    }

    /**
     * Stored as a 4-byte int, where any non-zero value reads as true.
     */
    public static boolean readBooleanField(final Parcel parcel, final int n) {
        validateReadSize(parcel, n, 4);
        return parcel.readInt() != 0;
    }

    /**
     * A size of 0 means null. Any other size must be exactly 8 bytes for a double.
     */
    public static Double readDoubleObject(final Parcel parcel, final int n) {
        final int fieldSize = readFieldSize(parcel, n);
        if (fieldSize == 0) {
            return null;
        }
        validateSize(parcel, fieldSize, 8);
        return parcel.readDouble();
    }

    /**
     * A size of 0 means null. Any other size must be exactly 4 bytes for a float.
     */
    public static Float readFloatObject(final Parcel parcel, final int n) {
        final int fieldSize = readFieldSize(parcel, n);
        if (fieldSize == 0) {
            return null;
        }
        validateSize(parcel, fieldSize, 4);
        return parcel.readFloat();
    }

    /**
     * Requires an 8-byte field before reading the long.
     */
    public static long readLongField(final Parcel parcel, final int n) {
        validateReadSize(parcel, n, 8);
        return parcel.readLong();
    }

    /**
     * XORs the high 32 bits into the low 32 bits, the same folding Long.hashCode uses. For
     * example, 0x100000001 gives 1 ^ 1 = 0.
     */
    public static int hashLong(final long n) {
        return (int)(n ^ n >>> 32);
    }

    /**
     * Reduces any reflective Type to the Class that erases it. A null type throws
     * NullPointerException, and a type of any unknown kind throws IllegalArgumentException.
     */
    public static Class getRawClass(final Type type) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        if (type instanceof Class) {
            return (Class)type;
        }
        if (type instanceof ParameterizedType) {
            final Type rawType = ((ParameterizedType)type).getRawType();
            if (rawType instanceof Class) {
                return (Class)rawType;
            }
            throw new IllegalArgumentException();
        }
        else {
            if (type instanceof GenericArrayType) {
                // A generic array becomes the array class of its erased component, taken from a
                // zero-length instance. For example, List<String>[] gives List[].class.
                return Array.newInstance(getRawClass(((GenericArrayType)type).getGenericComponentType()), 0).getClass();
            }
            // A type variable erases to Object here and does not use its declared bound.
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (!(type instanceof WildcardType)) {
                throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
            }
            // A wildcard erases to its first upper bound, which is Object for both "?" and "?
            // super X".
            return getRawClass(((WildcardType)type).getUpperBounds()[0]);
        }
    }

    /**
     * Resolves the Map supertype of a concrete map type. For HashMap<String,Integer>,
     * getGenericSupertype gives Map<K,V> as HashMap declares it, and resolveTypeVariable turns it
     * into Map<String,Integer>. A class that is not a Map throws.
     */
    public static Type getMapValueType(final Type type, final Class clazz) {
        if (Map.class.isAssignableFrom(clazz)) {
            return resolveTypeVariable(type, clazz, getGenericSupertype(type, clazz, Map.class));
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces type variables in the third argument with the actual arguments taken from the
     * context type and its raw class. The parts it builds come from Gson's internal type
     * factories.
     */
    public static Type resolveTypeVariable(final Type type, final Class clazz, Type type2) {
        while (true) {
            int n = 0;
            // A type variable resolves through the class that declares it. The loop continues
            // because the actual argument found may itself be another variable.
            if (type2 instanceof TypeVariable) {
                final TypeVariable typeVariable = (TypeVariable)type2;
                final GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
                Class clazz2;
                if (genericDeclaration instanceof Class) {
                    clazz2 = (Class)genericDeclaration;
                }
                else {
                    clazz2 = null;
                }
                Type type3;
                found: {
                    if (clazz2 != null) {
                        // Finds how the context type extends the declaring class, and takes the
                        // argument at the variable's index among that class's type parameters.
                        final Type genericSupertype = getGenericSupertype(type, clazz, clazz2);
                        if (genericSupertype instanceof ParameterizedType) {
                            final TypeVariable[] typeParameters = clazz2.getTypeParameters();
                            for (; n < typeParameters.length; ++n) {
                                if (typeVariable.equals(typeParameters[n])) {
                                    type3 = ((ParameterizedType)genericSupertype).getActualTypeArguments()[n];
                                    break found;
                                }
                            }
                            throw new NoSuchElementException();
                        }
                    }
                    // Variables declared on methods or constructors, and supertypes written
                    // without type arguments, are left unresolved.
                    type3 = typeVariable;
                }
                // Resolving a variable to itself ends the loop, which stops the iteration once
                // nothing more can be substituted.
                if (type3 == typeVariable) {
                    return type3;
                }
                type2 = type3;
                continue;
            }
            // An array class is rebuilt only when its component resolves to a different type.
            // Otherwise the original class object is returned.
            if (type2 instanceof Class) {
                final Class clazz3 = (Class)type2;
                if (clazz3.isArray()) {
                    final Class componentType = clazz3.getComponentType();
                    final Type resolvedComponent = resolveTypeVariable(type, clazz, componentType);
                    return (componentType != resolvedComponent) ? com.google.gson.internal.$Gson$Types.arrayOf(resolvedComponent) : clazz3;
                }
            }
            if (type2 instanceof GenericArrayType) {
                final GenericArrayType genericArrayType = (GenericArrayType)type2;
                final Type genericComponentType = genericArrayType.getGenericComponentType();
                final Type resolvedComponent = resolveTypeVariable(type, clazz, genericComponentType);
                return (genericComponentType != resolvedComponent) ? com.google.gson.internal.$Gson$Types.arrayOf(resolvedComponent) : genericArrayType;
            }
            // Owner and arguments are resolved one by one. The argument array is cloned only when
            // the first change is found, so an unchanged type comes back as the same instance and
            // the original array is never written to.
            if (type2 instanceof ParameterizedType) {
                final ParameterizedType parameterizedType = (ParameterizedType)type2;
                final Type ownerType = parameterizedType.getOwnerType();
                final Type resolvedOwner = resolveTypeVariable(type, clazz, ownerType);
                boolean changed = resolvedOwner != ownerType;
                Type[] array = parameterizedType.getActualTypeArguments();
                for (final int length = array.length; n < length; ++n) {
                    final Type resolvedArgument = resolveTypeVariable(type, clazz, array[n]);
                    if (resolvedArgument != array[n]) {
                        if (!changed) {
                            array = array.clone();
                            changed = true;
                        }
                        array[n] = resolvedArgument;
                    }
                }
                return changed ? com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(resolvedOwner, parameterizedType.getRawType(), array) : parameterizedType;
            }
            // A wildcard with a lower bound becomes supertypeOf the resolved bound, and one with
            // only an upper bound becomes subtypeOf the resolved bound. When the bound does not
            // change, the wildcard is returned as it is.
            if (type2 instanceof WildcardType) {
                final WildcardType wildcardType = (WildcardType)type2;
                final Type[] lowerBounds = wildcardType.getLowerBounds();
                final Type[] upperBounds = wildcardType.getUpperBounds();
                if (lowerBounds.length == 1) {
                    final Type resolvedLower = resolveTypeVariable(type, clazz, lowerBounds[0]);
                    if (resolvedLower != lowerBounds[0]) {
                        return com.google.gson.internal.$Gson$Types.supertypeOf(resolvedLower);
                    }
                }
                else if (upperBounds.length == 1) {
                    final Type resolvedUpper = resolveTypeVariable(type, clazz, upperBounds[0]);
                    if (resolvedUpper != upperBounds[0]) {
                        return com.google.gson.internal.$Gson$Types.subtypeOf(resolvedUpper);
                    }
                }
            }
            return type2;
        }
    }

    /**
     * Returns the supertype written for the target class as it appears in the hierarchy above the
     * starting class, with type arguments, for example Map<K,V> from HashMap. The search recurses
     * through interfaces when the target is an interface, then through the superclass chain.
     */
    public static Type getGenericSupertype(final Type type, final Class clazz, final Class clazz2) {
        if (clazz2 == clazz) {
            return type;
        }
        if (clazz2.isInterface()) {
            final Class[] interfaces = clazz.getInterfaces();
            for (int i = 0, length = interfaces.length; i < length; ++i) {
                if (interfaces[i] == clazz2) {
                    return clazz.getGenericInterfaces()[i];
                }
                // Recursion passes the generic interface as the new context, so the result keeps
                // the type variables of the class one level closer to the target.
                if (clazz2.isAssignableFrom(interfaces[i])) {
                    return getGenericSupertype(clazz.getGenericInterfaces()[i], interfaces[i], clazz2);
                }
            }
        }
        Class superclass = clazz;
        // Interfaces are skipped in the superclass walk because getSuperclass returns null for
        // them.
        if (!clazz.isInterface()) {
            while (superclass != Object.class) {
                final Class superclass2 = superclass.getSuperclass();
                if (superclass2 == clazz2) {
                    return superclass.getGenericSuperclass();
                }
                if (clazz2.isAssignableFrom(superclass2)) {
                    return getGenericSupertype(superclass.getGenericSuperclass(), superclass2, clazz2);
                }
                superclass = superclass2;
            }
        }
        // When the target is not found in the hierarchy, the raw target class itself is returned.
        return clazz2;
    }

    /**
     * Throws NullPointerException with the message "null reference" for null. Any other value
     * passes.
     */
    public static void checkNotNull(final Object o) {
        if (o == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Same as checkNotNull, but a null message becomes the text "null".
     */
    public static void checkNotNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        throw new NullPointerException(String.valueOf(s));
    }

    /**
     * Reports whether a type still has unresolved parts. Classes give false, type variables and
     * wildcards give true, and parameterized and array types recurse into their arguments and
     * components.
     */
    public static boolean containsTypeVariable(final Type type) {
        if (type instanceof Class) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            final Type[] actualTypeArguments = ((ParameterizedType)type).getActualTypeArguments();
            for (int length = actualTypeArguments.length, i = 0; i < length; ++i) {
                if (containsTypeVariable(actualTypeArguments[i])) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return containsTypeVariable(((GenericArrayType)type).getGenericComponentType());
        }
        if (type instanceof TypeVariable) {
            return true;
        }
        if (type instanceof WildcardType) {
            return true;
        }
        // Any other kind of Type, or null, throws, and the message names the actual implementation
        // class.
        String name;
        if (type == null) {
            name = "null";
        }
        else {
            name = type.getClass().getName();
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + name);
    }

    /**
     * Builds the message for an element-index failure. A negative index gets the "must not be
     * negative" text and any other index gets the "must be less than size" text. A negative size
     * throws instead.
     */
    public static String checkIndexMessage(final int i, final int i2) {
        if (i < 0) {
            return TextFormat.format("%s (%s) must not be negative", "index", i);
        }
        if (i2 >= 0) {
            return TextFormat.format("%s (%s) must be less than size (%s)", "index", i, i2);
        }
        throw new IllegalArgumentException(StringFormats.format("negative size: ", i2));
    }

    /**
     * Requires 0 <= index < size. For size 3, indices 0 to 2 pass, and 3 or -1 throws
     * IndexOutOfBoundsException.
     */
    public static void checkElementIndex(final int i, final int i2) {
        if (i >= 0 && i < i2) {
            return;
        }
        throw new IndexOutOfBoundsException(checkIndexMessage(i, i2));
    }

    /**
     * Checks start, end and size together, requiring 0 <= start <= end <= size.
     */
    public static void checkRangeIndexes(final int i, final int i2, final int i3) {
        if (i >= 0 && i2 >= i && i2 <= i3) {
            return;
        }
        String s;
        // The message blames the first value that fails. A start outside [0,size] is reported
        // first, then an end outside it, and only when both are in range is end < start reported,
        // so (2,1,5) gives the end-before-start message.
        if (i >= 0 && i <= i3) {
            if (i2 >= 0 && i2 <= i3) {
                s = TextFormat.format("end index (%s) must not be less than start index (%s)", i2, i);
            }
            else {
                s = checkSizeMessage(i2, i3, "end index");
            }
        }
        else {
            s = checkSizeMessage(i, i3, "start index");
        }
        throw new IndexOutOfBoundsException(s);
    }

    /**
     * Throws with the template formatted with the long value when the condition is false.
     */
    public static void checkLongArg(final long n, final String s, final boolean b) {
        if (b) {
            return;
        }
        throw new IllegalArgumentException(TextFormat.format(s, n));
    }

    /**
     * Checks the lower bound first. When min is greater than max, a value below min returns min
     * and a value above max returns max. For example, clampInt(5,0,3) gives 3.
     */
    public static int clampInt(final int n, final int n2, final int n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }

    /**
     * Float form of clampInt with the same check order. A NaN value fails both comparisons and is
     * returned unchanged.
     */
    public static float clampFloat(final float n, final float n2, final float n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }

    /**
     * Returns an immutable list of one element. Adding to it or removing from it throws
     * UnsupportedOperationException.
     */
    public static List singletonListOf(final Object o) {
        final List singletonList = Collections.singletonList(o);
        NullChecks.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * A non-empty array is wrapped by Kotlin's asList instead of being copied, so the list has
     * fixed size and shows later writes to the array. An empty array gives the shared EmptyList.
     */
    public static List listOfElements(final Object... array) {
        if (array == null) {
            NullChecks.throwParameterIsNull("elements");
            throw null;
        }
        List normalizeList;
        if (array.length > 0) {
            normalizeList = kotlin.collections.ArraysKt.asList(array);
        }
        else {
            normalizeList = kotlin.collections.EmptyList.INSTANCE;
        }
        return normalizeList;
    }

    /**
     * Same as newArrayListOf, but a null varargs array throws through NullChecks.
     */
    public static ArrayList newMutableList(final Object... array) {
        if (array == null) {
            NullChecks.throwParameterIsNull("elements");
            throw null;
        }
        if (array.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(java.util.Arrays.asList(array));
    }

    /**
     * Returns the list itself for two or more items, an unmodifiable singleton list for one, and
     * the shared EmptyList for none.
     */
    public static final List normalizeList(final List list) {
        switch (list.size()) {
            default: {
                return list;
            }
            case 1: {
                return singletonListOf(list.get(0));
            }
            case 0: {
                return kotlin.collections.EmptyList.INSTANCE;
            }
        }
    }

    /**
     * Compares reflective types by structure, since different Type implementations may not be
     * equal to each other under equals.
     */
    public static boolean typesEqual(final Type type, final Type other) {
        if (type == other) {
            return true;
        }
        if (type instanceof Class) {
            return type.equals(other);
        }
        if (type instanceof ParameterizedType) {
            if (!(other instanceof ParameterizedType)) {
                return false;
            }
            final ParameterizedType first = (ParameterizedType)type;
            final ParameterizedType second = (ParameterizedType)other;
            final Type ownerType = first.getOwnerType();
            final Type otherOwnerType = second.getOwnerType();
            // The owners must both be null or equal. Type arguments are compared with their own
            // equals, not with this method recursively.
            return (ownerType == otherOwnerType || (ownerType != null && ownerType.equals(otherOwnerType)))
                    && first.getRawType().equals(second.getRawType())
                    && Arrays.equals(first.getActualTypeArguments(), second.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            if (!(other instanceof GenericArrayType)) {
                return false;
            }
            final GenericArrayType first = (GenericArrayType)type;
            final GenericArrayType second = (GenericArrayType)other;
            return typesEqual(first.getGenericComponentType(), second.getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(other instanceof WildcardType)) {
                return false;
            }
            final WildcardType first = (WildcardType)type;
            final WildcardType second = (WildcardType)other;
            return Arrays.equals(first.getUpperBounds(), second.getUpperBounds())
                    && Arrays.equals(first.getLowerBounds(), second.getLowerBounds());
        }
        if (type instanceof TypeVariable) {
            if (!(other instanceof TypeVariable)) {
                return false;
            }
            final TypeVariable first = (TypeVariable)type;
            final TypeVariable second = (TypeVariable)other;
            // Type variables are equal when they share the same declaration object and name, which
            // separates T declared on two different classes.
            return first.getGenericDeclaration() == second.getGenericDeclaration()
                    && first.getName().equals(second.getName());
        }
        return false;
    }

    /**
     * Parses keyframes scaled by Lottie's screen-density factor from Utils.dpScale(), with the
     * point parser and the final flag false.
     */
    public static ScaledAnimatableValue parseScaledValue(final JsonReader2 reader, final LottieComposition composition) throws DecodeException {
        return new ScaledAnimatableValue(2, AnimatableValueParser.parseKeyframes(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), PointValueParser.INSTANCE, false));
    }

    /**
     * An empty or null path gives false without touching the file system.
     */
    public static boolean fileExists(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * With scale set, the values are multiplied by the density factor, and without it they are
     * read as written (factor 1.0).
     */
    public static ListQueryTask parseFloatValue(final JsonReader2 reader, final LottieComposition composition, final boolean scale) throws DecodeException {
        return new ListQueryTask(1, AnimatableValueParser.parseKeyframes(reader, composition, scale ? com.airbnb.lottie.utils.Utils.dpScale() : 1.0F, FloatValueParser.INSTANCE, false));
    }

    /**
     * Finds the attribute whose resource id matches and whose value is a theme reference. Compiled
     * layouts store these as "?" followed by a decimal id, so "?123" gives 123. When nothing
     * matches, it returns -1, the value applyBackground treats as "none".
     */
    public static final int getThemeAttrId(final AttributeSet attrs, final int attrResId) {
        if (attrs == null) {
            NullChecks.throwParameterIsNull("attr");
            throw null;
        }
        final int attributeCount = attrs.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            if (attrs.getAttributeNameResource(index) == attrResId) {
                final String attributeValue = attrs.getAttributeValue(index);
                if (attributeValue != null && StringUtils.startsWith(attributeValue, "?", false)) {
                    final String id = attributeValue.substring(1, attributeValue.length());
                    NullChecks.checkNotNullExpressionValue(id, "substring(...)");
                    // Integer.valueOf throws NumberFormatException when the text after "?" is not
                    // a decimal number.
                    final Number number = Integer.valueOf(id);
                    NullChecks.checkNotNullExpressionValue(number, "valueOf(...)");
                    return number.intValue();
                }
            }
        }
        return -1;
    }

    public static ListQueryTask parseScaledFloatValue(final JsonReader2 reader, final LottieComposition composition) throws DecodeException {
        return parseFloatValue(reader, composition, true);
    }

    // Returns the id written after "?" (theme attribute) or "@" (resource) for the named attribute, or 0.
    public static final int getAttrReferenceId(final AttributeSet attrs, final String attrName, final boolean themeAttr) {
        if (attrs == null) {
            NullChecks.throwParameterIsNull("attr");
            throw null;
        }
        final int attributeCount = attrs.getAttributeCount();
        int result = 0;
        String reference = null;
        // Every attribute is scanned, so when a name appears twice the last occurrence decides the
        // result.
        for (int index = 0; index < attributeCount; index++) {
            if (NullChecks.areEqual(attrName, attrs.getAttributeName(index))) {
                final String attributeValue = attrs.getAttributeValue(index);
                if (attributeValue != null) {
                    if (themeAttr) {
                        if (StringUtils.startsWith(attributeValue, "?", false)) {
                            reference = attributeValue.substring(1, attributeValue.length());
                            NullChecks.checkNotNullExpressionValue(reference, "substring(...)");
                            continue;
                        }
                    } else if (StringUtils.startsWith(attributeValue, "@", false)) {
                        reference = attributeValue.substring(1, attributeValue.length());
                        NullChecks.checkNotNullExpressionValue(reference, "substring(...)");
                        continue;
                    }
                    // A value without the expected prefix clears any earlier match, so a later
                    // plain value overrides an earlier reference.
                    reference = null;
                }
            }
        }
        // A reference that does not parse as an int gives 0, the same result as no match.
        if (reference != null) {
            final Integer parsed = kotlin.text.StringsKt.toIntOrNull(reference);
            if (parsed != null) {
                result = parsed;
            }
        }
        return result;
    }

    /**
     * Parses keyframes with no scaling (factor 1.0), using the parser in
     * DownloadDispatcherHelper.primary.
     */
    public static PlainAnimatableValue parseUnscaledValue(final JsonReader2 reader, final LottieComposition composition) throws DecodeException {
        return new PlainAnimatableValue(1, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, DownloadDispatcherHelper.primary, false));
    }

    /**
     * Looks up the theme reference behind android:background, or returns -1.
     */
    public static final int getBackgroundAttr(final AttributeSet attrs) {
        if (attrs == null) {
            NullChecks.throwParameterIsNull("attr");
            throw null;
        }
        return getThemeAttrId(attrs, android.R.attr.background);
    }

    /**
     * Same as parseScaledValue except for the final flag passed to parseKeyframes, which is true
     * here.
     */
    public static ScaledAnimatableValue parseScaledMultiValue(final JsonReader2 reader, final LottieComposition composition) throws DecodeException {
        return new ScaledAnimatableValue(1, AnimatableValueParser.parseKeyframes(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), PointValueParser.INSTANCE, true));
    }

    /**
     * Returns 0 when the theme is null or the attribute is unset, the default passed to getColor.
     * The TypedArray is recycled before returning.
     */
    public static final int resolveColor(final Resources.Theme theme, final int attr) {
        if (theme != null) {
            final TypedArray array = theme.obtainStyledAttributes(new int[] { attr });
            NullChecks.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
            final int color = array.getColor(0, 0);
            array.recycle();
            return color;
        }
        return 0;
    }

    /**
     * Turns the view's fixedThemeMode attribute into a theme. Mode 2 picks the light theme, mode 3
     * picks the dark theme, and mode 1 or any other value returns null, meaning the current theme
     * is used.
     */
    public static Resources.Theme resolveFixedTheme(final Context context, final AttributeSet attrs) {
        Resources.Theme theme = null;
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        if (attrs == null) {
            NullChecks.throwParameterIsNull("attributeSet");
            throw null;
        }
        final int mode = readThemeMode(context, attrs).mode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    final SparseArray themes = BannerResources.themes;
                    theme = BannerResources.getThemeById(BannerResources.THEME_DARK);
                }
            } else {
                final SparseArray themes = BannerResources.themes;
                theme = BannerResources.getThemeById(BannerResources.THEME_LIGHT);
            }
        }
        return theme;
    }

    /**
     * The map translates a color name into an attribute id. An unknown name gives 0 without
     * touching the theme.
     */
    public static final int resolveColorByName(final Resources.Theme theme, final LinkedHashMap map, final String name) {
        if (map == null) {
            NullChecks.throwParameterIsNull("map");
            throw null;
        }
        final Integer attr = (Integer)map.get(name);
        return attr != null ? resolveColor(theme, attr.intValue()) : 0;
    }

    /**
     * Starts playing a list and returns whether a valid start position was found. Mode 0 starts at
     * a random item and ignores index, and any other mode, or a null mode, starts at index or 0.
     */
    public static final boolean playMediaList(final List list, final Integer index, final boolean autoPlay, final Integer playMode,
            final CurrentPlayListUpdateEvent event) {
        // Runs before the list is checked, so even a null or empty list prepares the player.
        PlaybackHelper.ensurePlayerReady();
        boolean started = false;
        if (list != null && !list.isEmpty()) {
            int position;
            if (playMode == null || playMode.intValue() != 0) {
                if (index != null) {
                    position = index;
                } else {
                    position = 0;
                }
            } else {
                // Shuffle mode starts from a random item.
                position = new Random().nextInt(list.size());
            }
            // An index outside the list returns false and plays nothing. For a 3-item list, index
            // 5 fails.
            if (position >= 0 && position < list.size()) {
                final boolean playing = PlaybackManager2.isPlaying();
                started = true;
                // Stops the current playback first, so the new list does not start while an old
                // item is still playing.
                if (playing) {
                    PlaybackLog.logCall("PlayUtil#playMediaList()", true);
                    PlaybackManager2.stopPlayback();
                }
                // Flag 64 (0x40) asks loadAndPlay to start at once. Play mode and event are passed
                // through unchanged.
                loadAndPlay((MediaWrapper)list.get(position), list, position, playMode, event, autoPlay, 64);
            }
        }
        return started;
    }

    /**
     * Applies bits from defaults before delegating: 4 forces autoPlay, 8 drops playMode and 0x10
     * drops the event. The index is always null, so playback starts at 0 unless the mode is
     * shuffle.
     */
    public static boolean playMediaListWithDefaults(final ArrayList list, final boolean autoPlay, final Integer playMode,
            final CurrentPlayListUpdateEvent event, final int defaults) {
        return playMediaList(list, null, (defaults & 4) != 0 ? true : autoPlay, (defaults & 8) != 0 ? null : playMode,
                (defaults & 0x10) != 0 ? null : event);
    }

    /**
     * Starts the list at the item that equals media. indexOf uses equals, and an item that is
     * missing gives -1, which is reported as an error and returns false.
     */
    public static final boolean playMedia(final MediaWrapper media, final List mediaList, final Integer playMode,
            final CurrentPlayListUpdateEvent event) {
        if (media == null) {
            NullChecks.throwParameterIsNull("media");
            throw null;
        }
        if (mediaList == null) {
            NullChecks.throwParameterIsNull("mediaList");
            throw null;
        }
        ActivityHelper.getTopActivity();
        final int indexOf = mediaList.indexOf(media);
        if (indexOf >= 0 && indexOf < mediaList.size()) {
            // Flags 96 set 0x40 and 0x20, so the item starts at once and autoPlay is forced to
            // true even though false is passed.
            loadAndPlay(media, mediaList, indexOf, playMode, event, false, 96);
            return true;
        }
        PlaybackHelper.reportError(null, "play", new IllegalStateException(StringFormats.format("index invalid:", indexOf)));
        return false;
    }

    /**
     * Handles a tap on a media row: it records the source, reports a click event with the playlist
     * details, then either opens the player or hands the media to the handler.
     */
    public static final void onMediaClick(final Context context, final MediaWrapper media, final String source,
            final CurrentPlayListUpdateEvent event, final TwoArgFunction handler) {
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        if (media == null) {
            NullChecks.throwParameterIsNull("media");
            throw null;
        }
        // The media object is changed in place, so the new source name also reaches any list that
        // holds the same object.
        media.sourceName = source;
        final boolean currentlyPlaying = NullChecks.areEqual(media, PlaybackManager2.getCurrentMedia()) && PlaybackManager2.isPlaying();
        PlaybackReporter2.reportMediaEventWithDefaults("click_media", source, media, currentlyPlaying, event != null ? event.playlistId : null,
                event != null ? event.playlistName : null, event != null ? Integer.valueOf(event.updateType) : null,
                event != null ? event.playlistExtra : null, null, 256);
        // The player screen opens only when this item is both the current media and playing.
        // Otherwise the handler receives the media and false.
        if (currentlyPlaying) {
            PlayerNavigator.showPlayer(context);
        } else {
            handler.invoke(media, Boolean.FALSE);
        }
    }

    /**
     * Returns the coroutine scope bound to the owner's lifecycle, so coroutines started in it are
     * cancelled when that lifecycle is destroyed.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(final androidx.lifecycle.LifecycleOwner owner) {
        if (owner == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        return (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleKt.getCoroutineScope(owner.getLifecycle());
    }

    /**
     * In the main process the library is read directly, and elsewhere the lookup goes over
     * IPC. Returns null when the service is not connected, when the call returns nothing, or on
     * any exception.
     */
    public static MediaWrapper getCachedMedia(final MediaWrapper media) {
        if (LarkPlayerApplication.instance.isMainProcess) {
            return PlaylistManager.store.findCachedMedia(media.getRawUri());
        }
        MediaWrapper cached = null;
        try {
            if (Remote.instance.getService() != null) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("mediaWrapper", media);
                final Bundle result = MediaProviderCalls.call("getMediaItemOnCache", bundle);
                if (result != null) {
                    // The class loader has to be set before getParcelable, or the Bundle cannot
                    // find the MediaWrapper class when unparceling the result.
                    result.setClassLoader(MediaWrapper.class.getClassLoader());
                    cached = (MediaWrapper)result.getParcelable("KEY_RESULT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
        return cached;
    }

    /**
     * Builds a "Click" analytics event, lets the block add fields, then sends it. The block runs
     * before report, so anything it sets is included.
     */
    public static void reportClick(final String action, final String positionSource, final kotlin.jvm.functions.Function1 block) {
        if (block == null) {
            NullChecks.throwParameterIsNull("block");
            throw null;
        }
        final AnalyticsEvent report = new AnalyticsEvent();
        report.category = "Click";
        report.setAction(action);
        report.setProperty(positionSource, "position_source");
        block.invoke(report);
        report.report();
    }

    /**
     * Returns the system navigation_bar_height dimension only when the real display is larger than
     * the app's usable area in either dimension. For a 1080x2400 screen with a 1080x2280 app area,
     * the system dimension is returned, not the 120 px difference.
     */
    public static int getNavigationBarHeight(final Activity activity) {
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics realMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(realMetrics);
        final int realHeight = realMetrics.heightPixels;
        final int realWidth = realMetrics.widthPixels;
        final DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        final int height = metrics.heightPixels;
        if (realWidth - metrics.widthPixels <= 0 && realHeight - height <= 0) {
            return 0;
        }
        final Resources resources = LarkPlayerApplication.instance.getResources();
        final int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimension, and that case gives 0.
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Sends a "UseDuration" event with action "page_use" and the page name.
     */
    public static void reportPageDuration(final long durationMillis, final String page) {
        final AnalyticsEvent report = new AnalyticsEvent();
        report.category = "UseDuration";
        // Integer division truncates to whole seconds, so 1999 ms is reported as 1.
        report.setProperty(durationMillis / 1000, "duration");
        report.setProperty("page_use", "action");
        report.setProperty(page, "arg1");
        report.report();
    }

    /**
     * Returns the type argument at the index, using the upper bound for a wildcard. For List<?
     * extends Number>, index 0 gives Number. An index outside the arguments throws
     * IllegalArgumentException.
     */
    public static Type getParameterUpperBound(final int index, final ParameterizedType type) {
        final Type[] actualTypeArguments = type.getActualTypeArguments();
        if (index < 0 || index >= actualTypeArguments.length) {
            throw new IllegalArgumentException(HashUtils.formatPrefix("Index ", index, " not in range [0,")
                    .append(actualTypeArguments.length).append(") for ").append(type).toString());
        }
        final Type argument = actualTypeArguments[index];
        return argument instanceof WildcardType ? ((WildcardType)argument).getUpperBounds()[0] : argument;
    }

    /**
     * Passes true for resolveRefs so references are followed to their final value. An attribute
     * the theme does not define gives null.
     */
    public static TypedValue resolveAttribute(final Context context, final int attr) {
        final TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Mode 0 gives the shuffle icon, mode 2 the single-loop icon, and every other mode the loop
     * icon.
     */
    public static final Drawable getPlayModeIcon(final int mode) {
        final LarkPlayerApplication application = LarkPlayerApplication.instance;
        return mode != 0
                ? mode != 1 ? mode != 2 ? AppCompatResources.getDrawable(application, R.drawable.ic_loop) : AppCompatResources.getDrawable(application, R.drawable.ic_loop_single)
                : AppCompatResources.getDrawable(application, R.drawable.ic_loop) : AppCompatResources.getDrawable(application, R.drawable.ic_shuffer);
    }

    /**
     * Mode 0 is named shuffle, mode 2 repeat single, and mode 1 and every other value repeat all,
     * matching the icons in getPlayModeIcon.
     */
    public static final String getPlayModeName(final int mode) {
        final Context context = LarkPlayerApplication.instance;
        String name;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    name = context.getString(R.string.repeat_all);
                    NullChecks.checkNotNull(name);
                } else {
                    name = context.getString(R.string.repeat_single);
                    NullChecks.checkNotNull(name);
                }
            } else {
                name = context.getString(R.string.repeat_all);
                NullChecks.checkNotNull(name);
            }
        } else {
            name = context.getString(R.string.play_mode_shuffle);
            NullChecks.checkNotNull(name);
        }
        return name;
    }

    /**
     * Keeps the default when the attribute is missing or is not a boolean.
     */
    public static boolean resolveBoolean(final Context context, final int attr, boolean defaultValue) {
        final TypedValue value = resolveAttribute(context, attr);
        // 18 is TypedValue.TYPE_INT_BOOLEAN.
        if (value != null && value.type == 18) {
            defaultValue = value.data != 0;
        }
        return defaultValue;
    }

    /**
     * Returns null when there is neither playlist info nor a source. Otherwise it builds an event
     * with the source and extra, plus the id and name from the info when there is one.
     */
    public static final CurrentPlayListUpdateEvent createPlaylistEvent(final PlaylistInfo info, final String source, final String extra) {
        if (info == null && (source == null || source.length() == 0)) {
            return null;
        }
        final CurrentPlayListUpdateEvent event = new CurrentPlayListUpdateEvent();
        event.playlistSource = source;
        if (info != null) {
            event.playlistId = info.getPlaylistId();
            event.playlistName = info.getPlaylistName();
            final List<MediaWrapper> medias = info.getMedias();
            if (medias != null) {
                // updateType receives the playlist's media count, for example 12 for a 12-item
                // list, and stays unset when the media list is null.
                event.updateType = medias.size();
            }
        }
        event.playlistExtra = extra;
        return event;
    }

    /**
     * Same as resolveAttribute, but a missing attribute throws, and the message names the
     * component and the attribute's resource name.
     */
    public static TypedValue resolveRequiredAttribute(final Context context, final String componentName, final int attr) {
        final TypedValue value = resolveAttribute(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /**
     * Builds the speed option with one custom entry whose label is the given speed, or the current
     * playback speed when speed is null, formatted by PlaybackHelper.
     */
    public static final VideoOptionInfo createSpeedOption(final FragmentActivity activity, final Float speed) {
        if (activity == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        final String label = PlaybackHelper.formatSpeed(speed != null ? speed.floatValue() : PlaybackManager2.getPlaybackSpeed());
        final OptionContent[] contents = new OptionContent[1];
        final OptionContent content = new OptionContent("99.0", "custom", 3);
        content.updateValue(label);
        contents[0] = content;
        final ArrayList list = newArrayListOf(contents);
        final String title = activity.getString(R.string.speed);
        NullChecks.checkNotNullExpressionValue(title, "getString(...)");
        return new VideoOptionInfo(3, title, "99.0", list, "speed");
    }

    /**
     * Shows the speed picker as a bottom panel. Both the selection callback and the close callback
     * go to the same listener.
     */
    public static final void showSpeedOptions(final FragmentActivity activity, final Float speed, final SpeedChangeListener listener) {
        if (activity == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        final VideoOptionInfo info = createSpeedOption(activity, speed);
        // An extra "empty" entry is appended after the custom one, so the panel lists two entries.
        info.getOptionContent().add(new OptionContent("", "empty", 7));
        final int defaultMode = BottomOpeMode.DEFAULT_MODE;
        final BottomOpeMode mode = AppUtils.createBottomOpeMode(activity, info);
        mode.setCallback(new SpeedSelectCallback(13, listener));
        mode.setOnClose(new SpeedDismissCallback(9, listener));
        // The dialog is tagged with the option's tag and shown through
        // AppUtils3.showDialogFragmentSafely.
        AppUtils3.showDialogFragmentSafely(activity, mode, info.getTag());
    }

    /**
     * Replaces the play queue with the list. In the main process it writes straight to
     * PlaylistManager, and elsewhere it sends the same request over IPC with clearList set.
     */
    public static void replacePlayQueue(final LinkedList list, final int type) {
        if (LarkPlayerApplication.instance.isMainProcess) {
            PlaylistManager.addToPlaylist("INVALID_play_queue", type, list, true);
            return;
        }
        try {
            if (Remote.instance.getService() != null) {
                // The list passes through IpcListHelper.trimForTransfer before it is put in the
                // Bundle sent across processes.
                final List trimmed = IpcListHelper.trimForTransfer(list, "appendPlaylistItems", new AppSupport());
                final Bundle bundle = new Bundle();
                bundle.putString("playlistName", "INVALID_play_queue");
                final ArrayList medias = new ArrayList<>();
                // A null result from trimming sends an empty list, which still clears the queue on
                // the other side.
                if (trimmed != null) {
                    medias.addAll(trimmed);
                }
                bundle.putParcelableArrayList("medias", medias);
                bundle.putBoolean("clearList", true);
                bundle.putString("source", null);
                bundle.putInt("type", type);
                final Bundle result = MediaProviderCalls.call("appendPlaylistItems", bundle);
                if (result != null) {
                    // The returned boolean is read but not used, and exceptions are only printed,
                    // so callers cannot see whether the replacement succeeded.
                    result.getBoolean("KEY_RESULT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
    }

    /**
     * Looks up the theme reference behind android:textColor, or returns -1.
     */
    public static final int getTextColorAttr(final AttributeSet attrs) {
        if (attrs == null) {
            NullChecks.throwParameterIsNull("attr");
            throw null;
        }
        return getThemeAttrId(attrs, android.R.attr.textColor);
    }

    /**
     * Applies the drawable that the theme gives for the attribute as the target view's background.
     * When the theme has no drawable, the background is set to null and cleared.
     */
    public static final void applyBackground(final ThemeAware target, final Resources.Theme theme, final int attr) {
        if (target == null) {
            NullChecks.throwParameterIsNull("target");
            throw null;
        }
        if (theme == null) {
            NullChecks.throwParameterIsNull("theme");
            throw null;
        }
        // -1 is what getThemeAttrId returns when there is no theme reference, so nothing is
        // changed.
        if (attr == -1) {
            return;
        }
        final TypedArray array = theme.obtainStyledAttributes(new int[] { attr });
        NullChecks.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
        final Drawable background = array.getDrawable(0);
        target.getView().setBackground(background);
        array.recycle();
    }

    // Mode 493 is 0755; -1 keeps the current owner and group.
    public static void setDirectoryPermissions(final String path) {
        // The arguments are passed through ReflectionUtils.invokeFileUtilsStatic to a static
        // setPermissions method.
        final Object[] args = new Object[3];
        args[0] = 493;
        args[2] = args[1] = -1;
        ReflectionUtils.invokeFileUtilsStatic("setPermissions", path, args[0], args[1], args[2]);
    }

    /**
     * Applies the theme color for the attribute as text color, but only to targets that are
     * TextViews.
     */
    public static final void applyTextColor(final ThemeAware target, final Resources.Theme theme, final int attr) {
        if (target == null) {
            NullChecks.throwParameterIsNull("target");
            throw null;
        }
        final TypedArray array = theme.obtainStyledAttributes(new int[] { attr });
        NullChecks.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
        final int color = array.getColor(0, 0);
        // A color of 0 is taken to mean unset, so a theme color of fully transparent black is
        // never applied.
        if (target instanceof TextView && color != 0) {
            ((TextView)target).setTextColor(color);
        }
        array.recycle();
    }

    /**
     * Changes the play mode without the two optional behaviours (both flags false), then reports
     * the switch against the current media when there is one.
     */
    public static final void switchPlayMode(final int mode) {
        PlaybackManager2.setPlayMode(mode, false, false);
        final MediaWrapper media = PlaybackManager2.getCurrentMedia();
        if (media != null) {
            PlaybackReporter2.reportMediaAction("click_switch_play_mode", media.getSourceName(), null, media, null);
        }
    }

    public static boolean isStreaming(final Annotation[] annotations) {
        final int length = annotations.length;
        for (int i = 0; i < length; i++) {
            if (Streaming.class.isInstance(annotations[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for video media whose intent data string contains the "click_from_app_widget"
     * marker. Null media or missing data gives false.
     */
    public static final boolean isFromAppWidget(final MediaWrapper media, final Intent intent) {
        if (intent == null) {
            NullChecks.throwParameterIsNull("intent");
            throw null;
        }
        if (media == null) {
            return false;
        }
        if (intent.getData() == null) {
            return false;
        }
        return media.isVideo() && StringUtils.contains(intent.getDataString(), "click_from_app_widget", false);
    }

    /**
     * Throws ArithmeticException for a count that overflowed int.
     */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Throws ArithmeticException for an index that overflowed int.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Compares the current process name with the given one. The name is found once, by trying
     * Application.getProcessName on API 28 and later, then the ActivityThread reflection, then the
     * ActivityManager scan, and the first non-empty result is cached in cachedProcessName.
     */
    public static boolean isProcess(final Context context, final String processName) {
        String current;
        if (!TextUtils.isEmpty(CommonUtils.cachedProcessName)) {
            current = CommonUtils.cachedProcessName;
        } else {
            String name;
            if (Build.VERSION.SDK_INT >= 28) {
                name = Application.getProcessName();
            } else {
                name = null;
            }
            // The cache is written before the emptiness check, so a null result is stored too, and
            // the next branch then overwrites it.
            CommonUtils.cachedProcessName = name;
            if (!TextUtils.isEmpty(name)) {
                current = CommonUtils.cachedProcessName;
            } else if (!TextUtils.isEmpty(CommonUtils.cachedProcessName = getCurrentProcessName())) {
                current = CommonUtils.cachedProcessName;
            } else if (!TextUtils.isEmpty(CommonUtils.cachedProcessName = getCurrentProcessNameFromAm(context))) {
                current = CommonUtils.cachedProcessName;
            } else {
                // This placeholder is used for the comparison but not cached, so the lookups run
                // again on the next call.
                current = "com.tordevio.larkplayer:empty";
            }
        }
        return current != null ? current.equals(processName) : true;
    }

    /**
     * Returns false only when both "current_song" and "audio_list" are non-empty in preferences.
     * Either one missing means there is no saved queue.
     */
    public static final boolean hasNoSavedQueue(final ContextWrapper context) {
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        final String currentSong = AppUtils2.getPreferences(context).preferences.getString("current_song", "");
        if (currentSong != null && currentSong.length() != 0) {
            final String audioList = AppUtils2.getPreferences(context).preferences.getString("audio_list", "");
            if (audioList != null && audioList.length() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the stamp without writing a profile, so later installProfile calls without force
     * treat the current version as done. It reports code 10, or code 7 when the package is not
     * found.
     */
    public static void markProfileInstalled(final Context context, final TaskExecutor executor, final ProfileInstaller.DiagnosticsCallback callback) {
        final String packageName = context.getApplicationContext().getPackageName();
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            executor.execute(new ResultTask(callback, 7, e, 3));
            return;
        }
        // The stamp holds the current lastUpdateTime, which is the value installProfile compares
        // with the stamp.
        writeProfileVersion(packageInfo, context.getFilesDir());
        executor.execute(new ResultTask(callback, 10, null, 3));
    }

    /**
     * Reads "current_song" from the preferences that HashUtils.getPreferences opens with the
     * suffix "_preferences" and the factory from the "DaggerService" component. It returns "" when
     * the key is not set.
     */
    public static final String getCurrentSong(final LarkPlayerApplication application) {
        final AppComponent3 factory = ((AppComponent)application.getApplicationContext().getSystemService("DaggerService")).preferenceFactory();
        return HashUtils.getPreferences(application, new StringBuilder(), "_preferences", factory).preferences.getString("current_song", "");
    }

    /**
     * Opens the player only when ClickGuard accepts the "click_song_player_play" key. The top
     * activity is used when there is one, and the application context otherwise.
     */
    public static final void onPlayButtonClick() {
        if (ClickGuard.INSTANCE.tryClick("click_song_player_play")) {
            final ContextWrapper wrapper = ActivityHelper.getTopActivity();
            PlayerNavigator.launchPlayer(wrapper == null ? LarkPlayerApplication.instance : wrapper);
        }
    }

    /**
     * Adds the media to the named playlist through the model. A null playlist name does nothing.
     */
    public static final void addToPlaylist(final MediaWrapper media, final PlaylistModel playlistModel, final String playlistName) {
        if (media == null) {
            NullChecks.throwParameterIsNull("media");
            throw null;
        }
        if (playlistModel == null) {
            NullChecks.throwParameterIsNull("playlistModel");
            throw null;
        }
        if (playlistName == null) {
            return;
        }
        playlistModel.addMedia(playlistName, new AddMediaAction(1, media));
    }

    // Bits of defaults: 8 drops playMode, 0x10 drops event, 0x20 forces autoPlay, 0x40 sets startNow.
    public static void loadAndPlay(final MediaWrapper media, final List mediaList, final int index, Integer playMode,
            CurrentPlayListUpdateEvent event, boolean autoPlay, final int defaults) {
        // The flags are applied before the null checks, so a caller can pass placeholders for the
        // values the flags replace.
        if ((defaults & 8) != 0) {
            playMode = null;
        }
        if ((defaults & 0x10) != 0) {
            event = null;
        }
        final boolean keepOrder = true;
        if ((defaults & 0x20) != 0) {
            autoPlay = true;
        }
        final boolean startNow = (defaults & 0x40) != 0;
        if (media == null) {
            NullChecks.throwParameterIsNull("media");
            throw null;
        }
        if (mediaList == null) {
            NullChecks.throwParameterIsNull("mediaList");
            throw null;
        }
        // With an event, every item is tagged with the event's source and extra before the update
        // is posted, so the tags reach the player with the list.
        if (event != null) {
            for (MediaWrapper item : (List<MediaWrapper>)mediaList) {
                item.playlistSource = event.playlistSource;
                item.playlistPositionSource = event.playlistExtra;
            }
            PlaybackHelper.postPlaylistUpdate(event);
        }
        PlaybackHelper.ensurePlayerReady();
        // A shallow copy, so later changes to the caller's list do not change what is sent or
        // queued.
        final ArrayList copy = new ArrayList<>();
        for (MediaWrapper item : (List<MediaWrapper>)mediaList) {
            copy.add(item);
        }
        if (playMode != null) {
            // The second argument is true only for video media that lacks flag 4 and is not
            // autoplayed. Audio, flagged media or autoPlay all pass false.
            PlaybackManager2.setPlayMode(playMode.intValue(), !media.isVideo() || media.hasFlag(4) || autoPlay ? false : keepOrder, false);
        }
        try {
            if (PlaybackManager2.isConnected()) {
                try {
                    final List trimmed = IpcListHelper.trimForTransfer(copy, "loadMediaList", new AppSupport());
                    PlaybackManager2.getService("loadMediaList").loadMediaListAt((ArrayList) trimmed, index, startNow, autoPlay);
                } catch (Exception e) {
                    PlaybackManager2.handleError(e);
                }
            } else {
                // Queue the request until the playback service is bound.
                final CopyOnWriteArrayList pending = PlaybackController.pendingLoads;
                // Clearing first keeps at most one pending load, so only the latest request runs
                // once the service connects.
                pending.clear();
                pending.add(new PendingLoad(copy, index, startNow, autoPlay));
                PlaybackController.client.bindService("load");
            }
        } catch (Exception e) {
            PlaybackManager2.handleError(e);
        }
    }

    /**
     * -1 means the value is not set, so the key is left out of the format and keeps its absence or
     * earlier value.
     */
    public static void setIntegerIfSet(final MediaFormat format, final String key, final int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Records the package lastUpdateTime that installProfile checks. A write failure is ignored
     * and leaves the stamp missing or stale, so the next check writes the profile again.
     */
    public static void writeProfileVersion(final PackageInfo packageInfo, final File filesDir) {
        final File versionFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(versionFile))) {
            stream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException e) {}
    }

    /**
     * Deleting the stamp makes the next installProfile call write the profile again. It then
     * reports code 11 through the executor.
     */
    public static void deleteProfileVersion(final Context context, final TaskExecutor executor, final ProfileInstaller.DiagnosticsCallback callback) {
        final File filesDir = context.getFilesDir();
        new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat").delete();
        executor.execute(new ResultTask(callback, 11, null, 3));
    }

    /**
     * Reads fixedThemeMode from the view's attributes. It defaults to 1 when the attribute is
     * unset and also returns 1 after logging any exception, so resolveFixedTheme then keeps the
     * current theme.
     */
    public static ThemeModeInfo readThemeMode(final Context context, final AttributeSet attrs) {
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        if (attrs == null) {
            NullChecks.throwParameterIsNull("attributeSet");
            throw null;
        }
        try {
            final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LVView, 0, 0);
            NullChecks.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
            final int mode = array.getInteger(R.styleable.LVView_fixedThemeMode, 1);
            array.recycle();
            return new ThemeModeInfo(mode);
        } catch (Exception e) {
            PlaybackHelper.logException(e);
            return new ThemeModeInfo(1);
        }
    }

    /**
     * Parses integer keyframes with no scaling (factor 1.0).
     */
    public static PlainAnimatableValue parseUnscaledIntValue(final JsonReader2 reader, final LottieComposition composition) throws DecodeException {
        return new PlainAnimatableValue(0, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, IntegerValueParser.INSTANCE, false));
    }

    public void update(final int value) {
        synchronized (this) {
            return;
        }
    }
}
