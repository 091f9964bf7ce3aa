/*
 * Static helpers shared across the player: precondition checks that throw
 * IllegalArgumentException, IllegalStateException, NullPointerException or
 * IndexOutOfBoundsException, theme-driven motion easing parsing, RecyclerView scrollbar math,
 * cursor readers, coroutine wrappers and runtime permission checks. Motion easing flows from
 * resolveMotionEasing through isFunctionCall into parseMotionEasing, which range-checks each
 * control point with parseControlPoint. Permission state crosses calls through static fields:
 * openAppSettingsForPermission records the permission, source and tag before opening the settings
 * screen, and handlePendingPermissionResult later reports the grant result and clears them, so
 * those two must run in that order. Other static fields cache per-process lookups such as the
 * watch and cn.google features and the process name, filled on first use and then reused.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleKt;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.base.componnent.DyAppCompatActivity;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import androidx.core.graphics.PathParser;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.common.util.PlatformVersion;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Abstract and extending Intrinsics; nearly every member is static, and the few instance methods
 * at the end are Glide module hooks whose defaults do nothing, so subclasses only override what
 * they need.
 */
public abstract class Checks extends Intrinsics {
    /**
     * Cached answer to the watch hardware feature query; null until isWatchDevice first runs, then
     * reused for the rest of the process because a device's feature set does not change at
     * runtime.
     */
    public static Boolean watchFeature;
    /**
     * Cached result of the "cn.google" system feature query, filled lazily by
     * isGoogleServicesAvailable only on the paths that reach that check.
     */
    public static Boolean cnGoogleFeature;
    public static Boolean cachedFeatureFlag;
    public static Boolean cachedDeviceFlag;
    public static StateHolder stateHolder;
    public static String[] permissionList;
    /**
     * Permission name recorded by openAppSettingsForPermission just before the settings screen
     * opens; handlePendingPermissionResult prefers it over its own argument and sets it back to
     * null after reporting.
     */
    public static String pendingPermission;
    /**
     * Source and tag stored together with pendingPermission; they are handed to the listener and
     * analytics with it and cleared in the same place, so the three always describe one request.
     */
    public static String pendingRequestSource;
    public static String pendingRequestTag;
    public static boolean permissionFlag;
    /**
     * Volatile so that a name cached by one thread in getProcessName becomes visible to the
     * others; null or empty means no lookup has succeeded yet, and concurrent first calls may each
     * run the lookup and write the field.
     */
    public static volatile String cachedProcessName;
    public static final IndexedCallback DEFAULT_CALLBACK = new IndexedCallback(15);
    /**
     * Runnable that checkAndRunPermissionCallback runs whenever the media permission is found
     * granted; that method does not clear it, so it runs again on every later successful check
     * until someone replaces or nulls it.
     */
    public static PushTaskRunnable pendingCallback = new PushTaskRunnable(11);
    /** Set to make the next start fetch the remote config again as after an update. */
    public static boolean forceRefresh;
    /** The version code that the remote config was last fetched for; 0 before any fetch. */
    public static int lastVersionCode;
    /** The prompt to turn the volume up was shown in this process. */
    public static boolean volumePromptShown;
    /** The stored reset state once the ultimate reset has run. */
    public static final String resetState = "done";
    public static final String[] MEDIA_COLUMNS = {"_data", "title", "_size", "mime_type"};

    /**
     * Throws IllegalArgumentException with no message when the expression is false; checkArgument
     * and checkArgumentFlag behave exactly the same.
     */
    public static void requireTrue(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws IllegalStateException with no message when false; checkStateFlag behaves the same.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The value of one hex digit, either case; anything else is rejected. */
    public static int hexCharToInt(char c) {
        // Digits map by offset from their first character: '7' gives 7, 'c' gives 'c' - 'a' + 10 =
        // 12, 'F' gives 15.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        // Any other character, including 'g', a space or a sign, is rejected and the message
        // carries the character itself.
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /**
     * Unlike checkNotNullWithMessage, a null here raises IllegalStateException rather than
     * NullPointerException, and the object comes before the message.
     */
    public static void requireNotNullWithMessage(Object obj, String msg) {
        if (obj == null) {
            throw new IllegalStateException(msg);
        }
    }

    public static float parseControlPoint(String[] values, int index) {
        // Float.parseFloat ignores surrounding whitespace, so " 0.4" taken from a split list
        // parses; text that is not a number throws NumberFormatException before the range check.
        float controlPoint = Float.parseFloat(values[index]);
        // Both bounds are inclusive, so 0 and 1 pass while 1.5 or -0.1 throw; this applies to the
        // y values too, so overshooting curves are rejected.
        if (controlPoint < 0.0f || controlPoint > 1.0f) {
            // 57 is only the starting capacity of the builder; it grows as the message and value
            // are appended.
            StringBuilder sb2 = new StringBuilder(57);
            sb2.append("Motion easing control point value must be between 0 and 1; instead got: ");
            sb2.append(controlPoint);
            throw new IllegalArgumentException(sb2.toString());
        }
        return controlPoint;
    }

    /**
     * Lower-case lookup table indexed by a nibble value 0 to 15, for example HEX_DIGITS[12] is
     * 'c'; it is the lower-case inverse of hexCharToInt.
     */
    public static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Resolves the theme attribute to an interpolator, or returns the fallback interpolator if the
     * attribute is not defined in the theme.
     *
     * @throws IllegalArgumentException if the attribute does not hold a string value
     */
    public static TimeInterpolator resolveMotionEasing(
            Context context,
            int attrRes,
            Interpolator fallbackInterpolator) {
        TypedValue easingValue = new TypedValue();
        // With resolveRefs true, references are followed, so an @interpolator reference arrives as
        // a string value whose resourceId names the resource; that is why the branch below can
        // load it by id.
        boolean themeAttributeFound = context.getTheme().resolveAttribute(attrRes, easingValue, true);
        if (!themeAttributeFound) {
            // A missing attribute is the only case that uses the fallback; a present but malformed
            // one throws instead.
            return fallbackInterpolator;
        }

        // Any non-string value, such as an integer or a color, is rejected with this message
        // rather than quietly falling back.
        if (easingValue.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for"
                            + " ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing*"
                            + " attributes.");
        }
        String easingString = String.valueOf(easingValue.string);
        // Text that is neither a cubic-bezier nor a path call is treated as a resource reference
        // and loaded through AnimationUtils by its resource id.
        if (!isFunctionCall(easingString, "cubic-bezier") && !isFunctionCall(easingString, "path")) {
            return AnimationUtils.loadInterpolator(context, easingValue.resourceId);
        }
        return parseMotionEasing(easingString);
    }

    /**
     * Returns the integer data of the theme attribute, or the passed in default value if the
     * attribute cannot be resolved to a decimal integer.
     */
    public static int resolveThemeInt(Context context, int attributeResId, int defaultValue) {
        // MaterialAttributes.resolve gives null when the theme does not define the attribute,
        // which falls through to the default.
        TypedValue typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, attributeResId);
        // Only decimal integers qualify; a value stored as TYPE_INT_HEX or a boolean also returns
        // defaultValue, even though it carries an integer.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static boolean isFunctionCall(String value, String function) {
        // Case-sensitive and exact: the name must be followed directly by "(" and the text must
        // end with ")", so "path(M 0,0 L 1,1)" matches "path" but "cubic-bezier (0,0,1,1)" with a
        // space does not.
        return value.startsWith(function.concat("(")) && value.endsWith(")");
    }

