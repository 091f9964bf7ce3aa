/*
 * Locale-list wrapper that stores either a platform LocaleList on API 24 and above or a
 * LocaleListImpl below it, behind one LocaleListInterface. The static factories choose the backing
 * type by SDK level, and the instance methods delegate to it. The nested helpers keep API-specific
 * calls in separate classes. The class also offers a locale compatibility check and a lenient tag
 * parser that splits on hyphens or underscores.
 */
package app.core;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;

import java.util.Locale;

public final class LocaleListCompat {
    private static final LocaleListCompat EMPTY;
    /**
     * Every instance method delegates to this backing list, so equality, hashing and string form
     * follow the backing type.
     */
    private final LocaleListInterface localeList;

    @RequiresApi(21)
    public static abstract class Api21Helper {
        /**
         * isPseudoLocale matches a locale only when it equals one of these entries.
         */
        private static final Locale[] EMPTY_LOCALES;

        static {
            Locale[] localeArr = new Locale[2];
            localeArr[0] = new Locale("", "");
            localeArr[1] = new Locale("", "");
            EMPTY_LOCALES = localeArr;
        }

        @DoNotInline
        public static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }

        private static boolean isPseudoLocale(Locale locale) {
            for (Locale locale2 : EMPTY_LOCALES) {
                if (locale2.equals(locale)) {
                    return true;
                }
            }
            return false;
        }

        @DoNotInline
        public static boolean isEqualOrCompatible(@NonNull Locale locale, @NonNull Locale locale2) {
            String country;
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage()) || isPseudoLocale(locale) || isPseudoLocale(locale2)) {
                return false;
            }
            String script = LocaleScripts.getLikelyScript(locale);
            if (script.isEmpty()) {
                country = locale.getCountry();
                if (!country.isEmpty() && !country.equals(locale2.getCountry())) {
                    return false;
                }
            } else if (!script.equals(LocaleScripts.getLikelyScript(locale2))) {
                return false;
            }
            return true;
        }
    }

    @RequiresApi(24)
    public static abstract class Api24Helper {
        @DoNotInline
        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        @DoNotInline
        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        @DoNotInline
        public static LocaleList newLocaleList(Locale... localeArr) {
            return new LocaleList(localeArr);
        }
    }

    static {
        // Built through forLocales so it uses the same backing type as other lists on this API
        // level.
        EMPTY = forLocales(new Locale[0]);
    }

    private LocaleListCompat(LocaleListInterface localeListInterface) {
        this.localeList = localeListInterface;
    }

    @NonNull
    public static LocaleListCompat forLanguageTags(@Nullable String str) {
        // Null and empty input share the single EMPTY instance.
        if (str == null || str.isEmpty()) {
            return getEmpty();
        }
        // Limit -1 keeps trailing empty parts, so "en-US,fr" gives two locales and "en," also
        // gives two, the second parsed from an empty string.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArr[i] = Api21Helper.forLanguageTag(split[i]);
        }
        return forLocales(localeArr);
    }

    @NonNull
    @Size(min = 1)
    public static LocaleListCompat getDefault() {
        // On older APIs the result holds just the JVM default locale, so it always has at least
        // one entry.
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(Api24Helper.getDefault());
        }
        return forLocales(Locale.getDefault());
    }

    @NonNull
    public static LocaleListCompat getEmpty() {
        return EMPTY;
    }

    @RequiresApi(24)
    @NonNull
    public static LocaleListCompat wrap(@NonNull LocaleList localeList2) {
        return new LocaleListCompat(new PlatformLocaleList(localeList2));
    }

    @Nullable
    public Locale get(int i) {
        return this.localeList.get(i);
    }

    public boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @IntRange(from = 0)
    public int size() {
        return this.localeList.size();
    }

    @NonNull
    public String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their backing lists are equal, and hashCode uses the same
        // list, so the two stay consistent.
        if ((obj instanceof LocaleListCompat) && this.localeList.equals(((LocaleListCompat) obj).localeList)) {
            return true;
        }
        return false;
    }

    @Nullable
    public Object getInternal() {
        return this.localeList.getPlatformList();
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return this.localeList.toString();
    }

    @NonNull
    public static LocaleListCompat forLocales(@NonNull Locale... localeArr) {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(Api24Helper.newLocaleList(localeArr));
        }
        return new LocaleListCompat(new LocaleListImpl(localeArr));
    }

    public static Locale forLanguageTag(String str) {
        // A hyphen takes priority over an underscore. "en-US" becomes Locale("en", "US"),
        // "zh_CN_x" gets three parts, and parts beyond the third are dropped, so "a-b-c-d" becomes
        // Locale("a", "b", "c"). A null tag fails on contains.
        if (!str.contains("-")) {
            if (!str.contains("_")) {
                return new Locale(str);
            }
            String[] split = str.split("_", -1);
            if (split.length > 2) {
                return new Locale(split[0], split[1], split[2]);
            }
            if (split.length > 1) {
                return new Locale(split[0], split[1]);
            }
            if (split.length == 1) {
                return new Locale(split[0]);
            }
        } else {
            String[] split2 = str.split("-", -1);
            if (split2.length > 2) {
                return new Locale(split2[0], split2[1], split2[2]);
            }
            if (split2.length > 1) {
                return new Locale(split2[0], split2[1]);
            }
            if (split2.length == 1) {
                return new Locale(split2[0]);
            }
        }
        throw new IllegalArgumentException(StringFormats.concat("Can not parse language tag: [", str, "]"));
    }
}
