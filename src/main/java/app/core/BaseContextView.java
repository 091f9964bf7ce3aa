/*
 * ContextWrapper base carrying a static flag and a per-instance enabled flag, both false by
 * default.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class BaseContextView extends ContextWrapper {

	public static boolean sEnabled;

	public boolean enabled;

	public BaseContextView(final Context context) {
		super(context);
	}
}
