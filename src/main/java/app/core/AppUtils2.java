/*
 * Gathers static helpers that share no single flow: analytics events under the "WatchDog"
 * category, coroutine resume and completion plumbing, trimIndent and trimMargin string helpers, a
 * per-key daily counter kept in the "day_times_counter" preferences, screen size and shape
 * queries, notch detection, font-scale clamping, certificate pin strings and in-app update wiring.
 * The daily counter methods incrementDailyCount, getDailyCountOr and resetDailyCounter share one
 * stored format and one same-day test, so they must change together. The real-size getters share a
 * two-slot cache indexed by orientation. The screen-shape flags are filled lazily by
 * initScreenShape.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.Key;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.TaskExecutors;

import okio.ByteString;

public abstract class AppUtils2 {
    public static final BracketedText EMPTY = new BracketedText("EMPTY");
    public static final BracketedText OFFER_SUCCESS = new BracketedText("OFFER_SUCCESS");
    public static final BracketedText OFFER_FAILED = new BracketedText("OFFER_FAILED");
    public static final BracketedText POLL_FAILED = new BracketedText("POLL_FAILED");
    public static final BracketedText ENQUEUE_FAILED = new BracketedText("ENQUEUE_FAILED");
    /**
     * dispatchLiteNotification tests this and CLOSED_SENTINEL with ==, so only these exact
     * instances signal completion or a null item; an equal but separate object would be delivered
     * as an ordinary item.
     */
    public static final CompleteSentinel COMPLETE_SENTINEL = new CompleteSentinel();
    public static final NullNotificationPayload CLOSED_SENTINEL = new NullNotificationPayload();
    public static final BracketedText ON_CLOSE_HANDLER_INVOKED = new BracketedText("ON_CLOSE_HANDLER_INVOKED");
    public static final SyncLock SYNC_LOCK = new SyncLock();

    /**
     * setProperty takes the value first and the key second, so each call below stores its first
     * argument under the quoted name; logWatchMedia funnels its arguments through here.
     */
    public static void sendWatchEvent(String action, String type, String strData, String source, long numberData) {
        AnalyticsEvent biSource = new AnalyticsEvent();
        biSource.category = "WatchDog";
        biSource.setAction(action);
        biSource.setProperty(type, "type");
        biSource.setProperty(strData, "str_data");
        biSource.setProperty(numberData, "number_data");
        biSource.setProperty(source, "source");
        biSource.report();
    }

    /**
     * Like sendWatchEvent but with free-form properties: each map entry becomes a property named
     * by its key, which must be a String or the cast throws ClassCastException; a null map sends
     * just the action and type.
     */
    public static void sendWatchEventMap(String action, String type, Map params) {
        AnalyticsEvent biSource = new AnalyticsEvent();
        biSource.category = "WatchDog";
        biSource.setAction(action);
        biSource.setProperty(type, "type");
        if (params != null) {
            for (Map.Entry param : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) param.getKey();
                biSource.setProperty(param.getValue(), key);
            }
        }
        biSource.report();
    }

    /**
     * Resumes continuation with the outcome stored in dispatchedTask: the state is taken once, an
     * exceptional state becomes a failure result and anything else the successful value. With
     * useUndispatched false the result goes straight to resumeWith; otherwise continuation must be
     * a DispatchedContinuation, and its inner continuation is resumed in place under the
     * coroutine's thread context.
     */
    public static final void resumeDelegate(DispatchedTask dispatchedTask, Continuation continuation, boolean useUndispatched) {
        Object t;
        Object state = dispatchedTask.takeState();
        Throwable exception = dispatchedTask.getExceptionalResult(state);
        if (exception != null) {
            t = RuntimeHelpers.createFailure(exception);
        } else {
            t = dispatchedTask.getSuccessfulResult(state);
        }
        if (!useUndispatched) {
            continuation.resumeWith(t);
            return;
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        Continuation delegateContinuation = dispatched.continuation;
        CoroutineContext context = delegateContinuation.getContext();
        // Installs the thread-context elements for the inner continuation's context; the returned
        // value is what restoreThreadContext needs later to put the thread back.
        Object threadState = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement);
        // When elements were installed, an undispatched completion may take over the cleanup; it
        // is null when there was nothing to install.
        UndispatchedCoroutine undispatchedCompletion = threadState != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegateContinuation, context, threadState) : null;
        try {
            dispatched.continuation.resumeWith(t);
        } finally {
            // The finally block restores the thread context even when resumeWith throws; if an
            // undispatched coroutine owns the context, restoring happens only when
            // clearThreadContext reports that this call should do it.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, threadState);
            }
        }
    }

    /**
     * Runs block for a scope coroutine and turns its outcome into the scope's completion; block
     * receives param first and receiver second. A throwable becomes an exceptional completion
     * instead of propagating at once. Returns COROUTINE_SUSPENDED when the block suspended or when
     * completion waits for children, rethrows the cause of an exceptional final state, and
     * otherwise returns the unboxed final state.
     */
    public static final Object runCatchingSuspend(ScopeCoroutine receiver, ScopeCoroutine param, TwoArgFunction block) {
        Object t;
        try {
            // Checks that block really is a two-argument function; being inside the try, a wrong
            // arity ends up as an exceptional completion.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            t = block.invoke(param, receiver);
        } catch (Throwable th) {
            t = new CompletedExceptionally(th, false);
        }
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (t == obj) {
            return obj;
        }
        // The job's resulting state, not t itself, decides what is returned or thrown below.
        Object state = receiver.makeCompletingOnce$kotlinx_coroutines_core(t);
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return obj;
        }
        if (state instanceof CompletedExceptionally) {
            // sneakyThrow rethrows the original cause unchanged, checked exceptions included,
            // without wrapping it.
            throw AppUtils2.<RuntimeException>sneakyThrow(((CompletedExceptionally) state).cause);
        }
        return JobSupportKt.unboxState(state);
    }

    /** The result that a completed coroutine state stands for: a failure for an exceptional state, else the state. */
    public static Object resultOfState(Object state) {
        return state instanceof CompletedExceptionally ? kotlin.ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    /**
     * Removes the common leading indentation. The minimum indent is measured only over non-blank
     * lines, and every kept line loses that many characters, or all of them if it is shorter.
     * Example: lines "", "    a", "      b", "" give indents 4 and 6, minimum 4, and the result
     * "a\n  b". Null input throws via throwNullArgument.
     */
    public static String trimIndent(String string) {
        if (string == null) {
            RuntimeHelpers.throwNullArgument("<this>");
            throw null;
        }
        List<String> lineSequence = StringUtils.lines(string);
        ArrayList<String> nonBlankLines = new ArrayList<>();
        for (String line : lineSequence) {
            if (!StringUtils.isBlank(line)) {
                nonBlankLines.add(line);
            }
        }
        // Each entry is the index of the line's first non-whitespace character.
        ArrayList indentSizes = new ArrayList(CollectionUtil.sizeOf(nonBlankLines));
        for (String nonBlankline : nonBlankLines) {
            int length = nonBlankline.length();
            int b = 0;
            while (true) {
                if (b >= length) {
                    b = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(nonBlankline.charAt(b))) {
                    break;
                }
                b++;
            }
            if (b == -1) {
                b = nonBlankline.length();
            }
            indentSizes.add(Integer.valueOf(b));
        }
        // Finds the smallest indent; with no non-blank lines it stays null and the indent to strip
        // becomes 0, so an all-blank input only loses its blank first and last line.
        Comparable minimum = null;
        Iterator it = indentSizes.iterator();
        if (it.hasNext()) {
            minimum = (Comparable) it.next();
            while (it.hasNext()) {
                Comparable comparable = (Comparable) it.next();
                if (minimum.compareTo(comparable) > 0) {
                    minimum = comparable;
                }
            }
        }
        Integer minCommonIndent = (Integer) minimum;
        int minimumIntendation = minCommonIndent != null ? minCommonIndent.intValue() : 0;
        int baseCapacity = string.length();
        lineSequence.size();
        OneArgFunction transform = IdentityFunction.INSTANCE;
        int lastLine = AppHelper2.lastIndexOfList(lineSequence);
        ArrayList mutableList = new ArrayList();
        int b = 0;
        for (Object element : lineSequence) {
            int b2 = b + 1;
            // Guards the running index against int overflow, which would take more than
            // Integer.MAX_VALUE lines.
            if (b < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            String line = (String) element;
            boolean notIndentedLine = b == 0;
            boolean isBlankLastLine = b == lastLine;
            // A blank first or last line is dropped
            String finalLine = (notIndentedLine || isBlankLastLine) && StringUtils.isBlank(line) ? null : line;
            if (finalLine != null) {
                if (minimumIntendation < 0) {
                    String message = StringConcat.concat("Requested character count ", minimumIntendation, " is less than zero.");
                    throw new IllegalArgumentException(message);
                }
                // Clamps the cut to the line length, so a whitespace-only middle line shorter than
                // the indent becomes empty instead of throwing.
                String substring = finalLine.substring(minimumIntendation <= finalLine.length() ? minimumIntendation : finalLine.length());
                RuntimeHelpers.checkNotNullValue(substring, "substring(...)");
                String str = (String) transform.invoke(substring);
                if (str != null) {
                    finalLine = str;
                }
            }
            if (finalLine != null) {
                mutableList.add(finalLine);
            }
            b = b2;
        }
        // Kept lines are rejoined with "\n" between them and none after the last.
        StringBuilder sb = new StringBuilder(baseCapacity);
        sb.append(String.join("\n", mutableList));
        String result = sb.toString();
        RuntimeHelpers.checkNotNullValue(result, "toString(...)");
        return result;
    }

    /**
     * Strips a "|" margin: on each line, leading whitespace followed by "|" is removed together
     * with the bar, and a blank first or last line is dropped. Example: "\n  |a\n  |  b\n" becomes
     * "a\n  b", since spaces after the bar are kept.
     */
    public static String trimMargin(String string) {
        if (string == null) {
            RuntimeHelpers.throwNullArgument("<this>");
            throw null;
        }
        String marginPrefix = "|";
        if (StringUtils.isBlank(marginPrefix)) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
        }
        List<String> lineSequence = StringUtils.lines(string);
        int baseCapacity = string.length();
        lineSequence.size();
        OneArgFunction transform = IdentityFunction.INSTANCE;
        int lastLine = AppHelper2.lastIndexOfList(lineSequence);
        ArrayList mutableList = new ArrayList();
        int b = 0;
        Iterator it = lineSequence.iterator();
        while (it.hasNext()) {
            String line = (String) it.next();
            int b2 = b + 1;
            if (b < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            boolean notIndentedLine = b == 0;
            boolean isBlankLastLine = b == lastLine;
            String finalLine = (notIndentedLine || isBlankLastLine) && StringUtils.isBlank(line) ? null : line;
            if (finalLine != null) {
                // b3 becomes the first non-whitespace position, or stays -1 for a whitespace-only
                // line, which is then kept unchanged.
                int b3 = -1;
                int lineLength = finalLine.length();
                for (int i2 = 0; i2 < lineLength; i2++) {
                    if (!CharsKt.isWhitespace(finalLine.charAt(i2))) {
                        b3 = i2;
                        break;
                    }
                }
                // Lines without the margin prefix are kept unchanged
                String substring = null;
                // The bar must sit exactly at b3; the substring keeps everything after it.
                if (b3 != -1 && StringUtils.startsWithAt(b3, false, finalLine, marginPrefix)) {
                    substring = finalLine.substring(marginPrefix.length() + b3);
                    RuntimeHelpers.checkNotNullValue(substring, "substring(...)");
                }
                if (substring != null) {
                    String transformed = (String) transform.invoke(substring);
                    if (transformed != null) {
                        finalLine = transformed;
                    }
                }
            }
            if (finalLine != null) {
                mutableList.add(finalLine);
            }
            b = b2;
        }
        StringBuilder sb = new StringBuilder(baseCapacity);
        sb.append(String.join("\n", mutableList));
        String result = sb.toString();
        RuntimeHelpers.checkNotNullValue(result, "toString(...)");
        return result;
    }

    // Stored values have the form "<timestamp>:<count>"
    public static final void incrementDailyCount(String str) {
        // Adds one to today's count for key str. A missing or empty value, or one stamped on
        // another day, is replaced by a fresh count of 1 through resetDailyCounter. On the same
        // day the count rises while the day's first timestamp is kept, e.g. "T:3" becomes "T:4".
        Context appContext = AppGlobals.appContext;
        RuntimeHelpers.checkNotNullValue(appContext, "getAppContext(...)");
        String dailyCountInfo = getPrefs(appContext, "day_times_counter").preferences.getString(str, null);
        if (dailyCountInfo == null || dailyCountInfo.length() == 0) {
            resetDailyCounter(str);
            return;
        }
        try {
            int separator = StringUtils.indexOf(dailyCountInfo, ":", 0, false, 6);
            String lastTimeStr = dailyCountInfo.substring(0, separator);
            RuntimeHelpers.checkNotNullValue(lastTimeStr, "substring(...)");
            long lastTime = Long.parseLong(lastTimeStr);
            long currentTime = System.currentTimeMillis();
            // Same day means under 86,400,000 ms apart and in the same day number since the epoch,
            // which counts days in UTC, not local time. Example: stamps at 23:00 and 01:00 UTC are
            // two hours apart but have different day numbers, so the counter resets.
            if (Math.abs(lastTime - currentTime) < 86400000 && lastTime / 86400000 == currentTime / 86400000) {
                String times = dailyCountInfo.substring(separator + 1);
                RuntimeHelpers.checkNotNullValue(times, "substring(...)");
                int count = Integer.parseInt(times) + 1;
                // A count that overflows past Integer.MAX_VALUE turns negative; the stored value
                // is then left as it is.
                if (count < 0) {
                    return;
                }
                String info = lastTime + ":" + count;
                Context appContext2 = AppGlobals.appContext;
                RuntimeHelpers.checkNotNullValue(appContext2, "getAppContext(...)");
                PrefsEditor prefs = getPrefs(appContext2, "day_times_counter");
                prefs.putString(str, info);
                prefs.apply();
                return;
            }
            resetDailyCounter(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers one stored notification to subscriber and returns true only when it ended the
     * stream through completion or error. CLOSED_SENTINEL stands for a null item and goes out as
     * onNext(null); an object whose class is exactly ThrowableWrapper delivers its error; any
     * other object is an ordinary item. A raw null is rejected, since null items must arrive as
     * the sentinel.
     */
    public static boolean dispatchLiteNotification(rx.Observer subscriber, Object obj) {
        if (obj == COMPLETE_SENTINEL) {
            subscriber.onCompleted();
            return true;
        } else if (obj == CLOSED_SENTINEL) {
            subscriber.onNext(null);
            return false;
        } else if (obj != null) {
            if (obj.getClass() == ThrowableWrapper.class) {
                subscriber.onError(((ThrowableWrapper) obj).error);
                return true;
            }
            subscriber.onNext(obj);
            return false;
        } else {
            throw new IllegalArgumentException("The lite notification can not be null");
        }
    }

    /**
     * Returns a context whose font scale lies between 0.9 and 1.3. Example: a system scale of 1.5
     * gives a new configuration context at 1.3, 0.8 gives one at 0.9, and 1.0 returns baseContext
     * itself. A null context gives null.
     */
    public static Context withClampedFontScale(Context baseContext) {
        if (baseContext == null) {
            return null;
        }
        Configuration newConfig = baseContext.getResources().getConfiguration();
        float fontScale = newConfig.fontScale;
        float lowerClamped = fontScale;
        if (fontScale < 0.9f) {
            lowerClamped = 0.9f;
        }
        float clamped = lowerClamped;
        if (lowerClamped > 1.3f) {
            clamped = 1.3f;
        }
        // Exact float comparison works here: the value is unchanged only when neither bound was
        // applied.
        if (clamped == fontScale) {
            return baseContext;
        }
        newConfig.fontScale = clamped;
        return baseContext.createConfigurationContext(newConfig);
    }

    /**
     * A transform, when given, decides the text; otherwise character sequences and null go in
     * directly (StringBuilder appends null as "null"), a Character as a single char, and anything
     * else through String.valueOf.
     */
    public static void appendWithTransform(StringBuilder sb, Object element, OneArgFunction transform) throws IOException {
        if (transform != null) {
            ((Appendable) sb).append((CharSequence) transform.invoke(element));
        } else if (element == null || (element instanceof CharSequence)) {
            ((Appendable) sb).append((CharSequence) element);
        } else if (element instanceof Character) {
            ((Appendable) sb).append(((Character) element).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) String.valueOf(element));
        }
    }

    /**
     * Asks the update manager for update info and, when that task succeeds, runs the listener on
     * the main thread; the listener forwards to an InstallStateHandler built with this activity
     * and manager. Task failures get no listener here.
     */
    public static void bindTaskListener(FragmentActivity activity, AppUpdateManager service) {
        com.google.android.play.core.tasks.Task task = service.getAppUpdateInfo();
        InstallStateHandler handler = new InstallStateHandler(0, activity, service);
        ActionDispatcher listener = new ActionDispatcher(0, handler);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener::handle);
    }

    /**
     * Converts dp to pixels by adding 0.5 before the int cast truncates. Example: 10 dp at density
     * 2.75 is 27.5, plus 0.5 is 28.0, giving 28. For negative results the truncation goes toward
     * zero, so -1.2 becomes 0, not -1.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Opens the store named by the package name plus "_preferences" through the same factory
     * getPrefs uses; the application context must supply the "DaggerService" system service as an
     * AppComponent2, or the casts throw. A null context throws via throwNullArgument.
     */
    public static PrefsEditor getPreferences(Context context) {
        if (context != null) {
            return ((AppComponent2) ((DaggerApplication) context.getApplicationContext().getSystemService("DaggerService"))).getPrefsFactory().create(context.getPackageName() + "_preferences");
        }
        RuntimeHelpers.throwNullArgument("context");
        throw null;
    }

    /**
     * getMetrics reports the usable display area, which can be smaller than the physical screen;
     * getRealScreenHeight returns the full size instead.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Returns the full physical height for the current orientation, caching the size per
     * orientation in sCachedScreenSizes so later calls skip the window manager. A null context
     * falls back to the application instance. Nothing here clears the cache, so a size read once
     * stays in use for that orientation.
     */
    public static int getRealScreenHeight(Context context) {
        Context mContext;
        WindowManager windowManager;
        Point screenRealSize;
        if (context != null) {
            mContext = context;
        } else {
            mContext = LarkPlayerApplication.instance;
        }
        // Index 0 caches the portrait size, index 1 the landscape size
        int indexOfOrientation = mContext.getResources().getConfiguration().orientation == 1 ? 0 : 1;
        // Any configuration orientation other than portrait (1), including undefined, shares slot
        // 1.
        if (sCachedScreenSizes[indexOfOrientation] == null) {
            if (context != null) {
                windowManager = (WindowManager) context.getSystemService("window");
            } else {
                windowManager = (WindowManager) LarkPlayerApplication.instance.getSystemService("window");
            }
            // Without a window manager the usable-area height is returned and nothing is cached.
            if (windowManager == null) {
                return getScreenHeight(context);
            }
            Display display = windowManager.getDefaultDisplay();
            screenRealSize = new Point();
            display.getRealSize(screenRealSize);
            sCachedScreenSizes[indexOfOrientation] = screenRealSize;
        }
        // The width getter fills the same slots, so whichever runs first stores the Point both
        // read.
        return sCachedScreenSizes[indexOfOrientation].y;
    }

    /**
     * Width counterpart of getRealScreenHeight that shares its cache; a null context falls back to
     * the global app context instead of the application instance.
     */
    public static int getRealScreenWidth(Context context) {
        Context contextToUse;
        Point screenRealSize;
        if (context != null) {
            contextToUse = context;
        } else {
            contextToUse = AppGlobals.appContext;
        }
        int indexOfOrientation = contextToUse.getResources().getConfiguration().orientation == 1 ? 0 : 1;
        if (sCachedScreenSizes[indexOfOrientation] == null) {
            WindowManager windowManager2 = (WindowManager) contextToUse.getSystemService("window");
            if (windowManager2 == null) {
                return getScreenWidth(contextToUse);
            }
            Display display = windowManager2.getDefaultDisplay();
            screenRealSize = new Point();
            display.getRealSize(screenRealSize);
            sCachedScreenSizes[indexOfOrientation] = screenRealSize;
        }
        return sCachedScreenSizes[indexOfOrientation].x;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Opens the named preference store through the injected factory reached from the application's
     * "DaggerService" system service; every daily counter method uses the "day_times_counter"
     * store. A null context or name throws via throwNullArgument.
     */
    public static final PrefsEditor getPrefs(Context context, String str) {
        if (context == null) {
            RuntimeHelpers.throwNullArgument("context");
            throw null;
        } else if (str != null) {
            return ((AppComponent2) ((DaggerApplication) context.getApplicationContext().getSystemService("DaggerService"))).getPrefsFactory().create(str);
        } else {
            RuntimeHelpers.throwNullArgument("name");
            throw null;
        }
    }


    /**
     * Real screen sizes cached by orientation: slot 0 for portrait, slot 1 for anything else,
     * filled lazily by the real-size getters.
     */
    public static volatile Point[] sCachedScreenSizes = new Point[2];
    /**
     * Set by initScreenShape before it measures, so later calls do not measure again even when the
     * window manager was missing and both shape flags stayed false.
     */
    public static volatile boolean sSizeInitialized;
    public static volatile boolean sTallScreen;
    public static volatile boolean sWideScreen;

    /**
     * Returns today's stored count for key str, or i when there is no value, the value is from
     * another day, or it does not parse. It uses the same same-day test as incrementDailyCount but
     * never writes, so a stale value stays until the next increment replaces it.
     */
    public static final int getDailyCountOr(int i, String str) {
        Context appContext = AppGlobals.appContext;
        RuntimeHelpers.checkNotNullValue(appContext, "getAppContext(...)");
        String dailyCountInfo = getPrefs(appContext, "day_times_counter").preferences.getString(str, null);
        if (dailyCountInfo != null && dailyCountInfo.length() != 0) {
            try {
                int separator = StringUtils.indexOf(dailyCountInfo, ":", 0, false, 6);
                String lastTimeStr = dailyCountInfo.substring(0, separator);
                RuntimeHelpers.checkNotNullValue(lastTimeStr, "substring(...)");
                long lastTime = Long.parseLong(lastTimeStr);
                long currentTime = System.currentTimeMillis();
                if (Math.abs(lastTime - currentTime) < 86400000 && lastTime / 86400000 == currentTime / 86400000) {
                    String times = dailyCountInfo.substring(separator + 1);
                    RuntimeHelpers.checkNotNullValue(times, "substring(...)");
                    return Integer.parseInt(times);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    public static int getTodayCount(String key) {
        // A key not counted today reads as 0.
        return getDailyCountOr(0, key);
    }

    /**
     * Uses the usable-area height from getScreenHeight, so in landscape it compares the shorter
     * side with 1080.
     */
    public static boolean isHighResolution() {
        return getScreenHeight(LarkPlayerApplication.instance) >= 1080;
    }

    /** A screen of at least 1080 pixels high counts as normal, a lower one as small. */
    public static boolean isNormalScreen() {
        return isHighResolution();
    }


    /**
     * 1 and 2 are the Configuration portrait and landscape values; anything else, such as
     * undefined 0, is rejected.
     */
    public static final boolean isValidOrientation(int i) {
        return i == 1 || i == 2;
    }


    /**
     * Measures the screen first if initScreenShape has not run yet.
     */
    public static boolean isWideScreen() {
        if (sSizeInitialized) {
            return sWideScreen;
        }
        initScreenShape();
        return sWideScreen;
    }

    /**
     * Classifies the screen by long side over short side of the real size, so rotation does not
     * change the result. A ratio of at least 1.97 marks it tall, a ratio up to 1.7877778 marks it
     * wide, and in between neither flag is set. Example: 1080x2340 gives about 2.17, tall;
     * 1080x1920 gives about 1.78, wide.
     */
    public static void initScreenShape() {
        int height;
        int width;
        if (!sSizeInitialized) {
            sSizeInitialized = true;
            WindowManager wm = (WindowManager) LarkPlayerApplication.instance.getSystemService("window");
            if (wm != null) {
                Display defaultDisplay = wm.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                if (point.x < point.y) {
                    width = point.x;
                    height = point.y;
                } else {
                    width = point.y;
                    height = point.x;
                }
                float shortside = (float) width;
                float screenratio = ((float) height) / shortside;
                if (screenratio >= 1.97f) {
                    sTallScreen = true;
                }
                if (screenratio <= 1.7877778f) {
                    sWideScreen = true;
                }
            }
        }
    }

    /**
     * Reads an integer system property through reflection on the hidden SystemProperties class
     * with default 0, and treats exactly 1 as a notch; any reflection failure reports no notch.
     */
    public static boolean hasMiuiNotch() {
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            return ((Integer) spClass.getMethod("getInt", new Class[]{String.class, Integer.TYPE}).invoke(spClass, new Object[]{"ro.miui.notch", 0})).intValue() == 1;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * On API 28 and newer, a cutout with at least one bounding rectangle counts as a notch. Older
     * builds branch on Build.BRAND: one brand uses the system property check, two others use
     * vendor feature queries after the switch, and any other brand compares the display sizes. A
     * null on the way, such as missing insets before the view is attached, reports false.
     */
    public static boolean hasNotch(AppCompatActivity activity) {
        String manufacturer;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                return displayCutout != null && !displayCutout.getBoundingRects().isEmpty();
            }
            manufacturer = Build.BRAND;
            switch (manufacturer) {
                case "Xiaomi":
                    return hasMiuiNotch();
                case "Oppo":
                case "Vivo":
                    // Both brands leave the switch, and the code below tells them apart again.
                    break;
                default:
                    // Compare the usable display size with the real screen size
                    DisplayMetrics dm2 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
                    int currentDisplayWidth = dm2.widthPixels;
                    int currentDisplayHeight = dm2.heightPixels;
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getRealSize(point);
                    int width = point.x;
                    // The real size includes areas that getMetrics leaves out, and a larger value
                    // in either dimension returns true.
                    return point.y > currentDisplayHeight || width > currentDisplayWidth;
            }
        } catch (NullPointerException e2) {
            return false;
        }
        if (manufacturer.equals("Oppo")) {
            try {
                return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            } catch (Exception e) {
                return false;
            }
        }
        // The remaining brand asks a vendor class, loaded by name, whether feature 32 is
        // supported; a missing class or method returns false.
        try {
            Class<?> featureClass = activity.getClassLoader().loadClass("com.util.FtFeature");
            return (Boolean) featureClass.getMethod("isFeatureSupport", int.class).invoke(featureClass, 32);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the public-key pin of a certificate: SHA-256 over the key's encoded form, in padded
     * Base64, prefixed with "sha256/". A reissued certificate with the same key gives the same
     * pin.
     */
    public static String getPublicKeyPin(X509Certificate peerCertificate) {
        Key publicKey = peerCertificate.getPublicKey();
        RuntimeHelpers.checkNotNullValue(publicKey, "publicKey");
        byte[] encoded = publicKey.getEncoded();
        RuntimeHelpers.checkNotNullValue(encoded, "publicKey.encoded");
        return "sha256/" + ByteString.of(encoded).sha256().base64();
    }

    /**
     * Lifecycle event with only type and str_data set besides the fixed category and action.
     */
    public static void logLifecycle(String type, String strData) {
        AnalyticsEvent biParams = new AnalyticsEvent();
        biParams.category = "WatchDog";
        biParams.setAction("liefcycle");
        biParams.setProperty(type, "type");
        biParams.setProperty(strData, "str_data");
        biParams.report();
    }

    /**
     * A null uri is sent as an empty string, source is "audio" or "video" from isAudioOnly, and
     * number_data is 1 when isLark is true, else 0. Both Booleans are unboxed, so null for either
     * throws NullPointerException.
     */
    public static void logWatchMedia(String type, Uri uri, Boolean isLark, Boolean isAudioOnly) {
        String str;
        if (uri == null) {
            str = "";
        } else {
            str = uri.toString();
        }
        sendWatchEvent("watch", type, str, isAudioOnly.booleanValue() ? "audio" : "video", isLark.booleanValue() ? 1 : 0);
    }

    /**
     * Fixed type "player_service"; the two extra strings go in arg1 and arg2.
     */
    public static void logDebugEvent(String strData, String arg1, String arg2) {
        AnalyticsEvent biParams = new AnalyticsEvent();
        biParams.category = "WatchDog";
        biParams.setAction("debug");
        biParams.setProperty("player_service", "type");
        biParams.setProperty(strData, "str_data");
        biParams.setProperty(arg1, "arg1");
        biParams.setProperty(arg2, "arg2");
        biParams.report();
    }

    /**
     * Privacy event under action "watch" with fixed source "Completed"; the two ints go in arg3
     * and arg4.
     */
    public static void logPrivacyEvent(String strData, int num3, int num4) {
        AnalyticsEvent biParams = new AnalyticsEvent();
        biParams.category = "WatchDog";
        biParams.setAction("watch");
        biParams.setProperty("privacy", "type");
        biParams.setProperty(strData, "str_data");
        biParams.setProperty(num3, "arg3");
        biParams.setProperty(num4, "arg4");
        biParams.setProperty("Completed", "source");
        biParams.report();
    }

    /**
     * Starts the count for key at 1 stamped with the current time, so the call that triggers a
     * reset is itself counted as the day's first.
     */
    public static void resetDailyCounter(String key) {
        String info = System.currentTimeMillis() + ":1";
        Context appContext = AppGlobals.appContext;
        RuntimeHelpers.checkNotNullValue(appContext, "getAppContext(...)");
        PrefsEditor prefs = getPrefs(appContext, "day_times_counter");
        prefs.putString(key, info);
        prefs.apply();
    }

    public static boolean sEnabled;
    public static boolean sHandled;
    public static boolean isSubscribed;
    public static boolean sStarted;
    /** The in-app update prompt was shown in this process. */
    public static boolean updatePromptShown;
    /** The user accepted the in-app update. */
    public static boolean updateAccepted;
    /** An accepted update is still downloading; cleared once the download completes. */
    public static boolean legacyFlagQ;
    /** The update finished downloading while the app was in the background; it installs on return. */
    public static boolean notchFlagN;

    /**
     * isSubscribed is set before registering, so repeated calls do not register a second
     * PendingUpdateInstaller for the update manager.
     */
    public static void subscribeToUpdates(AppUpdateManager service) {
        if (isSubscribed) {
            return;
        }
        isSubscribed = true;
        ActivityHelper.registerListener(new PendingUpdateInstaller(service));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