    public static Interpolator parseMotionEasing(String easingString) {
        if (isFunctionCall(easingString, "cubic-bezier")) {
            // Strips the 13-character prefix and the closing parenthesis, so "cubic-bezier(0.4,
            // 0.0, 0.2, 1)" becomes "0.4, 0.0, 0.2, 1".
            String path =
                    easingString.substring(
                            /* "cubic-bezier(" is 13 characters */ 13, easingString.length() - 1);
            // String.split keeps the spaces, which parseFloat later ignores, and drops trailing
            // empty fields, so "0,0,1,1," still yields four entries.
            String[] coordinates = path.split(",");
            // Exactly four numbers are needed, read as x1, y1, x2, y2; three or five values throw
            // with the count in the message.
            if (coordinates.length != 4) {
                StringBuilder sb3 = new StringBuilder(90);
                sb3.append(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format;"
                                + " instead got: ");
                sb3.append(coordinates.length);
                throw new IllegalArgumentException(sb3.toString());
            }
            // Points are parsed in order, so the first one that is not a number or lies outside 0
            // to 1 throws and the rest are never read.
            float x1 = parseControlPoint(coordinates, 0);
            float y1 = parseControlPoint(coordinates, 1);
            float x2 = parseControlPoint(coordinates, 2);
            float y2 = parseControlPoint(coordinates, 3);
            // Two control points define a cubic Bezier curve running from (0,0) to (1,1).
            return PathInterpolatorCompat.create(x1, y1, x2, y2);
        } else if (isFunctionCall(easingString, "path")) {
            // Strips the 5-character "path(" prefix and the closing parenthesis, so "path(M 0,0 L
            // 1,1)" yields "M 0,0 L 1,1"; the path interpolator requires the path to start at
            // (0,0) and end at (1,1).
            String path = easingString.substring(/* "path(" is 5 characters */ 5, easingString.length() - 1);
            return PathInterpolatorCompat.create(PathParser.createPathFromPathData(path));
        } else {
            // Reached only by direct callers passing other text; resolveMotionEasing sends only
            // strings that already matched one of the two forms.
            throw new IllegalArgumentException("Invalid motion easing type: ".concat(easingString));
        }
    }

