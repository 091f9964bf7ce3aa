package app.core;

import java.util.ArrayList;
import java.util.Set;

public interface SelectionRepository {
    /**
     * These loads return pending results, not values, so callers must wait for them.
     */
    PendingResult loadItem(ItemRequest request);

    PendingResult loadItems(ArrayList requests);

    PendingResult observeChanges();

    void applyState(SelectionSnapshot selectionSnapshot);

    Set getSelectedIds();
}
