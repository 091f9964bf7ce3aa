package app.core;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

public final class TimePickerClickListener
	implements android.view.View.OnClickListener
{

	public final int kind;
	public final MaterialTimePicker picker;

	public TimePickerClickListener(MaterialTimePicker materialtimepicker, int i)
	{
		kind = i;
		picker = materialtimepicker;
	}

	@Override
	public final void onClick(View view)
	{
		// Kind 0 calls every listener in picker.U and then picker.V(). Kind 1 does the same with
		// the picker.V listeners.
		switch(kind)
		{
		case 0:
		{
			Iterator iterator = picker.U.iterator();
			while(iterator.hasNext())
				((android.view.View.OnClickListener)iterator.next()).onClick(view);
			picker.V();
			return;
		}
		case 1:
		{
			Iterator iterator1 = picker.V.iterator();
			while(iterator1.hasNext())
				((android.view.View.OnClickListener)iterator1.next()).onClick(view);
			picker.V();
			return;
		}
		default:
			MaterialTimePicker materialtimepicker = picker;
			// Any other kind flips n0 between 0 and 1, then calls k0 with l0.
			materialtimepicker.n0 = materialtimepicker.n0 == 0 ? 1 : 0;
			picker.k0(picker.l0);
			return;
		}
	}
}
