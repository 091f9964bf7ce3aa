package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;

/**
 * Pushes a spinner selection into the preference.
 */
public final class DropDownPreferenceListener implements AdapterView.OnItemSelectedListener {
    public final DropDownPreference preference;

    public DropDownPreferenceListener(DropDownPreference dropDownPreference) {
        this.preference = dropDownPreference;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Negative positions are ignored.
        if (i >= 0) {
            DropDownPreference dropDownPreference = this.preference;
            String str = dropDownPreference.getEntryValues()[i].toString();
            // Only a value different from the current one and accepted by the change listener is
            // set, so reselecting the same entry does nothing.
            if (!str.equals(dropDownPreference.getValue())) {
                if (dropDownPreference.callChangeListener(str)) {
                    dropDownPreference.setValue(str);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
