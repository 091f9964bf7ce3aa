package androidx.preference;

import java.util.Set;

/**
 * Reaches the chosen values, entry values and changed flag of a
 * MultiSelectListPreferenceDialogFragment, which the library keeps package-private.
 */
public final class MultiSelectListPreferenceDialogAccess {
    private MultiSelectListPreferenceDialogAccess() {
    }

    public static Set getNewValues(MultiSelectListPreferenceDialogFragment fragment) {
        return fragment.mNewValues;
    }

    public static CharSequence[] getEntryValues(MultiSelectListPreferenceDialogFragment fragment) {
        return fragment.mEntryValues;
    }

    public static boolean isPreferenceChanged(MultiSelectListPreferenceDialogFragment fragment) {
        return fragment.mPreferenceChanged;
    }

    public static void setPreferenceChanged(MultiSelectListPreferenceDialogFragment fragment, boolean changed) {
        fragment.mPreferenceChanged = changed;
    }
}
