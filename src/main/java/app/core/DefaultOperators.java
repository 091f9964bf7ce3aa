package app.core;

import rx.internal.operators.OperatorToObservableList;

/**
 * The Rx operator that gathers all items of a source into one list.
 */
public final class DefaultOperators {
    public static final OperatorToObservableList instance = OperatorToObservableList.instance();

    private DefaultOperators() {
    }
}
