/*
 * Supplies rows for an ActivityChooserView list, inflating the appcompat chooser list-item layout
 * for each row and looking up its icon view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserAdapter extends BaseAdapter {
	public final ActivityChooserView chooserView;

	public ChooserAdapter(ActivityChooserView chooserView) {
		this.chooserView = chooserView;
	}

	@Override
	public int getCount() {
	    throw null;
	}

	@Override
	public Object getItem(int position) {
	    throw null;
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position, so an id no longer matches its item once rows shift.
		return (long)position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View chooser = this.chooserView;
		// A convertView is reused only when it carries the list_item id; otherwise, including when
		// it is null, a new row is inflated with attachToRoot false, so the ListView attaches it
		// itself.
		View itemView = convertView == null || convertView.getId() != R.id.list_item
				? LayoutInflater.from(chooser.getContext())
				.inflate(R.layout.abc_activity_chooser_view_list_item, parent, false) : convertView;
		chooser.getContext().getPackageManager();
		ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
		getItem(position);
		throw null;
	}

	@Override
	public int getViewTypeCount() {
		// Three view types are declared, while getItemViewType reports type 0 for every position.
		return 3;
	}
}
