/*
 * Holds a lazily created list of pending collected items, plus an active flag and an owner. The
 * list stays null until the first addItem call.
 */
package app.core;

import java.util.ArrayList;

public abstract class CollectingBase extends ItemHolderBase {
	public ArrayList<Object> pendingItems;
	public boolean isActive;
	public ItemOwner owner;

	public final void addItem(CollectedItem item) {
		if (pendingItems == null) {
			pendingItems = new ArrayList<>();
		}

		pendingItems.add(item);
	}
}
