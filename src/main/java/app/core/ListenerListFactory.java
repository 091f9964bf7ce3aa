package app.core;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

/**
 * Makes the list that a WebViewClientDispatcher fans its callbacks out to, on first use.
 */
public final class ListenerListFactory extends Lambda implements NoArgFunction {
    public static final ListenerListFactory INSTANCE = new ListenerListFactory();

    public ListenerListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
