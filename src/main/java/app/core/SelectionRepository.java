/*
 * Loads items, observes changes, applies state updates and exposes selected ids.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public interface SelectionRepository {
    Task loadItem(ItemRequest request);

    Task loadItems(ArrayList requests);

    Task observeChanges();

    void applyState(StateUpdate stateUpdate);

    Set getSelectedIds();
}
