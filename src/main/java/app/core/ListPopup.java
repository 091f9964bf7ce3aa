/*
 * Contract for a popup that can be shown, checked for visibility, dismissed, and that exposes its
 * ListView.
 */
package app.core;

import android.widget.ListView;

public interface ListPopup {
    void show();

    boolean isShowing();

    void dismiss();

    ListView getListView();
}
