package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The split install sessions of the app, whose states go to registry.
 */
public final class SplitSessionHolder {
    public final SyncRegistry registry;

    public SplitSessionHolder(SyncRegistry registry) {
        this.registry = registry;
    }

    /** The language tags of the requested languages; entries that are already tags are kept. */
    public static ArrayList toLanguageList(List languages) {
        ArrayList tags = new ArrayList(languages.size());
        for (Object language : languages) {
            tags.add(language instanceof Locale ? ((Locale) language).toLanguageTag() : String.valueOf(language));
        }
        return tags;
    }
}
