/*
 * A Checkable that also has an integer id and accepts a CheckedListener.
 */
package app.core;

import android.widget.Checkable;

public interface CheckableItem extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(CheckedListener listener);
}
