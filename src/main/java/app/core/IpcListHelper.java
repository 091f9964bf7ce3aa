package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list that is sent to another process under the binder's transaction limit: the items
 * are taken in order until their measured sizes would pass the budget.
 */
public final class IpcListHelper {
    /** Half of the binder's 1 MB transaction buffer, which is shared with the call's other data. */
    public static final int MAX_BYTES = 512 * 1024;

    public static List trimForTransfer(List list, String method, OneArgFunction sizeOf) {
        if (list == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        long total = 0;
        for (Object item : list) {
            total += ((Number) sizeOf.invoke(item)).intValue();
            if (total > MAX_BYTES) {
                break;
            }
            result.add(item);
        }
        return result;
    }
}
