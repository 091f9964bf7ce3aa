/*
 * Immutable ordered locale list: the constructor rejects nulls, keeps only the first copy of each
 * locale, clones it, and precomputes a comma-separated tag string so toLanguageTags is just a
 * field read. Equality and hash code follow element order, and get returns null rather than
 * throwing when the index is out of range. No platform list backs it, so getPlatformList returns
 * null.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

final class LocaleListImpl implements LocaleListInterface {
    private static final Locale PSEUDO_ARABIC = new Locale("ar", "XB");
    private static final Locale PSEUDO_ENGLISH = new Locale("en", "XA");
    private static final Locale[] EMPTY = new Locale[0];
    private static final Locale ENGLISH_LATN = LocaleListCompat.forLanguageTag("en-Latn");
    private final Locale[] locales;
    @NonNull
    private final String stringRepresentation;

    public LocaleListImpl(@NonNull Locale... list) {
        // An empty argument shares the static empty array and an empty tag string.
        if (list.length == 0) {
            this.locales = EMPTY;
            this.stringRepresentation = "";
            return;
        }
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
            Locale locale = list[i];
            // A null element aborts construction with a NullPointerException whose message names
            // its index.
            if (locale == null) {
                throw new NullPointerException(StringFormats.format("list[", i, "] is null"));
            } else if (!hashSet.contains(locale)) {
                Locale locale2 = (Locale) locale.clone();
                // A comma goes before every tag except the first.
                if (!arrayList.isEmpty()) {
                    stringBuilder.append(',');
                }
                arrayList.add(locale2);
                appendLocaleTag(stringBuilder, locale2);
                hashSet.add(locale2);
            }
        }
        this.locales = (Locale[]) arrayList.toArray(new Locale[0]);
        this.stringRepresentation = stringBuilder.toString();
    }

    @VisibleForTesting
    public static void appendLocaleTag(StringBuilder stringBuilder, Locale locale) {
        stringBuilder.append(locale.getLanguage());
        String country = locale.getCountry();
        if (country != null && !country.isEmpty()) {
            stringBuilder.append('-');
            stringBuilder.append(locale.getCountry());
        }
    }

    public final String toLanguageTags() {
        return this.stringRepresentation;
    }

    @Nullable
    public final Object getPlatformList() {
        return null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocaleListImpl)) {
            return false;
        }
        Locale[] localeArr = ((LocaleListImpl) obj).locales;
        if (this.locales.length != localeArr.length) {
            return false;
        }
        int i = 0;
        while (true) {
            Locale[] localeArr2 = this.locales;
            if (i >= localeArr2.length) {
                return true;
            }
            // Order matters: [en, fr] and [fr, en] are not equal.
            if (!localeArr2[i].equals(localeArr[i])) {
                return false;
            }
            i++;
        }
    }

    public final Locale get(int i) {
        if (i >= 0) {
            Locale[] localeArr = this.locales;
            if (i < localeArr.length) {
                return localeArr[i];
            }
        }
        return null;
    }

    /**
     * Same scheme as Arrays.hashCode: start at 1, then hash = 31 * hash + element hash, so equal
     * lists hash equally.
     */
    public final int hashCode() {
        Locale[] localeArr = this.locales;
        int length = localeArr.length;
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            i = (i * 31) + localeArr[i2].hashCode();
        }
        return i;
    }

    public final boolean isEmpty() {
        return this.locales.length == 0;
    }

    public final int size() {
        return this.locales.length;
    }

    @NonNull
    public final String toString() {
        // Uses Locale.toString, which gives underscores, e.g. "[en_US,fr]", unlike the hyphenated
        // tags.
        StringBuilder stringBuilder = new StringBuilder("[");
        int i = 0;
        while (true) {
            Locale[] localeArr = this.locales;
            if (i >= localeArr.length) {
                return stringBuilder.append("]").toString();
            }
            stringBuilder.append(localeArr[i]);
            if (i < this.locales.length - 1) {
                stringBuilder.append(',');
            }
            i++;
        }
    }
}
