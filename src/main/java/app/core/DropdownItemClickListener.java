/*
 * Handles a click in a MaterialAutoCompleteTextView's dropdown. It writes the chosen item into the
 * text field, passes the click on to the view's own item click listener if one is set, and closes
 * the popup. A negative position means the click came without a list position, so the popup's
 * current selection supplies the item, view, position and id instead.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.MaterialAutoCompleteTextViewAccess;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView dropdown;

    public DropdownItemClickListener(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.dropdown = materialAutoCompleteTextView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.dropdown;
        // A negative position reads the popup's selected item; otherwise the adapter item at that
        // index is used, e.g. position 2 gives getAdapter().getItem(2).
        MaterialAutoCompleteTextViewAccess.updateText(
                materialAutoCompleteTextView,
                position < 0 ? MaterialAutoCompleteTextViewAccess.getModalListPopup(materialAutoCompleteTextView).getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(position));
        AdapterView.OnItemClickListener
                onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
        if (onItemClickListener != null) {
            // Fills in the missing details from the popup selection. The parent passed on is the
            // popup's list view, not the adapterView received here.
            if (view == null || position < 0) {
                view = MaterialAutoCompleteTextViewAccess.getModalListPopup(materialAutoCompleteTextView).getSelectedView();
                position = MaterialAutoCompleteTextViewAccess.getModalListPopup(materialAutoCompleteTextView).getSelectedItemPosition();
                id = MaterialAutoCompleteTextViewAccess.getModalListPopup(materialAutoCompleteTextView).getSelectedItemId();
            }
            onItemClickListener.onItemClick(MaterialAutoCompleteTextViewAccess.getModalListPopup(materialAutoCompleteTextView).getListView(), view, position, id);
        }
        // The popup closes whether or not a listener was set.
        MaterialAutoCompleteTextViewAccess.getModalListPopup(materialAutoCompleteTextView).dismiss();
    }
}
