/*
 * Static members visible from this package are called directly. Private ones go through invoke,
 * which finds a static method by name and exact parameter types and calls it with a null receiver.
 * Any lookup or access failure becomes IllegalStateException.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import com.google.common.collect.Ordering;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** DefaultTrackSelector's protected and private scoring helpers, for the app's copy of its track ranking. */
public final class DefaultTrackSelectorAccess {
    private DefaultTrackSelectorAccess() {
    }

    public static String normalizeUndeterminedLanguageToNull(String language) {
        return DefaultTrackSelector.normalizeUndeterminedLanguageToNull(language);
    }

    public static int getFormatLanguageScore(Format format, String language, boolean allowUndeterminedFormatLanguage) {
        return DefaultTrackSelector.getFormatLanguageScore(format, language, allowUndeterminedFormatLanguage);
    }

    public static int getRoleFlagMatchScore(int trackRoleFlags, int preferredRoleFlags) {
        // The int arguments are boxed into the varargs array, and the cast unboxes the Integer
        // result. The types array must use int.class, not Integer.class, to match the primitive
        // signature.
        return (int) invoke("getRoleFlagMatchScore", new Class[] {int.class, int.class}, trackRoleFlags, preferredRoleFlags);
    }

    public static boolean rendererSupportsOffload(DefaultTrackSelector.Parameters parameters, int formatSupport, Format format) {
        return (boolean) invoke("rendererSupportsOffload", new Class[] {DefaultTrackSelector.Parameters.class, int.class, Format.class}, parameters, formatSupport, format);
    }

    @SuppressWarnings("unchecked")
    public static Ordering<Integer> formatValueOrdering() {
        try {
            Field field = DefaultTrackSelector.class.getDeclaredField("FORMAT_VALUE_ORDERING");
            field.setAccessible(true);
            // FORMAT_VALUE_ORDERING is static, so get takes null as its receiver.
            return (Ordering<Integer>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Arguments of the wrong count or type make invoke throw IllegalArgumentException. That is not
     * a ReflectiveOperationException, so it is not caught here.
     */
    private static Object invoke(String name, Class[] types, Object... args) {
        try {
            Method method = DefaultTrackSelector.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
