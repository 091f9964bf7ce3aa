package androidx.preference;

/**
 * Reaches the clicked entry index of a ListPreferenceDialogFragment, which the library keeps
 * package-private.
 */
public final class ListPreferenceDialogAccess {
    private ListPreferenceDialogAccess() {
    }

    public static void setClickedDialogEntryIndex(ListPreferenceDialogFragment fragment, int index) {
        fragment.mClickedDialogEntryIndex = index;
    }
}
