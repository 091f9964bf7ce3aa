/*
 * Static facade over one key-value store. getPrefs lazily opens a PrefsEditor, which exposes an
 * MMKV instance, and caches it in prefsCache; nearly every getter and setter here reads or writes
 * through it, and all writes use apply(). Search history and string lists are stored as Gson JSON,
 * and changes to search history are posted on the default EventBus. Daily play times are tied to a
 * stored day stamp and zeroed by resetDailyStats once that day has passed. Several reads run a
 * PrefsReader or FcmTokenProvider and turn any thrown failure into a reported exception plus a
 * default value.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.ClearHistoryEvent;
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import kotlin.Result;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.text.Charsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public abstract class AppPrefs {

    /**
     * Set once in the static initializer from a Base64 constant decoded as UTF-8.
     */
    public static final String sharedTag;
    public static final String[] supportedLanguages;
    /** Folders that a scan filter list starts from; none are set by default. */
    public static final String[] DEFAULT_FOLDERS = new String[0];
    /**
     * Filled lazily by the synchronized getPrefs; other methods cast its result back to
     * PrefsEditor to reach mmkv and the put methods.
     */
    public static PrefsEditor prefsCache = null;
    /**
     * Holds -1 until getRandomId loads a value; volatile so the unlocked fast-path read sees a
     * value published under the class lock.
     */
    public static volatile int randomIdCache;

    static {
        // A blank constant leaves sharedTag empty and skips decoding.
        String base64 = "c25hcHR1YmU=";
        if (StringUtils.isBlank(base64)) {
            sharedTag = "";
        } else {
            byte[] decode = Base64.decode(base64, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
            sharedTag = new String(decode, Charsets.UTF_8);
        }
        supportedLanguages = new String[]{"en", "ar", "es", "fr", "pt", "id", "tr", "az", "de", "fa", "hi", "it", "ms", "ro", "ru", "ta", "th", "vi", "am", "et", "bg", "pl", "da", "fil", "fi", "ko", "nl", "ca", "cs", "hr", "lv", "lt", "af", "ja", "sv", "sk", "sl", "sw", "uk", "he", "el", "hu", "zu"};
        randomIdCache = -1;
    }

    /**
     * Removing before inserting at index 0 moves a repeated term to the front rather than
     * duplicating it, e.g. [a, b, c] plus b gives [b, a, c]; the list returned by getSearchHistory
     * is edited and then saved back.
     */
    public static void addSearchHistory(String str) {
        List searchHistory = getSearchHistory();
        searchHistory.remove(str);
        searchHistory.add(0, str);
        // Keeps only the 10 most recent entries.
        if (searchHistory.size() > 10) {
            // Trims from the tail, so with 11 entries only the oldest, at index 10, is dropped.
            while (10 < searchHistory.size()) {
                searchHistory.remove(10);
            }
        }
        String json = GsonHolder.GSON.toJson(searchHistory);
        getPrefs().edit().putString("KEY_SEARCH_HISTORY", json).apply();
        // Subscribers get the term that was just added.
        EventBus.getDefault().post(new UpdateHistoryEvent(str));
    }

    /** Forgets every search term; the search page drops its history section. */
    public static void cleanSearchHistory() {
        getPrefs().edit().remove("KEY_SEARCH_HISTORY").apply();
        ClearHistoryEvent event = new ClearHistoryEvent();
        event.clearAll = true;
        EventBus.getDefault().post(event);
    }

    /**
     * When picture-in-picture is both supported and allowed, an unset preference counts as on;
     * otherwise it counts as off, and a stored value wins in either case.
     */
    public static boolean getAutoFloating() {
        return VideoUtils.supportsPictureInPicture(AppGlobals.appContext) && VideoUtils.canEnterPictureInPicture(AppGlobals.appContext) ? getPrefs().getBoolean("key_auto_floating", true) : getPrefs().getBoolean("key_auto_floating", false);
    }

    /**
     * Falls back to str2 when the flag value is null or empty; otherwise "|" becomes a double
     * quote and "~" a single quote, so {|k|:~v~} is returned as {"k":'v'}.
     */
    public static String getConfigString(String str, String str2) {
        String e = FeatureFlags2.INSTANCE.getString(str);
        if (TextUtils.isEmpty(e)) {
            return str2;
        }
        return e.replace("|", "\"").replace("~", "'");
    }

    /**
     * A stored channel is returned first; otherwise the channel read from the application, or
     * "google_play" when none is found, is stored under key_first_channel so later calls return
     * the same value.
     */
    public static String getFirstChannel() {
        String stringPref = getStringPref("key_first_channel");
        if (!TextUtils.isEmpty(stringPref)) {
            return stringPref;
        }
        String k = ChannelReader.getChannel(LarkPlayerApplication.instance);
        if (TextUtils.isEmpty(k)) {
            k = "google_play";
        }
        if (!TextUtils.isEmpty(k)) {
            setString("key_first_channel", k);
            return k;
        }
        PrefsReader reader = new PrefsReader(1);
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        Object channel = "google_play";
        Object result;
        try {
            result = reader.invoke();
        } catch (Throwable th) {
            result = Intrinsics.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            SystemUtils.reportCaughtException(ResultHelper.exceptionOrNull(result));
        } else {
            channel = result;
        }
        return (String) channel;
    }

    /**
     * Never returns null: a missing value, malformed JSON or a NullPointerException during parsing
     * all yield a new empty list, after the error is logged or reported.
     */
    public static ArrayList getFolderFilter(String str) {
        PrefsEditor preferences = AppUtils2.getPreferences(LarkPlayerApplication.instance);
        Gson gson = GsonHolder.GSON;
        String string = preferences.mmkv.getString(str, "");
        ArrayList list;
        try {
            list = gson.fromJson(string, ArrayList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            String tag = DebugLog.TAG;
            DebugLog.log(e.toString(), "folder_filter");
            e.toString();
            list = null;
        } catch (NullPointerException e) {
            SystemUtils.reportCaughtException(e);
            e.toString();
            list = null;
        }
        return list == null ? new ArrayList() : list;
    }

    public static String getGaid() {
        return getPrefs().getString("key_gaid", null);
    }

    /**
     * Returns -5 when the key is absent, which callers can treat as unset.
     */
    public static int getIntPref(String str) {
        return ((PrefsEditor) getPrefs()).mmkv.getInt(str, -5);
    }

    /**
     * -3 is returned when no sort order has been saved.
     */
    public static int getMusicSortBy() {
        return getPrefs().getInt("KEY_MUSIC_SORT_BY", -3);
    }

    /**
     * Tri-state result: 1 or 0 for a stored true or false, -1 when the key was never written. It
     * reads a separate MMKV store opened with the "_preferences" suffix, not getPrefs, and throws
     * if the application instance is not yet set.
     */
    public static int getPlaybackSimultaneously() {
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        AppComponent3 provider = ((AppComponent) application.getApplicationContext().getSystemService("DaggerService")).mmkvProvider();
        MMKV mmkv = HashUtils.openPreferences(application, new StringBuilder(), "_preferences", provider).mmkv;
        if (mmkv.containsKey("playback_simultaneously")) {
            return mmkv.getBoolean("playback_simultaneously", false) ? 1 : 0;
        }
        return -1;
    }

    /**
     * Synchronized so that concurrent first calls open the store only once.
     */
    public static synchronized SharedPreferences getPrefs() {
        if (prefsCache == null) {
            prefsCache = AppUtils2.getPrefs(LarkPlayerApplication.instance, "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4");
        }
        return prefsCache;
    }

    /**
     * Double-checked lazy load: the unlocked read returns a cached bucket, and the class lock
     * keeps two threads from generating different values. A stored value outside [0, 100), such as
     * 150, is replaced by a new random bucket and saved. If reading throws, the cache stays at -1
     * and the next call tries again.
     */
    public static int getRandomId() {
        int i = randomIdCache;
        if (i >= 0) {
            return i;
        }
        int cached;
        synchronized (AppPrefs.class) {
            if (randomIdCache < 0) {
                int id = -1;
                try {
                    SharedPreferences prefs = getPrefs();
                    id = prefs.getInt("key_random_id", -1);
                    // Picks a persistent bucket in [0, 100) on first use.
                    if (id < 0 || id >= 100) {
                        id = new Random(SystemClock.uptimeMillis()).nextInt(100);
                        prefs.edit().putInt("key_random_id", id).apply();
                    }
                } catch (Exception e) {
                    SystemUtils.reportCaughtException(e);
                }
                randomIdCache = id;
                return randomIdCache;
            }
            cached = randomIdCache;
        }
        return cached;
    }

    /**
     * Returns an empty list when nothing is stored or the JSON cannot be parsed; addSearchHistory
     * relies on the list being mutable.
     */
    public static List<String> getSearchHistory() {
        Gson gson = GsonHolder.GSON;
        String string = getPrefs().getString("KEY_SEARCH_HISTORY", "");
        List list = null;
        try {
            list = (List) gson.fromJson(string, List.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (list == null) {
            return new ArrayList();
        }
        return list;
    }

    public static String getStringPref(String str) {
        return ((PrefsEditor) getPrefs()).mmkv.getString(str, "");
    }

    /**
     * A missing key or bad JSON gives an empty list; the array is copied into an ArrayList so
     * callers can resize the result. Parse errors are reported along with the raw stored string.
     */
    public static ArrayList getStringList(String str) {
        MMKV mmkv = ((PrefsEditor) getPrefs()).mmkv;
        String[] str2 = null;
        String string = mmkv.getString(str, null);
        try {
            str2 = GsonHolder.GSON.fromJson(string, String[].class);
        } catch (JsonSyntaxException e) {
            SystemUtils.reportCaughtException(new RuntimeException(StringFormats.concat("str: ", string), e));
        }
        if (str2 == null) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(str2));
    }

    /**
     * Runs the PrefsReader built with this index; if it throws, the error is reported and 0 is
     * returned.
     */
    public static int getSongPlayCount() {
        PrefsReader reader = new PrefsReader(2);
        Object value = 0;
        Object result;
        try {
            result = reader.invoke();
        } catch (Throwable th) {
            result = Intrinsics.createFailure(th);
        }
        // Falls back to 0 when reading fails.
        if (result instanceof Result.Failure) {
            SystemUtils.reportCaughtException(ResultHelper.exceptionOrNull(result));
        } else {
            value = result;
        }
        return (Integer) value;
    }

    /**
     * Same pattern with a different reader index; a failure is reported and yields 0L.
     */
    public static long getSongPlayedTime() {
        PrefsReader reader = new PrefsReader(4);
        Object value = 0L;
        Object result;
        try {
            result = reader.invoke();
        } catch (Throwable th) {
            result = Intrinsics.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            SystemUtils.reportCaughtException(ResultHelper.exceptionOrNull(result));
        } else {
            value = result;
        }
        return (Long) value;
    }

    /**
     * If the stored day stamp is not today, all daily counters are zeroed and the stamp moves to
     * now, so the first read on a new day returns 0.
     */
    public static long getTodaySongPlayedTime() {
        if (AppHelper2.isToday(getPrefs().getLong("today_date", 0L))) {
            return getPrefs().getLong("today_song_played_time", 0L);
        }
        resetDailyStats();
        return 0L;
    }

    public static long getTodayVideoPlayedTime() {
        if (AppHelper2.isToday(getPrefs().getLong("today_date", 0L))) {
            return getPrefs().getLong("today_video_played_time", 0L);
        }
        resetDailyStats();
        return 0L;
    }

    /**
     * Runs the reader for index 3; any thrown failure is reported and 0L is returned.
     */
    public static long getTotalPlayedTime() {
        PrefsReader reader = new PrefsReader(3);
        Object value = 0L;
        Object result;
        try {
            result = reader.invoke();
        } catch (Throwable th) {
            result = Intrinsics.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            SystemUtils.reportCaughtException(ResultHelper.exceptionOrNull(result));
        } else {
            value = result;
        }
        return (Long) value;
    }

    /**
     * Runs the reader for index 0; any failure is reported and 0 is returned.
     */
    public static int getVideoPlayCount() {
        PrefsReader reader = new PrefsReader(0);
        Object value = 0;
        Object result;
        try {
            result = reader.invoke();
        } catch (Throwable th) {
            result = Intrinsics.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            SystemUtils.reportCaughtException(ResultHelper.exceptionOrNull(result));
        } else {
            value = result;
        }
        return (Integer) value;
    }

    public static int getVideoSortBy() {
        return getPrefs().getInt("KEY_VIDEO_SORT_BY", -3);
    }

    public static boolean isDebugTestMode() {
        return getPrefs().getBoolean("debug_test_mode", false);
    }

    /**
     * Defaults to true, so the tip shows until it is turned off.
     */
    public static boolean isPartialPermissionTipVisible() {
        return getPrefs().getBoolean("key_partial_permission_tip_visibility", true);
    }

    /**
     * Writes the new day stamp and all three daily counters in one editor before a single apply(),
     * so they change together.
     */
    public static void resetDailyStats() {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong("today_date", new Date().getTime());
        edit.putLong("today_played_time", 0L);
        edit.putLong("today_song_played_time", 0L);
        edit.putLong("today_video_played_time", 0L);
        int counter = PlayCounter.count;
        edit.apply();
    }

    /**
     * Deduplicates through a HashSet and rewrites the caller's list in place, so the caller's
     * order is lost; [a, b, a] becomes a and b in hash order before it is saved as JSON.
     */
    public static void saveUniqueList(String str, List list) {
        HashSet hashSet = new HashSet(list);
        list.clear();
        list.addAll(hashSet);
        PrefsEditor preferences = AppUtils2.getPreferences(LarkPlayerApplication.instance);
        preferences.putString(str, GsonHolder.GSON.toJson(list));
        preferences.apply();
    }

    public static void setAudioPlayMode(int i) {
        getPrefs().edit().putInt("key_audio_play_mode", i).apply();
    }

    public static void setAutoFloating(boolean z) {
        getPrefs().edit().putBoolean("key_auto_floating", z).apply();
    }

    public static void setBoolean(String str, Boolean z) {
        PrefsEditor prefsEditor = (PrefsEditor) getPrefs();
        prefsEditor.getClass();
        prefsEditor.putBoolean(str, z);
        int counter = PlayCounter.count;
        prefsEditor.apply();
    }

    public static void setGaid(String str) {
        getPrefs().edit().putString("key_gaid", str).apply();
    }

    /**
     * The value comes before the key here and in setLong, unlike setString and setBoolean.
     */
    public static void setInt(int i, String str) {
        PrefsEditor prefsEditor = (PrefsEditor) getPrefs();
        prefsEditor.getClass();
        prefsEditor.putInt(str, i);
        int counter = PlayCounter.count;
        prefsEditor.apply();
    }

    public static void setLong(long j, String str) {
        PrefsEditor prefsEditor = (PrefsEditor) getPrefs();
        prefsEditor.getClass();
        prefsEditor.putLong(str, j);
        int counter = PlayCounter.count;
        prefsEditor.apply();
    }

    /**
     * Skips the write when the value equals what getSongPlayCount currently returns.
     */
    public static void setSongPlayCount(int i) {
        if (i == getSongPlayCount()) {
            return;
        }
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putInt("KEY_SONG_PLAY_COUNT", i);
        int counter = PlayCounter.count;
        edit.apply();
    }

    public static void setSongPlayedTime(long j) {
        if (j == getSongPlayedTime()) {
            return;
        }
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong("song_played_time", j);
        int counter = PlayCounter.count;
        edit.apply();
    }

    public static void setString(String str, String str2) {
        PrefsEditor prefsEditor = (PrefsEditor) getPrefs();
        prefsEditor.getClass();
        prefsEditor.putString(str, str2);
        int counter = PlayCounter.count;
        prefsEditor.apply();
    }

    /**
     * Reading today's value first may trigger the daily reset. Once more than 3,600,000 ms (one
     * hour) is stored, updates are ignored; exactly 3,600,000 still accepts one more write. Task
     * progress is updated only when the value actually changes.
     */
    public static void setTodaySongPlayedTime(long j) {
        long todaySongPlayedTime = getTodaySongPlayedTime();
        // Stops counting once an hour has been reached today.
        if (todaySongPlayedTime > 3600000) {
            return;
        }
        if (j != todaySongPlayedTime) {
            PrefsEditor prefsEditor = (PrefsEditor) getPrefs();
            prefsEditor.getClass();
            prefsEditor.putLong("today_song_played_time", j);
            int counter = PlayCounter.count;
            prefsEditor.apply();
            TaskProgressTracker.updateTaskProgress(j);
        }
    }

    /**
     * Stores the wall-clock time in milliseconds since the epoch.
     */
    public static void updateLastSongPlayedTime() {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong("last_song_played_time", System.currentTimeMillis());
        int counter = PlayCounter.count;
        edit.apply();
    }

    /**
     * Returns the provider's string, or null after reporting when the provider throws.
     */
    public static String getStringSafely() {
        Object runCatching;
        FcmTokenProvider singletonProvider = new FcmTokenProvider(0);
        try {
            runCatching = singletonProvider.invoke();
        } catch (Throwable th) {
            runCatching = Intrinsics.createFailure(th);
        }
        if (!(runCatching instanceof Result.Failure)) {
            return (String) runCatching;
        }
        SystemUtils.reportCaughtException(ResultHelper.exceptionOrNull(runCatching));
        return null;
    }

    public static void markShortcutCreated() {
        // Writes only when the flag is not already true, so repeat calls cost a single read.
        if (true != ((PrefsEditor) getPrefs()).getBoolean("KEY_SHORTCUT_CREATED", false)) {
            PrefsEditor prefsEditor = (PrefsEditor) getPrefs();
            prefsEditor.getClass();
            prefsEditor.putBoolean("KEY_SHORTCUT_CREATED", true);
            prefsEditor.apply();
        }
    }
}
