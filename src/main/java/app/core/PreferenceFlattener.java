package app.core;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import java.util.ArrayList;

/** The rows that a preference tree shows: its visible preferences, depth first; a nested screen is one row. */
public final class PreferenceFlattener {
    public final PreferenceGroup rootGroup;
    public final PreferenceAdapter adapter;

    public PreferenceFlattener(PreferenceGroup rootGroup, PreferenceAdapter adapter) {
        this.rootGroup = rootGroup;
        this.adapter = adapter;
    }

    public final ArrayList buildVisibleList(PreferenceGroup group) {
        ArrayList rows = new ArrayList();
        int count = group.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference preference = group.getPreference(i);
            if (!preference.isVisible()) {
                continue;
            }
            rows.add(preference);
            if (preference instanceof PreferenceGroup && !(preference instanceof PreferenceScreen)) {
                rows.addAll(buildVisibleList((PreferenceGroup) preference));
            }
        }
        return rows;
    }
}