    /**
     * Ensures that an expression checking an argument is true.
     *
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgumentFlag(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures that an expression checking an argument is true.
     *
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures that an expression checking an argument is true.
     *
     * @param errorMsg the exception message to use if the check fails
     * @param expression the expression to check
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgumentWithMessage(String errorMsg, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMsg);
        }
    }

    /**
     * Ensures that an expression checking an argument is true.
     *
     * @param errorMsgTemplate the exception message to use if the check fails
     * @param expression the expression to check
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgumentWithSource(final String errorMsgTemplate, boolean expression) {
        // The text is used as it is, with no placeholders filled in; String.valueOf turns a null
        // template into the message "null".
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMsgTemplate));
        }
    }

    /** Casts the value to int, failing if it does not fit. */
    public static int checkedCast(long value) {
        // The cast keeps the low 32 bits, so comparing it with the original detects any loss:
        // 2147483648L casts to -2147483648, which differs, and the check throws "Out of range:
        // 2147483648".
        int result = (int) value;
        // Guava fills the %s placeholder only when the check fails, so in-range values pay no
        // formatting cost.
        com.google.common.base.Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    public static void checkStateFlag(boolean b) {
        if (!b) {
            throw new IllegalStateException();
        }
    }

    /**
     * Only stores the stub and the initializer function in a new ViewStubHolder; nothing is
     * inflated or invoked here.
     */
    public static final ViewStubHolder createViewStubHolder(ViewStub stub, kotlin.jvm.functions.Function1 initializer) {
        ViewStubHolder holder = new ViewStubHolder();
        holder.stub = stub;
        holder.style = initializer;
        return holder;
    }

    public static ArrayList getRunningProcessList(LarkPlayerApplication application) {
        ArrayList runningList = new ArrayList<>();
        // "activity" is the ActivityManager service name; a null service simply yields an empty
        // list.
        ActivityManager tmpStAm = (ActivityManager) application.getSystemService("activity");
        if (tmpStAm != null) {
            List<ActivityManager.RunningAppProcessInfo> procList = tmpStAm.getRunningAppProcesses();
            if (procList != null) {
                for (ActivityManager.RunningAppProcessInfo ri : procList) {
                    // A prefix match on the package name takes in the main process and every
                    // ":suffix" process of this app.
                    if (ri.processName.startsWith(application.getPackageName())) {
                        // Each entry reads name, pid and uid joined by " - ", for example
                        // "pkg:player - 1234 - 10087".
                        runningList.add(ri.processName + " - " + ri.pid + " - " + ri.uid);
                    }
                }
            }
        }
        return runningList;
    }

    /**
     * Ensures that an index is within bounds.
     *
     * @param index the index to check
     * @param size the size of the bounds
     * @throws IndexOutOfBoundsException if {@code index} is out of bounds
     */
    public static void checkIndex(int index, int size) {
        // The upper bound is exclusive, so index == size throws, and with size 0 every index
        // throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkCurrentLooper(Handler2 handler) {
        Looper looper = Looper.myLooper();
        // Compares looper identity; a thread that has no looper gets null from myLooper, never
        // matches, and is named "null current looper" in the message.
        if (looper != handler.getLooper()) {
            String currentThreadName = looper != null ? looper.getThread().getName() : "null current looper";
            String handlerThreadName = handler.getLooper().getThread().getName();
            throw new IllegalStateException("Must be called on " + handlerThreadName + " thread, but got " + currentThreadName + ".");
        }
    }

    /**
     * Ensures that the call is made on the main thread.
     *
     * @param errorMessage the exception message to be used if the call is not on the main thread
     * @throws IllegalStateException if called from another thread
     */
    public static void checkMainThread(String errorMessage) {
        // Reference comparison of loopers; a background thread without a looper has a null
        // myLooper, which never equals the main looper, so it also throws.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Ensures that the call is not made on the main thread.
     *
     * @param errorMessage the exception message to be used if the call is on the main thread
     * @throws IllegalStateException if called from the main thread
     */
    public static void checkNotMainThread(String errorMessage) {
        // Threads with no looper pass this check because null differs from the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Ensures that a string argument is neither null nor empty.
     *
     * @param errorMessage the exception message to use if the check fails
     * @param arg the string to check
     * @throws IllegalArgumentException if {@code arg} is null or empty
     */
    public static void checkNotEmptyArgument(final String errorMessage, String arg) {
        // TextUtils.isEmpty treats both null and "" as empty; a whitespace-only string such as "
        // " passes.
        if (TextUtils.isEmpty(arg)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures that a string is neither null nor empty.
     *
     * @param string the string to check
     * @throws IllegalArgumentException if {@code string} is null or empty
     */
    public static void checkNotEmptyString(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    /**
     * Ensures that an expression checking a state is true.
     *
     * @param errorMsg the exception message to use if the check fails
     * @param expression the expression to check
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkStateWithMessage(final String errorMsg, boolean expression) {
        if (!expression) {
            // String.valueOf keeps a null message from throwing here; it becomes the text "null".
            throw new IllegalStateException(String.valueOf(errorMsg));
        }
    }

    /**
     * Ensures that an expression checking a state is true.
     *
     * @param errorMessageTemplate the exception message to use if the check fails
     * @param expression the expression to check
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkStateWithSource(final String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessageTemplate));
        }
    }

    /**
     * Ensures that an object reference is not null.
     *
     * @param arg the object reference to check for nullity
     * @throws NullPointerException if {@code arg} is null
     */
    public static void checkNotNullWithMessage(Object arg, String errorMessage) {
        if (arg == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * A null raises IllegalStateException with no message, unlike checkNotNull, which raises
     * NullPointerException with "null reference".
     */
    public static void checkStateNotNull(Object o) {
        if (o == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Ensures that an object reference is not null.
     *
     * @param arg the object reference to check for nullity
     * @throws NullPointerException if {@code arg} is null
     */
    public static void checkNotNull(Object arg) {
        if (arg == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static final void logCrashlyticsMessage(String message) {
        // A null message is dropped without any call to Crashlytics.
        if (message == null) {
            return;
        }
        FirebaseCrashlytics firebaseCrashlytics = null;
        // getInstance is guarded because it can throw when Firebase has not been set up in this
        // process; the stack trace is printed and the message is then discarded.
        try {
            firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (firebaseCrashlytics != null) {
            firebaseCrashlytics.log(message);
        }
    }

    public static final void recordCrashlyticsException(Throwable e) {
        // A null throwable returns at once, so nothing is recorded.
        if (e == null) {
            return;
        }
        FirebaseCrashlytics firebaseCrashlytics = null;
        // Same guard as logCrashlyticsMessage: if Crashlytics cannot be obtained, the failure is
        // printed and the exception is not recorded.
        try {
            firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        if (firebaseCrashlytics != null) {
            firebaseCrashlytics.recordException(e);
        }
    }

    /**
     * Returns true whenever it has shown a dialog and false when it showed none. The checks run in
     * order: excluded media and any type other than 1 give false, a missing video permission shows
     * the partial-permission dialog, safe-box media shows the safe-box dialog, and an
     * external-storage document URI on API 30 or later shows the allow dialog.
     */
    public static final boolean handlePlayPermission(Activity activity, MediaWrapper mediaWrapper, String positionSource) {
        if (mediaWrapper.isExcludedFromPermissionCheck()) {
            return false;
        }
        if (mediaWrapper.type != 1) {
            return false;
        }
        // The permission check comes before the safe-box check, so safe-box media without the
        // video permission gets the partial-permission dialog rather than the safe-box one.
        if (hasVideoPermission()) {
            if (mediaWrapper.isSafeBoxMedia()) {
                com.tordevio.larkplayer.media.MediaWrapperUtils.showSafeBoxDialog(activity, positionSource, SafeBoxPlaySource.DEFAULT);
                return true;
            }
            Uri playableUri = mediaWrapper.getPlayableUri();
            if (playableUri != null) {
                // Only API 30 and later with an external-storage document URI keeps the URI; in
                // every other case it becomes null and the method falls through to false.
                Uri uri = Build.VERSION.SDK_INT < 30 || !MediaUtils.isExternalStorageDocument(playableUri) ? null : playableUri;
                if (uri != null) {
                    Uri treeUri = MediaUtils.toTreeUri(uri);
                    // A URI that cannot be turned into a tree URI also falls through to false with
                    // no dialog shown.
                    if (treeUri != null) {
                        // The allow listener receives the media and its tree URI so it can act on
                        // that location; dismiss and cancel each get their own listener.
                        NavigationUtils.showCommonDialogAsync(activity,
                                activity.getString(R.string.safe_box_failed_to_play_dialog_title),
                                activity.getString(R.string.safe_box_failed_to_play_dialog_content),
                                activity.getString(R.string.allow), activity.getString(R.string.cancel),
                                new SafeBoxDialogListener(), new SafeBoxAllowListener(activity, mediaWrapper, treeUri),
                                new SafeBoxCancelListener());
                        return true;
                    }
                }
            }
            return false;
        } else {
            // Shown under the tag "PartialPermissionLostDialog"; the method then returns true
            // below.
            AppUtils3.showDialogFragmentSafely(activity, AppUtils.createPartialLostDialog(mediaWrapper, positionSource), "PartialPermissionLostDialog");
        }
        return true;
    }

    public static void handlePendingPermissionResult(String pendingPermissionStr, PermissionCallback listener) {
        // A permission saved by the settings flow overrides the argument, so the argument only
        // matters when no settings request is pending.
        if (!TextUtils.isEmpty(pendingPermission)) {
            pendingPermissionStr = pendingPermission;
        }
        if (TextUtils.isEmpty(pendingPermissionStr)) {
            // With no permission from either source this returns before the clearing below, so any
            // stored source or tag is left as it was.
            return;
        }
        // The grant is read now, after the user has come back, so the listener sees the current
        // state rather than the state when the request began.
        boolean hasPermission = hasPermission(pendingPermissionStr);
        listener.onPermissionResult(pendingPermissionStr, pendingRequestSource, pendingRequestTag, hasPermission);
        // Analytics is logged only for a request that came through the settings flow; it reads
        // pendingPermission before the fields are cleared, which is why the clearing comes last.
        if (!TextUtils.isEmpty(pendingPermission)) {
            Analytics3.logPermissionEvent(
                null, hasPermission ? "permission_granted" : "permission_denied",
                    pendingPermission, pendingRequestSource, pendingRequestTag, "settings", null);
        }
        // Clearing all three after reporting keeps a later call that did not go through settings
        // from reusing a stale source and tag.
        pendingPermission = null;
        pendingRequestSource = null;
        pendingRequestTag = null;
    }

    /**
     * The default capacity is max(1, DefaultChannelBuffer.capacity) - 1, for example 64 becomes 63. A channel flow with an
     * upstream keeps any explicit capacity other than -3, -2 and 0. Those three keep the default
     * only with SUSPEND overflow. Otherwise, or for 0, the capacity becomes 0.
     */
    public static final NetworkStateMonitor toSharedFlow(SuspendTransformer flow) {
        int defaultCapacity = DefaultChannelBuffer.capacity;
        // The default capacity is clamped to at least 1 before subtracting, so a buffer capacity
        // of 0 or 1 gives 0 rather than -1.
        int capacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        if (flow instanceof ChannelFlow) {
            ChannelFlow channelFlow = (ChannelFlow) flow;
            // dropChannelOperators returns the flow upstream of its channel operators, or null
            // when there is none, in which case the whole flow is wrapped with the defaults below.
            SuspendTransformer upstream = channelFlow.dropChannelOperators();
            if (upstream != null) {
                BufferOverflow overflow = channelFlow.onBufferOverflow;
                int flowCapacity = channelFlow.capacity;
                // Examples: a capacity of 10 stays 10; -2 with SUSPEND keeps the default, such as
                // 63; -2 with DROP_OLDEST becomes 0, and 0 is always 0.
                if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                    capacity = flowCapacity;
                } else if (overflow != BufferOverflow.SUSPEND || flowCapacity == 0) {
                    capacity = 0;
                }
                // The channel flow's own context and overflow strategy carry over, so the wrapper
                // buffers and dispatches as the original operators asked.
                return new NetworkStateMonitor(capacity, channelFlow.context, overflow, upstream);
            }
        }
        // Flows that are not channel flows, or channel flows without an upstream, get the empty
        // context and SUSPEND overflow with the default capacity.
        return new NetworkStateMonitor(capacity, EmptyCoroutineContext.INSTANCE, BufferOverflow.SUSPEND, flow);
    }

    public static boolean areNotificationsEnabled() {
        // Reads through the application context, so the answer reflects the app-wide notification
        // switch rather than any single activity.
        NotificationManagerCompat nvm =
                NotificationManagerCompat.from(AppGlobals.appContext);
        return nvm.areNotificationsEnabled();
    }

    public static boolean canDrawOverlays(Context context) {
        // Before Marshmallow there is no runtime overlay permission and Settings.canDrawOverlays
        // does not exist, so the method returns true.
        if (SystemUtils.isAtLeastMarshmallow()) {
            try {
                if (!Settings.canDrawOverlays(context)) {
                    return false;
                }
            } catch (Throwable e) {
                recordCrashlyticsException(e);
                return true;
            }
        }
        return true;
    }

    public static final boolean containsAny(String text, String[] messages) {
        boolean anyContains = false;
        // Stops at the first match; an empty messages array never enters the loop and gives false.
        for (int i11 = 0; i11 < messages.length; i11++) {
            if (StringUtils.contains(text, messages[i11], false)) {
                anyContains = true;
                break;
            }
        }
        return anyContains;
    }

    public static int clampToInt(long j11) {
        // Saturates instead of wrapping: 3000000000L gives 2147483647 and -3000000000L gives
        // -2147483648, while values in range are cast unchanged.
        if (j11 > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (j11 < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) j11;
    }

    public static int decodeZigZagInt(int n) {
        // Zig-zag decoding keeps the sign in the low bit and the magnitude in the rest: 0 gives 0,
        // 1 gives -1, 2 gives 1, and 3 gives -(1) ^ 1 = -2; the unsigned shift keeps the top bit
        // from spreading.
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZagLong(long n) {
        // The 64-bit form of the same mapping, for example 4L gives 2L and 5L gives -3L.
        return -(n & 1L) ^ (n >>> 1);
    }

    public static boolean equalsNullable(Object a, Object b) {
        // Covers both nulls and the same instance; a null a with a non-null b gives false, and
        // otherwise a's equals decides.
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /** Compares a map with another object by their entry sets. */
    public static boolean mapEquals(Map map, Object other) {
        // Maps are compared by their entry sets, so two maps of different classes with the same
        // entries are equal, while null or any non-Map object gives false.
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    public static Continuation createCoroutineUnintercepted(Object receiver, Continuation completion, kotlin.jvm.functions.Function2 block) {
        // Creates the coroutine without starting it; the caller must resume the returned
        // continuation with Unit to run the block, and completion is resumed when the block
        // finishes.
        return createCoroutineFrom(receiver, completion, block);
    }

    public static Continuation createCoroutineFrom(
            Object receiver,
            Continuation continuation,
            kotlin.jvm.functions.Function2 block) {
        // The result is not intercepted, so resuming it runs the block on the resuming thread
        // until its first suspension unless the caller wraps it with intercepted first.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation);
    }

    public static final long getLongOrZero(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        // An SQL NULL reads as 0, the same as a stored zero, so callers cannot tell the two apart
        // from the result.
        Long lValueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
        if (lValueOf != null) {
            return lValueOf.longValue();
        }
        return 0L;
    }

    /**
     * The merged context decides the path. An identical context runs the block in place. A context
     * with the same dispatcher runs in place with thread-context state saved and restored. Any
     * other context is dispatched, and the caller suspends until the block finishes.
     */
    public static final Object runWithContext(CoroutineContext context, kotlin.jvm.functions.Function2 block, Continuation completion) {
        // The returned Object is either the block's result or the COROUTINE_SUSPENDED marker,
        // which a calling state machine must pass back unchanged.
        return BuildersKt.withContext(context, block, completion);
    }

    public static final String getStringOrNull(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        // Unlike getLongOrZero, an SQL NULL comes back as null, so it stays distinct from an empty
        // string.
        if (cursor.isNull(columnIndex)) {
            return null;
        }
        return cursor.getString(columnIndex);
    }

    public static int getDoubledSizeMin8(int i11) {
        // Small sizes get a floor of 8: 0 through 4 give 8, 5 gives 10, 100 gives 200.
        return i11 <= 4 ? 8 : i11 * 2;
    }

    public static final int getDefaultThemeResId(Context context) {
        // A theme id of 2000 selects the day default style; every other id selects the night
        // default.
        Integer numValueOf = AppHelper3.getThemeId(context) == 2000 ? Integer.valueOf(R.style.AppTheme_Day_Default) : Integer.valueOf(R.style.AppTheme_Night_Default);
        if (numValueOf != null) {
            return numValueOf.intValue();
        }
        return R.style.AppTheme_Night_Default;
    }

    public static List listOf(int... numArr) {
        if (numArr.length == 0) {
            // Zero arguments give the shared immutable empty list rather than a new one.
            return Collections.emptyList();
        }
        // Guava's Ints.asList returns a fixed-size view backed by the array: set writes through to
        // the array, while add and remove throw UnsupportedOperationException.
        return com.google.common.primitives.Ints.asList(numArr);
    }

    /**
     * Collections throw on null elements and narrow each Number with intValue, so 3.9 gives 3 and
     * 4294967296L gives 0.
     */
    public static int[] toIntArray(Collection collection) {
        Object[] array = collection.toArray();
        int[] iArr = new int[array.length];
        for (int i11 = 0; i11 < iArr.length; i11++) {
            Object value = array[i11];
            Objects.requireNonNull(value);
            // An element that is not a Number fails here with ClassCastException.
            iArr[i11] = ((Number) value).intValue();
        }
        return iArr;
    }

    /**
     * This returns 0 when the layout has no children, the state has no items, or either view is
     * null. Without smooth scrolling it counts positions inclusively, so positions 3 and 7 give 5.
     * With smooth scrolling it returns the pixel span from the start of view to the end of view2,
     * capped at orientationHelper.getTotalSpace().
     */
    public static int getItemCountBetween(RecyclerView.State state, OrientationHelper orientationHelper, View view, View view2,
                                          RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1;
        }
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view));
    }

    public static int getScrollOffsetBetween(
            RecyclerView.State state, OrientationHelper orientationHelper, View view, View view2,
            RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        // The smaller and larger adapter positions of the two views bound the visible range
        // whichever order they are passed in.
        final int minPos = Math.min(layoutManager.getPosition(view), layoutManager.getPosition(view2));
        final int maxPos = Math.max(layoutManager.getPosition(view), layoutManager.getPosition(view2));
        // Counts the items ahead of the visible range in scroll direction: with 100 items and
        // visible positions 40 to 49, a normal layout gives 40 and a reversed one gives 100 - 49 -
        // 1 = 50.
        final int itemsBefore =
                reverseLayout ? Math.max(0, state.getItemCount() - maxPos - 1) : Math.max(0, minPos);
        if (!smoothScrollbarEnabled) {
            // Without smooth scrolling the offset is just that item count, in the same units as
            // the position-based range.
            return itemsBefore;
        }
        int laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view));
        final int itemRange = Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1;
        // Average size of one visible item, for example 1000 pixels across 10 items gives 100.
        final float avgSizePerRow = ((float) laidOutArea / itemRange);
        // Estimated pixels above the view plus how far the first view is scrolled past the
        // padding: 40 items at 100 pixels with the first view 30 pixels above the start gives 4000
        // + 30 = 4030.
        return Math.round(itemsBefore * avgSizePerRow
                + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(view)));
    }

    public static final Class toWrapperClass(kotlin.reflect.KClass type) {
        // The cast expects a class-backed KClass; other KClass implementations fail here with
        // ClassCastException.
        Class clazz = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) type).getJClass();
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        // Maps each primitive class to its boxed class, so int gives Integer.class; all nine
        // primitives, void included, are listed, so the default branch only keeps names not among
        // them.
        switch (clazz.getName()) {
            case "double":
                clazz = Double.class;
                break;
            case "int":
                clazz = Integer.class;
                break;
            case "byte":
                clazz = Byte.class;
                break;
            case "char":
                clazz = Character.class;
                break;
            case "long":
                clazz = Long.class;
                break;
            case "void":
                clazz = Void.class;
                break;
            case "boolean":
                clazz = Boolean.class;
                break;
            case "float":
                clazz = Float.class;
                break;
            case "short":
                clazz = Short.class;
                break;
            default:
                break;
        }
        return clazz;
    }

    public static void sendBroadcastToAll(LarkPlayerApplication context,
                                          Intent noBadge) throws ShortcutBadgeException {
        List<ResolveInfo> broadcastReceivers =
                context.getPackageManager().queryBroadcastReceivers(noBadge, 0);
        if (broadcastReceivers == null) {
            broadcastReceivers = Collections.emptyList();
        }
        if (broadcastReceivers.size() == 0) {
            // With no receiver the badge cannot be delivered, so the failure surfaces as a
            // ShortcutBadgeException carrying the intent's text.
            throw new ShortcutBadgeException("unable to resolve intent: " + noBadge.toString());
        }
        for (ResolveInfo resolveInfo : broadcastReceivers) {
            // A fresh copy per receiver keeps one receiver's package from leaking into the next
            // broadcast.
            Intent explicitIntent = new Intent(noBadge);
            if (resolveInfo != null) {
                explicitIntent.setPackage(resolveInfo.resolvePackageName);
                context.sendBroadcast(explicitIntent);
            }
        }
    }

    public static final void setOnBackPressedDispatcherOwner(View view, androidx.activity.OnBackPressedDispatcherOwner dispatcherOwner) {
        // Stores the owner under the androidx view-tree key, so looking up the back-press
        // dispatcher owner from this view or any of its children finds it.
        view.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, dispatcherOwner);
    }

    public static int getScrollRangeBetween(
            RecyclerView.State state, OrientationHelper orientationHelper, View view, View view2,
            RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Without smooth scrolling the range is the item count, which matches the
            // position-based offset and extent.
            return state.getItemCount();
        }

        // Extrapolates the whole content length from the visible items: 1000 pixels across 10
        // items with 200 items in total gives 100 * 200 = 20000, with the fraction dropped by the
        // int cast.
        return (int) ((float) (orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view))
                / (Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1)
                * state.getItemCount());
    }

    /** Makes the activity translucent, skipping API 26. */
    public static void makeTranslucent(DyAppCompatActivity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 26 does nothing at all; API 30 and later use TranslucentHelper, and every other
        // level goes through the reflective path.
        if (sdkInt != 26) {
            if (sdkInt >= 30) {
                TranslucentHelper.setTranslucent(activity);
            } else {
                makeActivityTranslucent(activity);
            }
        }
    }

    /** Converts the activity to translucent through hidden Activity methods. */
    public static void makeActivityTranslucent(DyAppCompatActivity dyAppCompatActivity) {
        try {
            // Reads the hidden getActivityOptions method, whose result is handed to the conversion
            // call below.
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            Object activityOptions = method.invoke(dyAppCompatActivity);
            Class<?>[] clsArr = Activity.class.getDeclaredClasses();
            Class<?> cls = null;
            // Takes the last nested Activity class whose simple name contains the text; if none
            // matches, the lookup below fails and lands in the empty catch, leaving the activity
            // as it was.
            for (Class<?> cls2 : clsArr) {
                if (cls2.getSimpleName().contains("TranslucentConversionListener")) {
                    cls = cls2;
                }
            }
            Method method2 = Activity.class.getDeclaredMethod(
                    "convertToTranslucent", cls, ActivityOptions.class);
            method2.setAccessible(true);
            // A null listener means no callback is made when the conversion completes.
            method2.invoke(dyAppCompatActivity, null, activityOptions);
        } catch (Throwable th2) {
        }
    }

    public static int bytesToInt(byte[] byteArray) {
        boolean z = true;
        if (byteArray.length < 4) {
            z = false;
        }
        int length = byteArray.length;
        // Guava lenientFormat fills the placeholders, so a 3-byte array gives "array too small: 3
        // < 4".
        if (!z) {
            throw new IllegalArgumentException(com.google.common.base.Strings.lenientFormat("array too small: %s < %s", Integer.valueOf(length), Integer.valueOf(4)));
        }
        // Big-endian read of the first four bytes, with any further bytes ignored: {1, 2, 3, 4}
        // gives 0x01020304, which is 16909060. The first byte needs no mask because its
        // sign-extended bits shift out past bit 31; the others are masked with 255 so a negative
        // byte does not set the higher bits.
        return (byteArray[0] << 24)
                | ((byteArray[1] & 255) << 16)
                | ((byteArray[2] & 255) << 8)
                | (byteArray[3] & 255);
    }

    public static final int lastIndexOfMatch(String other, ArrayList arrayList) {
        // Walks backwards from the end so the last match wins; after previous(), nextIndex() is
        // the index of the element just returned, so ["a", "b", "a"] with "a" gives 2.
        ListIterator listIterator = arrayList.listIterator(arrayList.size());
        while (listIterator.hasPrevious()) {
            // The false argument makes the comparison case-sensitive, and a null element or null
            // target is handled by the equals call rather than throwing.
            if (kotlin.text.StringsKt.equals((String) listIterator.previous(), other, false)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    public static int getMediaTypeByExtension(MediaWrapper mediaWrapper) {
        String fileSuffix = null;
        String str = mediaWrapper.title;
        // The title is tried first; the suffix keeps the dot and is lower-cased, so "Song.MP3"
        // gives ".mp3".
        int suffixIndex = str != null ? StringUtils.lastIndexOf(str, ".", 6) : -1;
        if (suffixIndex != -1) {
            String str2 = mediaWrapper.title;
            if (str2 != null) {
                fileSuffix = str2.substring(suffixIndex).toLowerCase(Locale.ROOT);
            }
        } else {
            String str3 = mediaWrapper.getOrLoadUri().toString();
            // When the title has no dot, the URI text is used instead, with everything from the
            // first '?' dropped.
            int paramsIndex = StringUtils.indexOfChar(str3, '?', 0, false, 6);
            String externalStringPath;
            if (paramsIndex == -1) {
                externalStringPath = mediaWrapper.getOrLoadUri().toString();
            } else {
                externalStringPath = mediaWrapper.getOrLoadUri().toString();
                externalStringPath = externalStringPath.substring(0, paramsIndex);
            }
            // Example: "/music/clip.mp4?x=1" is cut to "/music/clip.mp4" and gives ".mp4"; a path
            // without any dot leaves the suffix null.
            int extSuffixIndex = StringUtils.lastIndexOf(externalStringPath, ".", 6);
            if (extSuffixIndex != -1) {
                fileSuffix = externalStringPath.substring(extSuffixIndex).toLowerCase(Locale.ROOT);
            }
        }
        // The video set is checked first, then audio, then playlist, so the first set containing
        // the suffix decides; no suffix or an unknown one returns -1.
        if (!TextUtils.isEmpty(fileSuffix)) {
            if (FormatRegistry.videoExtensions.contains(fileSuffix)) {
                return 0;
            }
            if (FormatRegistry.audioExtensions.contains(fileSuffix)) {
                return 1;
            }
            if (FormatRegistry.playlistExtensions.contains(fileSuffix)) {
                return 5;
            }
        }
        int BAD_TYPE = -1;
        return BAD_TYPE;
    }

    public static String truncateLogTag(String str) {
        // The "TRuntime." prefix takes 9 characters, leaving 14 for the name before the cut at 23:
        // "SchedulerConfig" gives "TRuntime.SchedulerConfi".
        String str2 = "TRuntime.".concat(str);
        if (str2.length() > 23) {
            return str2.substring(0, 23);
        }
        return str2;
    }

    public static boolean checkAndRunPermissionCallback() {
        boolean hasPermission;
        // On Android 14 and later, access to user-selected media alone also counts; earlier
        // versions need the full video permission.
        if (SystemUtils.isAtLeastAndroid14()) {
            hasPermission = hasVideoPermission() || hasVisualUserSelectedPermission();
        } else {
            hasPermission = hasVideoPermission();
        }
        if (hasPermission) {
            // The runnable is read into a local once, then run on the calling thread only when the
            // permission is held.
            PushTaskRunnable runnable = pendingCallback;
            if (runnable != null) {
                runnable.run();
            }
        }
        return hasPermission;
    }

    public static boolean checkPermissionRequestState(Activity activity, String permission) {
        // The request date and state for each permission are stored in the "permission_config"
        // store.
        PrefsEditor prefsEditor =
                AppUtils2.getPrefs(LarkPlayerApplication.getAppContext(), "permission_config");
        String dateKey;
        String stateKey;
        // Each known permission has its own key pair; any other permission gets empty keys, which
        // read back as state 0 and an empty date.
        if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission)) {
            dateKey = "storage_permission_request_date";
            stateKey = "storage_permission_request_state";
        } else if (AppUtils3.getAudioPermission().equals(permission)) {
            dateKey = "audio_permission_request_date";
            stateKey = "audio_permission_request_state";
        } else if (AppUtils3.getVideoPermission().equals(permission)) {
            dateKey = "video_permission_request_date";
            stateKey = "video_permission_request_state";
        } else if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
            dateKey = "notification_permission_request_date";
            stateKey = "notification_permission_request_state";
        } else {
            dateKey = "";
            stateKey = "";
        }

        MMKV mmkv = prefsEditor.mmkv;
        // Missing keys read as state 0 and an empty date.
        int permissionRequestState = mmkv.getInt(stateKey, 0);
        String permissionRequestDate = mmkv.getString(dateKey, "");

        // A request date without a state means the permission was asked for before
        if (permissionRequestState == 0 && !TextUtils.isEmpty(permissionRequestDate)) {
            // Writes state 1 so later calls read it directly; apply stores it without waiting, and
            // the local value is updated so this call already uses it.
            prefsEditor.putInt(stateKey, 1);
            prefsEditor.apply();
            permissionRequestState = 1;
        }

        boolean hasRequestPermissionRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (permissionRequestState == 0) {
            return true;
        } else if (permissionRequestState == 1) {
            return hasRequestPermissionRationale;
        } else if (permissionRequestState == 2) {
            if (hasRequestPermissionRationale) {
                // In state 2 a rationale-allowed result is also reported as a "WatchDog" analytics
                // event before returning true.
                AnalyticsEvent watchdogVar = new AnalyticsEvent();
                watchdogVar.category = "WatchDog";
                StringFormats.reportEvent(watchdogVar,
                        "permission_check", "permissionRequestKey", "type");
                return true;
            }
            return false;
        } else if (permissionRequestState == 3) {
            return hasRequestPermissionRationale;
        } else {
            // Any state outside 0 to 3 blocks the request by returning false.
            return false;
        }
    }

    public static final LifecycleCoroutineScopeImpl getOrCreateLifecycleScope(Lifecycle lifecycle) {
        // The lifecycle keeps its coroutine scope and hands the same one back on later calls,
        // creating it only the first time; the cast expects that concrete implementation.
        return (LifecycleCoroutineScopeImpl) LifecycleKt.getCoroutineScope(lifecycle);
    }

    /** Reads the current process name through ActivityThread. */
    public static String getProcessNameByReflection() {
        String processName = null;
        try {
            // Loading the class with initialize false avoids running its static setup; the method
            // is static, so it is invoked with a null receiver.
            Method method = Class.forName("android.app.ActivityThread", false,
                    Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /** Returns the current process name, trying several sources and caching the first found. */
    public static String getProcessName(Context context) {
        // A cached name returns without any lookup; only successful lookups are cached.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        String processName;
        // Application.getProcessName exists only from API 28, so earlier versions skip straight to
        // the reflective lookup.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            processName = null;
        }
        if (!TextUtils.isEmpty(processName)) {
            cachedProcessName = processName;
            return cachedProcessName;
        }
        String reflectedName = getProcessNameByReflection();
        if (!TextUtils.isEmpty(reflectedName)) {
            cachedProcessName = reflectedName;
            return cachedProcessName;
        }
        // The running-process list is the last source tried, after the platform call and
        // ActivityThread.
        String managerName = getProcessNameFromActivityManager(context);
        if (!TextUtils.isEmpty(managerName)) {
            cachedProcessName = managerName;
            return cachedProcessName;
        }
        // When every source fails this fixed string is returned and not cached, so the next call
        // tries again; isMainProcess then treats the process as not the main one.
        return "com.example.app:empty";
    }

    /** Looks up the name of this process among the running app processes. */
    public static String getProcessNameFromActivityManager(Context context) {
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // The first running process with this pid supplies the name.
                if (info.pid == myPid) {
                    return info.processName;
                }
            }
        }
        // Returned when the list is null or no entry has this pid.
        return "com.example.app:empty";
    }

    public static final int hexDigitValue(char c) {
        int value;
        // Same mapping as hexCharToInt written with ASCII offsets: '0' is 48, 'a' is 97 so c - 87
        // gives 10, and 'A' is 65 so c - 55 gives 10.
        if ('0' > c || '9' < c) {
            if ('a' > c || 'f' < c) {
                if ('A' > c || 'F' < c) {
                    throw new IllegalArgumentException("Unexpected hex digit: " + c);
                }
                value = c - 55;
            } else {
                value = c - 87;
            }
        } else {
            value = c - 48;
        }
        return value;
    }

    public static boolean hasAudioPermission() {
        return ContextCompat.checkSelfPermission(LarkPlayerApplication.getAppContext(), AppUtils3.getAudioPermission()
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPersonalRadio(PlaybackCallback callback) {
        if (callback != null) {
            // The callback is cast to PlaybackManager to read its list, so any other
            // implementation throws ClassCastException; null entries and entries without a source
            // name are skipped.
            for (MediaWrapper mediaWrapper : (ArrayList<MediaWrapper>) ((PlaybackManager) callback).getMediaList()) {
                if (mediaWrapper != null
                        && mediaWrapper.getSourceName() != null
                        && mediaWrapper.getSourceName().contains("personal_radio")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasPartialMediaPermission() {
        // Partial access means, on API 34 and later, the user-selected permission is granted while
        // the full video permission is denied; earlier versions always give false.
        if (Build.VERSION.SDK_INT >= 34) {
            return ContextCompat.checkSelfPermission(LarkPlayerApplication.getAppContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(LarkPlayerApplication.getAppContext(), AppUtils3.getVideoPermission()) == PackageManager.PERMISSION_DENIED;
        }
        return false;
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(LarkPlayerApplication.getAppContext(), permission
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasVideoPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, so this matches hasPermission with the video
        // permission.
        return ContextCompat.checkSelfPermission(LarkPlayerApplication.getAppContext(), AppUtils3.getVideoPermission()) == 0;
    }

    /** The media permission, the one that reading the media library needs (see PermissionUtils.getMediaPermission). */
    public static boolean hasMediaPermission() {
        return hasPermission(PermissionUtils.getMediaPermission());
    }

    public static boolean hasVisualUserSelectedPermission() {
        if (Build.VERSION.SDK_INT >= 34) {
            return ContextCompat.checkSelfPermission(LarkPlayerApplication.getAppContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
        }
        return false;
    }

    public static final boolean isNightMode(Context context) {
        // 48 is the night-mode mask of uiMode and 32 the "night yes" value; the application
        // context's configuration is read, so a night setting applied to a single activity is not
        // seen here.
        return (context.getApplicationContext().getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * The result is cached, so interception happens once per continuation and later calls return
     * the same wrapper. Continuations that are not ContinuationImpl come back unchanged. Without a
     * ContinuationInterceptor, the continuation caches itself.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Builds the media repository on the calling thread if it is not built yet. */
    public static void checkPlayListRepositoryInitializedDirectly() {
        MediaRepository.lock.getSharedComponent();
    }

    public static Job launchCoroutine(
            kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start,
            kotlin.jvm.functions.Function2 block, int defaultsMask) {
        // The bits of defaultsMask mean "use the default": bit 1 replaces the context with the
        // empty context and bit 2 replaces start with 1. For example, a mask of 3 overrides both.
        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            start = 1;
        }
        // Start mode 0 is rejected with a NullPointerException. Callers must pass a non-zero start
        // or set mask bit 2; 1 to 4 stand for CoroutineStart's values in order.
        if (start == 0) {
            throw null;
        }
        // The enum order is DEFAULT, LAZY, ATOMIC, UNDISPATCHED, so start 2 creates a lazy job
        // that waits for start or join, and a start above 4 throws ArrayIndexOutOfBoundsException.
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start - 1], block);
    }

    /**
     * On a non-watch device, or on Android N and later, the result needs the cn.google feature and
     * not (Android O or later but before R). A watch before Android N always gives true.
     */
    public static boolean isGoogleServicesAvailable(Context context) {
        if (!isWatchDevice(context) || PlatformVersion.isAtLeastN()) {
            if (cnGoogleFeature == null) {
                // Queried once per process and cached; later calls, including on other threads,
                // reuse the Boolean.
                cnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google");
            }
            // && binds tighter than ||, so this reads "no feature, or O up to but not including
            // R": with the feature, API 29 gives false while API 25 and API 30 give true.
            if (!cnGoogleFeature || PlatformVersion.isAtLeastO() && !PlatformVersion.isAtLeastR()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMainLooperAvailable() {
        Object obj = null;
        try {
            // Any of the four reflective failures leaves obj null; a main looper that has not been
            // prepared also returns null, and both cases give false.
            obj = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
        }
        if (obj != null) {
            return true;
        }
        return false;
    }

    public static boolean isMainProcess(Context context) {
        String strGetProcessName = getProcessName(context);
        // The main process is the one named exactly after the package; ":suffix" processes give
        // false, and a null name counts as main.
        return strGetProcessName == null || strGetProcessName.equals(context.getPackageName());
    }

    public static boolean isWatchDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();

        if (watchFeature == null) {
            // Cached after the first query, so the package manager is asked only once per process.
            watchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        return watchFeature;
    }

    public static void checkNotGoogleApiThread() {
        Looper looperMyLooper = Looper.myLooper();
        if (looperMyLooper != null) {
            String name = looperMyLooper.getThread().getName();
            // The == test is a fast identity check and equals covers other string instances;
            // threads without a looper are never rejected.
            if (name == "GoogleApiHandler" || name != null && name.equals("GoogleApiHandler")) {
                throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
            }
        }
    }

    public static void logDebugFormat(String str, String str2, Object obj) {
        // Level 3 is Log.DEBUG, so the String.format call runs only when DEBUG logging is enabled
        // for the derived tag.
        if (Log.isLoggable(buildRuntimeTag(str), 3)) {
            String.format(str2, obj);
        }
    }

    public static void checkErrorLoggable(String str) {
        Log.isLoggable(buildRuntimeTag(str), 6);
    }

    public static final String decodeLowerCase(String value) {
        // Uri.decode turns %XX escapes into characters, so "%2Fmusic" becomes "/music", before
        // lower-casing.
        String decoded = Uri.decode(value);
        // The ROOT locale keeps lower-casing independent of the device language, so "I" always
        // becomes "i".
        Locale locale = Locale.ROOT;
        return StringFormats.lowerCase(locale, "ROOT", decoded, locale, "toLowerCase(...)");
    }

    public static String buildRuntimeTag(String str) {
        // From O onward the full prefixed tag is returned; earlier versions cut it to 23
        // characters through truncateLogTag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return "TRuntime.".concat(str);
        }
        return truncateLogTag(str);
    }

    /** Parses a decimal integer, returning null if the text is not a valid int. */
    public static Integer parseIntOrNull(String str) {
        // A null string throws at once; "" and a lone "-" fall through with parsed still null and
        // return null.
        Objects.requireNonNull(str);
        Long parsed = null;
        if (!str.isEmpty()) {
            boolean negative = str.charAt(0) == '-';
            int index = negative ? 1 : 0;
            if (index != str.length()) {
                int digit = DigitValues.digitOf(str.charAt(index++));
                if (digit >= 0 && digit < 10) {
                    // Accumulate negatively to cover Long.MIN_VALUE
                    long accum = -digit;
                    // Long.MIN_VALUE has a larger magnitude than Long.MAX_VALUE, so digits are
                    // collected as a negative number; cap is the lowest value that can still be
                    // multiplied by 10 without overflow.
                    long cap = Long.MIN_VALUE / 10;
                    boolean valid = true;
                    while (index < str.length()) {
                        digit = DigitValues.digitOf(str.charAt(index++));
                        // A non-digit, or an accumulator already below cap, stops parsing and
                        // marks the text invalid.
                        if (digit < 0 || digit >= 10 || accum < cap) {
                            valid = false;
                            break;
                        }
                        accum *= 10;
                        // Checks that subtracting the digit stays at or above Long.MIN_VALUE,
                        // catching overflow before it happens.
                        if (accum < digit + Long.MIN_VALUE) {
                            valid = false;
                            break;
                        }
                        accum -= digit;
                    }
                    if (valid) {
                        // Trace "123": -1, then -12, then -123, negated to 123; "-5" stays -5.
                        // Positive text that reached Long.MIN_VALUE cannot be negated and stays
                        // null.
                        if (negative) {
                            parsed = accum;
                        } else if (accum != Long.MIN_VALUE) {
                            parsed = -accum;
                        }
                    }
                }
            }
        }
        // Values that fit in a long but not in an int return null: "2147483648" gives null, while
        // "-2147483648" gives Integer.MIN_VALUE.
        return parsed != null && parsed.longValue() == parsed.intValue() ? Integer.valueOf(parsed.intValue()) : null;
    }

    public static final int getIntOrDefault(int i11, Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        // An SQL NULL returns the caller's default, while a stored 0 comes back as 0.
        Integer numValueOf = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
        return numValueOf != null ? numValueOf.intValue() : i11;
    }

    public static final LayoutInflater inflateWithAppTheme(
            LayoutInflater layoutInflater, Context context) {
        LarkPlayerApplication appContext = LarkPlayerApplication.getAppContext();
        // The application's theme id selects an entry in BannerResources.themes, whose style is
        // used for inflation.
        int theme = ((ThemeHolder) BannerResources.themes.get(
                AppHelper3.getThemeFor(appContext).themeId)).styleId;
        // The clone uses the caller's context wrapped in the app theme, so views inflated through
        // it take that style rather than the activity's own theme.
        LayoutInflater layoutInflater2 = layoutInflater.cloneInContext(new ContextThemeWrapper(context, theme));
        return layoutInflater2;
    }

    public static void openAppSettingsForPermission(Activity activity, String permission, String source, String tag, boolean showGuide) {
        // The request is logged with the "settings" channel before the settings screen opens.
        Analytics3.logPermissionEvent(null, "permission_request", permission, source, tag, "settings", null);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The "package:" URI points the details screen at this app.
        intent.setData(Uri.parse("package:" + LarkPlayerApplication.getAppContext().getPackageName()));
        // The main activity is flagged before the settings screen opens.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).storagePermissionMissing = true;
        }
        // The activity is cast to AppCompatActivity, so any other activity type throws
        // ClassCastException here.
        ActivityResultHelper.startForResult((AppCompatActivity) activity, intent, new StartWatchTimeParser(1), new FcmTokenProvider(1));
        // These three fields are what handlePendingPermissionResult reads and clears after the
        // user comes back.
        pendingPermission = permission;
        pendingRequestSource = source;
        pendingRequestTag = tag;
        if (AppUtils3.getVideoPermission().equals(pendingPermission)) {
            // For the video permission, the delayed task still waiting on the main handler is
            // removed.
            MainThreadExecutor.handler.removeCallbacks(StorageStatsCollector.DELAYED_TASK);
            SystemUtils.isDebugLoggerEnabled();
        }
        // The guide is shown only to a live activity and only when asked; the settings launch and
        // the stored fields above happen in every case.
        if (activity.isFinishing() || activity.isDestroyed() || !showGuide) {
            return;
        }
        Analytics3.showStorageGuide((FragmentActivity) activity, 3, new Bundle());
    }

    public static void requestMediaPermission(FragmentActivity activity, String str) {
        // These five sources ask for the video permission; every other source, null included, asks
        // for audio.
        boolean zContains = "videos".equals(str)
                || "shorts".equals(str)
                || "mv".equals(str)
                || "video_folders".equals(str)
                || "recently_video".equals(
                str);
        String strE0 = zContains ? AppUtils3.getVideoPermission() :
                AppUtils3.getAudioPermission();
        AppVersions.requestPermission(activity, strE0, true, str, null, true, new MusicActivityToggle(activity, zContains));
    }

    /** Shuffles the song list and starts playback at the item picked by the media key code. */
    public static void playShuffledSongs(PlaybackCallback callback, int keyCode) {
        List list;
        try {
            // With no service connected, or if the query throws, the list is null and nothing else
            // happens.
            if (MediaStoreClient.connection.getService() != null) {
                list = RemoteMediaCalls.filter(MediaStoreClient.queryMedia(0), new MediaPlayableFilter(16));
            } else {
                list = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        SystemUtils.isDebugLoggerEnabled();
        if (list != null && list.size() > 0) {
            SystemUtils.isDebugLoggerEnabled();
            // sortWith reorders the list in place; each call draws a new random seed, so the
            // shuffled order differs every time.
            kotlin.collections.CollectionsKt.sortWith(list, Collections.reverseOrder(ShuffleHelper.seededComparator(Math.abs(kotlin.random.Random.Default.nextLong()))));
            CurrentPlayListUpdateEvent event = new CurrentPlayListUpdateEvent();
            event.playlistSource = "songs";
            // updateType carries the number of songs in the new list.
            event.updateType = list.size();
            MediaWrapper selected;
            // 79/85: headset hook and play/pause, 87: next, 88: previous, 126/127: play and pause
            if (keyCode != 79 && keyCode != 85) {
                // With five songs, 87 picks index 1, 88 picks index 4, and 126 or 127 picks index
                // 0; a one-song list always picks index 0.
                if (keyCode == 87) {
                    if (list.size() > 1) {
                        selected = (MediaWrapper) list.get(1);
                    } else {
                        selected = (MediaWrapper) list.get(0);
                    }
                } else if (keyCode == 88) {
                    if (list.size() > 1) {
                        selected = (MediaWrapper) list.get(list.size() - 1);
                    } else {
                        selected = (MediaWrapper) list.get(0);
                    }
                } else if (keyCode != 126 && keyCode != 127) {
                    // Key codes outside the listed ones also pick the second song when there is
                    // one.
                    selected = (MediaWrapper) list.get(list.size() > 1 ? 1 : 0);
                } else {
                    selected = (MediaWrapper) list.get(0);
                }
            } else {
                selected = (MediaWrapper) list.get(0);
            }
            if (callback != null) {
                SystemUtils.isDebugLoggerEnabled();
                boolean canPlay;
                try {
                    if (MediaStoreClient.connection.getService() == null) {
                        // Without a connected service the list counts as playable without any
                        // remote check.
                        canPlay = true;
                    } else {
                        // The list is checked remotely, then the selected item and the checked
                        // list go to the provider; a missing result or any exception means the
                        // list is not played.
                        List checked = RemoteMediaCalls.call(list, "checkPlayMediaWrapperList", new AppSupport());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("mediaWrapper", selected);
                        ArrayList medias = new ArrayList<>();
                        if (checked != null) {
                            medias.addAll(checked);
                        }
                        bundle.putParcelableArrayList("medias", medias);
                        Bundle result = MediaProviderCalls.call("checkPlayMediaWrapperList", bundle);
                        if (result != null) {
                            canPlay = result.getBoolean("KEY_RESULT");
                        } else {
                            canPlay = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    canPlay = false;
                }
                SystemUtils.isDebugLoggerEnabled();
                if (canPlay) {
                    // indexOf uses equals; since selected came from this list it is normally
                    // found, and an index outside the list is reported as an exception instead of
                    // playing.
                    int index = list.indexOf(selected);
                    SystemUtils.isDebugLoggerEnabled();
                    if (index >= 0 && index < list.size()) {
                        // Every item is tagged with the "songs" source before the event is posted
                        // and the list handed to the manager.
                        for (MediaWrapper mediaWrapper : (List<MediaWrapper>) list) {
                            mediaWrapper.playlistSource = event.playlistSource;
                            mediaWrapper.playlistPositionSource = event.playlistSource;
                        }
                        SystemUtils.postEvent(event);
                        SystemUtils.isDebugLoggerEnabled();
                        PlaybackManager manager = (PlaybackManager) callback;
                        manager.setMediaList(list, index, true, true, false);
                        selected.onPlayRequested();
                        PlaybackQueue queue = manager.queue;
                        QueueReadyCallback readyCallback = new QueueReadyCallback(manager);
                        // After the list is set, a queue task is run through TaskRunner with a
                        // callback bound to the same manager.
                        QueueTask task = new QueueTask(queue, false, 1, false);
                        TaskRunner.execute(task, readyCallback);
                    } else {
                        SystemUtils.reportCaughtException(new IllegalStateException("index invalid:" + index));
                    }
                }
            }
        }
    }

    /** Empty by default; subclasses may adjust the builder. */
    public void applyOptions(Context context, RequestConfig builder) {}

    /** Returns false only for the generated module implementation. */
    public boolean isNotGeneratedModule() {
        // Named, not imported: the annotation processor that would generate it does not run here.
        return !"com.bumptech.glide.GeneratedAppGlideModuleImpl".equals(getClass().getName());
    }

    /** Empty by default; subclasses may register their components. */
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {}

    /** Decodes the percent-escapes of a media URL and lower-cases it, so equal locations give one key. */
    public static String decodeUrlToLowerCase(String url) {
        // A null URL returns null rather than throwing.
        if (url == null) {
            return null;
        }
        // Example: "%2Fmusic%2FSong.MP3" decodes to "/music/Song.MP3" and becomes
        // "/music/song.mp3"; the ROOT locale keeps the result the same on every device language.
        return Uri.decode(url).toLowerCase(java.util.Locale.ROOT);
    }
}
