/*
 * Holds the views of a list item's data binding: an image, a nested RecyclerView, three text views
 * and a badge. Subclasses do the binding.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
	public static final int STABILITY;
	public final LPImageView image;
	public final RecyclerView recyclerView;
	public final LPTextView subtitle;
	public final LPTextView title;
	public final LPTextView action;
	public final TextView badge;

	static {
		STABILITY = 0;
	}

	public ListItemBinding(Object dataBindingComponent, View view,
							  LPImageView image, RecyclerView recyclerView, LPTextView subtitle, LPTextView title, TextView badge,
							  LPTextView action) {
		// The last argument is the count of observed local fields, so this binding tracks none.
		super(dataBindingComponent, view, 0);
		this.image = image;
		this.recyclerView = recyclerView;
		this.subtitle = subtitle;
		this.title = title;
		this.badge = badge;
		this.action = action;
	}
}
