package app.core;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.MaterialTimePickerAccess;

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
		// Kind 0 calls every positive button listener and then dismisses the picker. Kind 1 does the
		// same with the negative button listeners.
		switch(kind)
		{
		case 0:
		{
			Iterator iterator = MaterialTimePickerAccess.positiveButtonListeners(picker).iterator();
			while(iterator.hasNext())
				((android.view.View.OnClickListener)iterator.next()).onClick(view);
			picker.dismiss();
			return;
		}
		case 1:
		{
			Iterator iterator1 = MaterialTimePickerAccess.negativeButtonListeners(picker).iterator();
			while(iterator1.hasNext())
				((android.view.View.OnClickListener)iterator1.next()).onClick(view);
			picker.dismiss();
			return;
		}
		default:
			MaterialTimePicker materialtimepicker = picker;
			// Any other kind flips the input mode between clock (0) and keyboard (1) and updates the mode button.
			MaterialTimePickerAccess.setInputMode(materialtimepicker, materialtimepicker.getInputMode() == 0 ? 1 : 0);
			MaterialTimePickerAccess.updateInputMode(picker, MaterialTimePickerAccess.getModeButton(picker));
			return;
		}
	}
}
