/*
 * Lets a combining step call any RxJava function it was given with one array of values. The call
 * is chosen by the function's interface, and the array is spread into separate arguments. FuncN
 * takes the array whole, with no length check. Every fixed-arity interface first checks that the
 * array length equals its arity.
 */
package app.core;

import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.functions.Func5;
import rx.functions.Func6;
import rx.functions.Func7;
import rx.functions.Func8;
import rx.functions.Func9;
import rx.functions.FuncN;

/** Calls a fixed-arity function with the combined values, which must match its arity. */
public final class FunctionAdapter implements Combiner {
    public final int kind;
    public final Object function;

    public FunctionAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object combine(Object... args) {
        Object f = this.function;
        // Tested first, so a FuncN gets any count of values, including zero.
        if (f instanceof FuncN) {
            return ((FuncN) f).call(args);
        }
        // Tests run from Func2 upward, and only the first interface matched is called.
        if (f instanceof Func2) {
            check(args, 2);
            return ((Func2) f).call(args[0], args[1]);
        }
        if (f instanceof Func3) {
            check(args, 3);
            return ((Func3) f).call(args[0], args[1], args[2]);
        }
        if (f instanceof Func4) {
            check(args, 4);
            return ((Func4) f).call(args[0], args[1], args[2], args[3]);
        }
        if (f instanceof Func5) {
            check(args, 5);
            return ((Func5) f).call(args[0], args[1], args[2], args[3], args[4]);
        }
        if (f instanceof Func6) {
            check(args, 6);
            return ((Func6) f).call(args[0], args[1], args[2], args[3], args[4], args[5]);
        }
        if (f instanceof Func7) {
            check(args, 7);
            return ((Func7) f).call(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
        }
        if (f instanceof Func8) {
            check(args, 8);
            return ((Func8) f).call(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
        }
        // Anything that matched none of the above is cast to Func9, so the array must have exactly
        // 9 values before that cast is tried.
        check(args, 9);
        return ((Func9) f).call(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
    }

    private static void check(Object[] args, int arity) {
        if (args.length != arity) {
            // Example: a Func3 given two values throws "Func3 expecting 3 arguments." before the
            // function is called.
            throw new IllegalArgumentException("Func" + arity + " expecting " + arity + " arguments.");
        }
    }
}
