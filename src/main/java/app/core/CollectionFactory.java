/*
 * A no-argument Kotlin function object that makes a new, empty collection on each invoke. Type 0
 * gives an ArrayList and any other type gives a DefaultCollection. Two shared instances are built
 * once, in the static block.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;

public final class CollectionFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CollectionFactory DEFAULT_FACTORY;
    public static final CollectionFactory LIST_FACTORY;
    public final int type;

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                return new ArrayList();
            default:
                return new DefaultCollection();
        }
    }

    static {
        LIST_FACTORY = new CollectionFactory(0);

        DEFAULT_FACTORY = new CollectionFactory(1);
    }

    public CollectionFactory(int i) {
        // Lambda arity 0 matches the no-argument invoke of Function0.
        super(0);
        type = i;
    }

}
