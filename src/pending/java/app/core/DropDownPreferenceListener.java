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
            String str = dropDownPreference.v0[i].toString();
            // Only a value different from w0 and accepted by b(...) reaches t0, so reselecting the
            // same entry does nothing.
            if (!str.equals(dropDownPreference.w0)) {
                if (dropDownPreference.b(str)) {
                    dropDownPreference.t0(str);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
