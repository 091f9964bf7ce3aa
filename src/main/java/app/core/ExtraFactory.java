/*
 * A no-argument function whose invoke builds a new object chosen by kind: 0 gives
 * ShortcutBadgeManager2, 1 gives ShortcutBadgeManager, and any other value gives BadgeSettings.
 * Each call returns a new instance, not a cached one.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ExtraFactory extends Lambda implements NoArgFunction {
    public final int kind;

    public ExtraFactory(int i) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ShortcutBadgeManager2();
            case 1:
                return new ShortcutBadgeManager();
            default:
                return new BadgeSettings();
        }
    }

    public static final ExtraFactory DEFAULT_FACTORY = new ExtraFactory(0);
    public static final ExtraFactory SECOND_FACTORY = new ExtraFactory(1);
    public static final ExtraFactory THIRD_FACTORY = new ExtraFactory(2);
}
