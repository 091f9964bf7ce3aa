package app.core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers shared across the app: theme colours and attributes, list building, argument
 * checks, cursor reads, file names and dates.
 */
public class AppHelper2 {
    /** What a channel element's tryResume gives when its waiter took the value. */
    public static final BracketedText resumeToken = new BracketedText("RESUME_TOKEN");

    protected AppHelper2() {
    }

    // ---- theme colours ----

    /**
     * The colour that the theme attribute points at: a colour value directly, or the default
     * colour of the colour resource or state list it names. 0 when the theme lacks it.
     */
    public static int resolveThemeColor(Resources.Theme theme, int attr) {
        if (theme == null || attr == 0) {
            return 0;
        }
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            ColorStateList list = ResourcesCompat.getColorStateList(theme.getResources(), value.resourceId, theme);
            return list == null ? 0 : list.getDefaultColor();
        }
        return value.data;
    }

    public static int getThemeColor(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }

    /**
     * The colour of the theme attribute that the map holds under the name (attribute name to
     * theme attribute id); 0 when the name is not in the map.
     */
    public static int resolveMappedColor(Resources.Theme theme, java.util.Map attrs, String name) {
        Object attr = attrs == null ? null : attrs.get(name);
        return attr instanceof Integer ? resolveThemeColor(theme, (Integer) attr) : 0;
    }
    public static int resolveColor(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }
    public static int resolveAttrColor(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }

    /**
     * The attribute id that a view attribute refers to with "?attr/name" (when attrOnly) or also
     * "@resource"; 0 when the attribute is missing or holds a plain value.
     */
    public static int findAttrResourceId(AttributeSet attrs, String name, boolean attrOnly) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null || value.length() < 2) {
                return 0;
            }
            char kind = value.charAt(0);
            if (kind == '?' || (!attrOnly && kind == '@')) {
                try {
                    return Integer.parseInt(value.substring(1));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    public static int getBackgroundAttr(AttributeSet attrs) {
        return findAttrResourceId(attrs, "background", true);
    }

    public static int getTextColorAttr(AttributeSet attrs) {
        return findAttrResourceId(attrs, "textColor", true);
    }

    /** Sets the view's background from the theme attribute: a colour or a drawable. */
    public static void applyThemeBackground(View view, Resources.Theme theme, int attr) {
        if (view == null || theme == null || attr == 0) {
            return;
        }
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            view.setBackgroundColor(value.data);
        } else if (value.resourceId != 0) {
            view.setBackground(ResourcesCompat.getDrawable(view.getResources(), value.resourceId, theme));
        }
    }

    /** Sets the text colour, or colour state list, that the theme attribute points at. */
    public static void applyThemeTextColor(TextView view, Resources.Theme theme, int attr) {
        if (view == null || theme == null || attr == 0) {
            return;
        }
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            view.setTextColor(value.data);
        } else if (value.resourceId != 0) {
            ColorStateList list = ResourcesCompat.getColorStateList(view.getResources(), value.resourceId, theme);
            if (list != null) {
                view.setTextColor(list);
            }
        }
    }

    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets != null) {
            return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    // ---- lists ----

    public static ArrayList singletonListOf(Object element) {
        ArrayList list = new ArrayList(1);
        list.add(element);
        return list;
    }

    public static ArrayList listOfSingle(Object element) {
        return singletonListOf(element);
    }

    public static List listOfElements(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static ArrayList newMutableList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList mutableListOf(Object[] elements) {
        return newMutableList(elements);
    }

    public static ArrayList newArrayListOf(Object[] elements) {
        return newMutableList(elements);
    }

    public static int lastIndexOfList(List list) {
        return list.size() - 1;
    }

    /** An empty or one-element list becomes the shared immutable form; others pass through. */
    public static List normalizeList(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // ---- argument checks ----

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static Object checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    // ---- cursors and streams ----

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // closing is best effort
        }
    }

    public static String getStringSafe(Cursor cursor, int column) {
        return column < 0 || cursor.isNull(column) ? null : cursor.getString(column);
    }

    public static long getLongSafe(Cursor cursor, int column) {
        return column < 0 ? 0L : cursor.getLong(column);
    }

    public static int getIntSafe(Cursor cursor, int column) {
        return column < 0 ? 0 : cursor.getInt(column);
    }

    // ---- URIs and files ----

    public static boolean isContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme());
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equals(uri.getScheme());
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The part after the last '/', or the whole text when there is none. */
    public static String getLastPathSegment(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    private static int extensionDot(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? dot : -1;
    }

    /** The file's name with its extension removed, the folders dropped: "a/b.en.srt" gives "b.en". */
    public static String getBaseName(String path) {
        if (path == null) {
            return "";
        }
        String name = getLastPathSegment(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getNameWithoutExtension(String path) {
        return getBaseName(getLastPathSegment(path));
    }

    public static String getFileNameWithoutExtension(String path) {
        return getNameWithoutExtension(path);
    }

    /** The extension without its dot; empty when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = extensionDot(path);
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    public static String getExtensionWithoutDot(String path) {
        return getExtension(path);
    }

    // ---- dates ----

    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** True when the time falls on the current local day. */
    public static boolean isToday(long timeMillis) {
        long start = getTodayStartMillis();
        return timeMillis >= start && timeMillis < start + 24L * 60 * 60 * 1000;
    }

    /** A start command that asks the playback service to come up in the foreground. */
    public static boolean isForegroundStartIntent(android.content.Intent intent) {
        return intent != null && intent.getBooleanExtra("extra_is_foreground_service", false);
    }

    /** Reports a click: category Click, the action, where it came from, and what fill adds. */
    public static void trackClick(String action, String source, OneArgFunction fill) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(action);
        event.setProperty(source, "position_source");
        fill.invoke(event);
        event.report();
    }

    /**
     * Writes the saved play queue's media back to their rows in the media database, last-modified
     * and last-played included (MainTaskRunner copies those from the library's record first).
     */
    public static void persistMediaList(List list, boolean audioOnly) {
        MediaDatabase database = MediaDatabase.getInstance();
        android.database.sqlite.SQLiteDatabase db = database.getWritableDb();
        for (Object media : list) {
            if (db != null) {
                database.updateMedia(db, (MediaWrapper) media, null);
            }
        }
    }

    /** Integer keyframes (an opacity) of animation JSON. */
    public static AnimatableIntegerData parseInteger(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new AnimatableIntegerData(1, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, IntegerValueParser.INSTANCE, false));
    }

    public static IntAnimation parseIntValue(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new IntAnimation(1, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, IntegerValueParser.INSTANCE, false));
    }

    /** Integer keyframes (an opacity) of animation JSON. */
    public static TypedAnimatableValue parseIntegerValue(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new TypedAnimatableValue(1, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, IntegerValueParser.INSTANCE, false));
    }

    public static ValueSource buildVaLoader(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new ValueSource(1, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, IntegerValueParser.INSTANCE, false));
    }

    /** Colour keyframes of animation JSON. */
    public static ValueSource buildVaLoaderDefault(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new ValueSource(1, AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, DownloadDispatcherHelper.primary, false));
    }

    /** Point keyframes of animation JSON, at the screen's density scale. */
    public static AnimatableValueData parsePoint(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new AnimatableValueData(AnimatableValueParser.parseKeyframes(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), PointValueParser.INSTANCE, false));
    }

    public static KeyframeAnimation parsePointValue(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new KeyframeAnimation(AnimatableValueParser.parseKeyframes(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), PointValueParser.INSTANCE, false));
    }

    /** Colour keyframes of animation JSON. */
    public static AnimatableColorValue parseKeyframeData(JsonReader2 reader, com.airbnb.lottie.LottieComposition composition) throws DecodeException {
        return new AnimatableColorValue(AnimatableValueParser.parseKeyframes(reader, composition, 1.0F, DownloadDispatcherHelper.primary, false));
    }
}
