/*
 * Supplies a list of items through its one method, getItems.
 */
package app.core;

import java.util.List;

public interface ListProvider {

    List getItems();
}
