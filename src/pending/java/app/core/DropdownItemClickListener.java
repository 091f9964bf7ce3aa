package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView dropdown;

    public DropdownItemClickListener(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.dropdown = materialAutoCompleteTextView;
    }

    /**
     * A negative position means no adapter item came with the click, so the popup's current
     * selection supplies the text. The same selection supplies the view, position and id forwarded
     * to the listener.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.dropdown;
        MaterialAutoCompleteTextView.updateText(
                materialAutoCompleteTextView,
                position < 0 ? materialAutoCompleteTextView.modalListPopup.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(position));
        AdapterView.OnItemClickListener
                onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
        if (onItemClickListener != null) {
            if (view == null || position < 0) {
                view = materialAutoCompleteTextView.modalListPopup.getSelectedView();
                position = materialAutoCompleteTextView.modalListPopup.getSelectedItemPosition();
                id = materialAutoCompleteTextView.modalListPopup.getSelectedItemId();
            }
            // The click is forwarded with the popup's list view as parent. The popup is dismissed
            // afterwards even when no listener is set.
            onItemClickListener.onItemClick(materialAutoCompleteTextView.modalListPopup.getListView(), view, position, id);
        }
        materialAutoCompleteTextView.modalListPopup.dismiss();
    }
}
