/*
 * Static helpers that compiled Kotlin calls, each throwing a NullPointerException or an
 * uninitialized-property error with a fixed message. Alongside them are result wrapping and
 * unwrapping, equality, a light-colour test, image type detection over a list of header parsers,
 * and four mutable request fields. Many methods are aliases that delegate to one core helper.
 */
package app.core;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.UninitializedPropertyAccessException;

/**
 * Null checks, equality and result helpers that compiled Kotlin code calls, plus the request
 * values that HttpInterceptor caches.
 */
public class Intrinsics {
    /**
     * Plain mutable statics with no synchronization; they stay null until something assigns them.
     */
    public static String versionName;
    public static String versionCode;
    public static String udid;
    public static String channel;

    protected Intrinsics() {
    }

    /**
     * Every parameter-null helper builds its exception here, so all of them share the message
     * ending in ": parameter " plus the name.
     */
    private static NullPointerException nullParameter(String name) {
        return new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static void throwParameterIsNullNPE(String name) {
        throw nullParameter(name);
    }

    public static void throwParameterIsNull(String name) {
        throw nullParameter(name);
    }

    public static void throwNullParameter(String name) {
        throw nullParameter(name);
    }

    public static void throwParameterIsNullException(String name) {
        throw nullParameter(name);
    }

    public static void checkNotNullParameter(String name) {
        throw nullParameter(name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw nullParameter(name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // With expression "getLocation(...)" the message reads "getLocation(...) must not be
            // null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise the first object's equals decides, so an asymmetric
        // equals makes argument order matter.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Rethrows the exception when a coroutine was resumed with a failed result.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            // sneakyThrow rethrows the stored exception unchanged, even a checked one, without
            // wrapping it; the outer throw is never reached because sneakyThrow throws first.
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static Result.Failure createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static boolean isLightColor(int color) {
        // Luminance runs from 0 to 1, so white (1.0) counts as light and pure red (about 0.21) as
        // dark.
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Asks each parser in turn and returns the first known type; the buffer is rewound before
     * every attempt.
     */
    public static ImageHeaderParser.ImageType getImageType(List parsers, ByteBuffer buffer) {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            // Only IOException is caught; any other exception leaves the loop after the finally
            // block's rewind.
            try {
                // Rewinding before each call lets every parser read the header from position 0,
                // even if the previous parser advanced the buffer.
                buffer.rewind();
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } catch (IOException e) {
                // tries the next parser
            } finally {
                // This rewind leaves the buffer at position 0 for the caller, whether the parser
                // answered or threw.
                buffer.rewind();
            }
        }
        // Reached when the list is empty or every parser gave UNKNOWN or threw IOException.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // ---- the same checks under the other names that callers use ----

    public static void throwParameterNull(String name) { throw nullParameter(name); }
    public static void reportNullParameter(String name) { throw nullParameter(name); }
    public static void parameterIsNull(String name) { throw nullParameter(name); }
    public static void throwNullPointer(String name) { throw nullParameter(name); }

    public static void checkExpressionNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullResult(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    /**
     * Returns the value so the check can be used inline.
     */
    public static Object requireNonNull(Object value) {
        checkNotNull(value);
        return value;
    }

    public static boolean isEqualTo(Object first, Object second) { return areEqual(first, second); }
    public static boolean equal(Object first, Object second) { return areEqual(first, second); }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** True when the text holds a character other than whitespace. */
    public static boolean hasText(CharSequence text) {
        // Null and empty text give false. For example, " \t" gives false, and " a" gives true at
        // its second character.
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static void throwLateinitNotInitialized(String propertyName) { throwUninitializedPropertyAccessException(propertyName); }
    public static void uninitializedProperty(String propertyName) { throwUninitializedPropertyAccessException(propertyName); }

    public static Result.Failure toFailure(Throwable exception) { return createFailure(exception); }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The cast to T is erased at run time, so the exception is thrown as-is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) exception;
    }
}
