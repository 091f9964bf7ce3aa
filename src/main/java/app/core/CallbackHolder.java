package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Handlers waiting for a result, each under the code it waits for. dispatch completes the handlers
 * of one code with the payload and drops them; a handler can also be removed from map unanswered.
 */
public final class CallbackHolder {
    public final Map<CallbackResultHandler, Integer> map = new HashMap<>();

    public final void dispatch(int code, Object payload) {
        synchronized (map) {
            Iterator<Map.Entry<CallbackResultHandler, Integer>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<CallbackResultHandler, Integer> entry = iterator.next();
                if (entry.getValue() == code) {
                    iterator.remove();
                    entry.getKey().trySetResult(payload);
                }
            }
        }
    }
}
