package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context for list and cover loading. As a card list's processor it keeps
 * the loaded items in order and drops null entries.
 */
public final class FetchOwner implements ListTransformer {
    public final Context context;

    public FetchOwner(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public List transform(List list) {
        ArrayList result = new ArrayList();
        if (list != null) {
            for (Object item : list) {
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
