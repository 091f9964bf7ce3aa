/*
 * An adapter data observer that reacts to every kind of data change the same way. Kind 0 calls
 * updateSpanGroups on a GridSpacingDecoration, and any other kind calls rebuildItems on a
 * CloudMessageBuilder. The positions and counts passed to the callbacks are never used.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

public final class TaskAdapter extends AdapterDataObserver
{

	public final int kind;
	public final Object target;

	/**
	 * target must match kind: a GridSpacingDecoration for 0 and a CloudMessageBuilder otherwise,
	 * or the cast in each callback throws ClassCastException.
	 */
	public TaskAdapter(int i, Object obj)
	{
		kind = i;
		target = obj;
	}

	@Override
	public final void onChanged()
	{
		switch(kind)
		{
		case 0:
			((GridSpacingDecoration)target).updateSpanGroups();
			return;
		default:
			((CloudMessageBuilder)target).rebuildItems();
			return;
		}
	}

	/**
	 * This is not a RecyclerView callback; it runs the same per-kind refresh when called directly.
	 */
	public final void onItemsChanged()
	{
		switch(kind)
		{
		case 0:
			((GridSpacingDecoration)target).updateSpanGroups();
			return;
		default:
			((CloudMessageBuilder)target).rebuildItems();
			return;
		}
	}

	@Override
	public final void onItemRangeChanged(int i, int j, Object obj)
	{
		switch(kind)
		{
		case 0:
			((GridSpacingDecoration)target).updateSpanGroups();
			return;
		default:
			onItemsChanged();
			((CloudMessageBuilder)target).rebuildItems();
			return;
		}
	}

	@Override
	public final void onItemRangeInserted(int i, int j)
	{
		switch(kind)
		{
		case 0:
			((GridSpacingDecoration)target).updateSpanGroups();
			return;
		default:
			((CloudMessageBuilder)target).rebuildItems();
			return;
		}
	}

	@Override
	public final void onItemRangeMoved(int i, int j, int k)
	{
		switch(kind)
		{
		case 0:
			((GridSpacingDecoration)target).updateSpanGroups();
			return;
		default:
			((CloudMessageBuilder)target).rebuildItems();
			return;
		}
	}

	@Override
	public final void onItemRangeRemoved(int i, int j)
	{
		switch(kind)
		{
		case 0:
			((GridSpacingDecoration)target).updateSpanGroups();
			return;
		default:
			((CloudMessageBuilder)target).rebuildItems();
			return;
		}
	}
}
