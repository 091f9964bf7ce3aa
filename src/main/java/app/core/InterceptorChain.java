/*
 * Runs a list of Interceptor objects in order, handing each one a chain whose index points at the
 * next. Every link shares the same list, request and context; only the index changes.
 */
package app.core;

import android.content.Context;

import java.util.List;

public final class InterceptorChain {
    public final List interceptors;
    public final EventParams request;
    public final int index;
    public final Context context;

    public InterceptorChain(List interceptors, EventParams request, int index, Context context) {
        if (interceptors == null) {
            NullChecks.throwParameterIsNull("interceptors");
            throw null;
        }
        if (request == null) {
            NullChecks.throwParameterIsNull("request");
            throw null;
        }
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
        this.context = context;
    }

    public final void proceed() {
        List list = this.interceptors;
        int size = list.size();
        int i = this.index;

        // Past the last interceptor the chain ends quietly, so a call to proceed from the final
        // interceptor does nothing.
        if (i >= size) {
            return;
        }

        // The next link is built before intercept runs, so the current interceptor continues the
        // chain by calling proceed on it; if it does not call it, later interceptors never run.
        InterceptorChain next = new InterceptorChain(list, this.request, i + 1, this.context);
        ((Interceptor) list.get(i)).intercept(next);
    }
}
