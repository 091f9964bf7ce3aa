package app.core;

import java.util.ArrayList;
import java.util.List;

/** List helpers for media lists that cross to or from the main process. */
public final class RemoteMediaCalls {
    /** The items of the list that the filter keeps (returns true for), in order; null stays null. */
    public static List filter(List list, OneArgFunction filter) {
        if (list == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (Object item : list) {
            if (Boolean.TRUE.equals(filter.invoke(item))) {
                result.add(item);
            }
        }
        return result;
    }

    /** The part of the list that fits one call of the named provider method. */
    public static List call(List list, String method, OneArgFunction sizeOf) {
        return IpcListHelper.trimForTransfer(list, method, sizeOf);
    }
}
