/*
 * Shared no-argument Kotlin lambda of arity 0 that does nothing and returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyAction extends Lambda implements NoArgFunction {

	public static final EmptyAction INSTANCE =
			new EmptyAction(0);

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}

	public EmptyAction(int arity) {
		super(arity);
	}
}
