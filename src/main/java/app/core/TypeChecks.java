package app.core;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Checks made before a value is used as a given type.
 */
public final class TypeChecks {
    /**
     * Fails unless block is a function taking arity arguments.
     */
    public static void checkArity(int arity, Object block) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
