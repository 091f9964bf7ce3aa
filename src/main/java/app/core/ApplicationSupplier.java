/*
 * A Kotlin no-argument function that returns the LarkPlayerApplication.instance field when
 * invoked; APP_INSTANCE is a shared instance.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplicationSupplier extends Lambda implements Function0
{

	public static final ApplicationSupplier APP_INSTANCE = new ApplicationSupplier(0);

	public ApplicationSupplier(int i)
	{
		super(i);
	}

	@Override
	public final Object invoke()
	{
		return LarkPlayerApplication.instance;
	}
}
