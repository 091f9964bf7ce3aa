/*
 * Creates platform OnBackInvokedCallback objects by wrapping a BackCallback in a
 * BackCallbackAdapter bound to this factory.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackHandlerCompat
{

	public BackCallbackFactory()
	{
	}

	@Override
	public final OnBackInvokedCallback createCallback(BackCallback backcallback)
	{
		return new BackCallbackAdapter(this, backcallback);
	}
}
