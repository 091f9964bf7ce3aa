package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action that does nothing, for entries such as dividers that react to no click.
 */
public final class UnitFunction implements Function0 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
