/*
 * Adapts an array of text items to a dialog's list view. Each getView builds the row through
 * ArrayAdapter and, when the dialog has checked items, marks that position as checked in the list
 * view.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;


/**
 * An ArrayAdapter which restores the checked state of an item view from the dialog's
 * checked items when those are non-null.
 */
public final class CheckedListAdapter extends ArrayAdapter<CharSequence> {
    public final android.widget.ListView listView;

    public final DialogParams dialogParams;

    public CheckedListAdapter(
            DialogParams dialogParams,
            Context context, int resource, CharSequence[] objects, android.widget.ListView listView) {
 // android.R.id.text1 is the text view inside the row layout that receives each item's text.
 super(context, resource, android.R.id.text1, objects);
        this.dialogParams = dialogParams;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = dialogParams.mCheckedItems;
        // Rows are only ever set to checked here, never cleared. The checked array must have an
        // entry for every position shown.
        if (checkedItems != null && checkedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
