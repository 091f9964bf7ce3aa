/*
 * Wraps a platform LocaleList so that code written against LocaleListInterface can use it. Every
 * call forwards to the wrapped list, and getPlatformList hands back that same list object.
 */
package app.core;

import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * A LocaleListInterface over the platform's own LocaleList (API 24 and later).
 */
@RequiresApi(24)
final class PlatformLocaleList implements LocaleListInterface {
    private final LocaleList localeList;

    PlatformLocaleList(@NonNull LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Object getPlatformList() {
        return this.localeList;
    }

    @Override
    public Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public int size() {
        return this.localeList.size();
    }

    @Override
    public String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another PlatformLocaleList whose wrapped lists are equal; a bare
        // LocaleList or any other LocaleListInterface never compares equal. hashCode uses the same
        // wrapped list, so the two stay consistent.
        return obj instanceof PlatformLocaleList && this.localeList.equals(((PlatformLocaleList) obj).localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
