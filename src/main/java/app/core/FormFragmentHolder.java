/*
 * Holds a single FormFragment reference, set once at construction and exposed as a final field.
 */
package app.core;

import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;

public final class FormFragmentHolder {
    public final FormFragment fragment;

    public FormFragmentHolder(FormFragment formFragment) {
        this.fragment = formFragment;
    }
}
