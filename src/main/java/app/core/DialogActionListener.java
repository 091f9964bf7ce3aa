/*
 * Dialog click listener that runs a subclass action when any button is pressed. It then dismisses
 * the dialog whether or not the action succeeded. The static factories return subclasses that wrap
 * an activity and an intent.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

public abstract class DialogActionListener implements DialogInterface.OnClickListener {
	public static ActivityIntentAction createActivityAction(Activity activity, Intent intent) {
		return new ActivityIntentAction(activity, intent);
	}

	public static StartActivityAction createIntentAction(Intent intent, android.app.Activity handler) {
		return new StartActivityAction(intent, handler);
	}

	public abstract void runAction();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ActivityNotFoundException is caught, so a missing target activity does not crash. Any
		// other exception still propagates, but only after finally has dismissed the dialog.
		try {
			this.runAction();
		}
		catch (ActivityNotFoundException error) {
			Build.FINGERPRINT.contains("generic");
		}
		finally {
			dialog.dismiss();
		}
	}
}
