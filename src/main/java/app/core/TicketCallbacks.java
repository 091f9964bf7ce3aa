package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callbacks of the feedback ticket requests. ON_UPDATED takes the server's answer to a ticket update. */
public final class TicketCallbacks extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final TicketCallbacks ON_UPDATED = new TicketCallbacks();

    private TicketCallbacks() {
        super(1);
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
