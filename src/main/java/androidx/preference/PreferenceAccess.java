package androidx.preference;

import android.view.View;

import app.core.PreferenceListener;

import java.lang.reflect.Field;
import java.util.List;

/** The package-private and private members of Preference, PreferenceGroup and PreferenceViewHolder that the app's copy of the group adapter calls. */
public final class PreferenceAccess {
    private PreferenceAccess() {
    }

    /** Sets (or with null clears) the listener told of a preference's changes; all three changes go to onPreferenceSelected. */
    public static void setOnPreferenceChangeInternalListener(Preference preference, PreferenceListener listener) {
        preference.setOnPreferenceChangeInternalListener(listener == null ? null : new Preference.OnPreferenceChangeInternalListener() {
            @Override
            public void onPreferenceChange(Preference changed) {
                listener.onPreferenceSelected(changed);
            }

            @Override
            public void onPreferenceHierarchyChange(Preference changed) {
                listener.onPreferenceSelected(changed);
            }

            @Override
            public void onPreferenceVisibilityChange(Preference changed) {
                listener.onPreferenceSelected(changed);
            }
        });
    }

    public static void clearWasDetached(Preference preference) {
        preference.clearWasDetached();
    }

    public static long getId(Preference preference) {
        return preference.getId();
    }

    /** The group's own list of children. */
    public static List getPreferences(PreferenceGroup group) {
        try {
            Field field = PreferenceGroup.class.getDeclaredField("mPreferences");
            field.setAccessible(true);
            return (List) field.get(group);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PreferenceViewHolder newViewHolder(View view) {
        return new PreferenceViewHolder(view);
    }
}
