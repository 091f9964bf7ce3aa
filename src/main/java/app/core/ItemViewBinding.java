/*
 * Data binding for a list item with a checkbox inside an LPConstraintLayout root. The constructor
 * maps five views, clears the root and checkbox tags, registers itself as the view's binding and
 * requests a first rebind. executeBindings then pushes the inherited checked value to the checkbox
 * when a matching dirty bit is set. Dirty state lives in dirtyFlags, which is read and reset under
 * the object's lock.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ItemViewBinding extends CheckBoxDataBinding
{

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags;

	public ItemViewBinding(View view)
	{
		// mapBindings fills five slots: 0 is the root, 1 is the checkbox, and VIEW_IDS places
		// thumbnail, title and size at 2 to 4.
		this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, VIEW_IDS));
	}

	private ItemViewBinding(View view, Object aobj[])
	{
		super(null, view, (LPCheckBox)aobj[1]);
		// -1 marks every bit dirty until the first executeBindings() call resets it.
		dirtyFlags = -1L;
		((LPConstraintLayout)aobj[0]).setTag(null);
		checkBox.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// No variable ids are bound, so every id is rejected.
		return false;
	}

	@Override
	public final void executeBindings()
	{
		long l;
		boolean flag;
		synchronized(this)
		{
			l = dirtyFlags;
			dirtyFlags = 0L;
		}
		flag = checked;
		// Mask 3 covers bits 0 and 1. invalidateAll sets 2, so the next pass applies checked.
		if((l & 3L) != 0L)
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkBox, flag);
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(dirtyFlags != 0L)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int j)
	{
		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized(this)
		{
			// Only bit 1 (value 2) is set, which is enough to pass the mask-3 test in
			// executeBindings.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	static 
	{
		VIEW_IDS.put(R.id.ml_item_thumbnail, 2);
		VIEW_IDS.put(R.id.ml_item_title, 3);
		VIEW_IDS.put(R.id.ml_item_size, 4);
	}
}
