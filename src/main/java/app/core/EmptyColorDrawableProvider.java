/*
 * Supplies a fully transparent ColorDrawable as a no-argument Kotlin function; the shared DEFAULT
 * instance builds a new drawable on each invoke() call.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Lambda;

public final class EmptyColorDrawableProvider extends Lambda implements NoArgFunction {
    public static final EmptyColorDrawableProvider DEFAULT = new EmptyColorDrawableProvider(0);

    @Override
    public final Object invoke() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * The int is the arity passed to Kotlin's Lambda base class; DEFAULT passes 0, which matches
     * invoke() taking no arguments.
     */
    public EmptyColorDrawableProvider(int i) {
        super(i);
    }
}
