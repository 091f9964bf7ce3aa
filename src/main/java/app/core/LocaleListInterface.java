package app.core;

import java.util.Locale;

/** An ordered list of locales, as LocaleListCompat reads it. */
public interface LocaleListInterface {
    Object getPlatformList();

    Locale get(int index);

    boolean isEmpty();

    int size();

    String toLanguageTags();
}
