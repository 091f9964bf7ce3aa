package app.core;

/**
 * A node of a doubly linked list of job entries. A new node is linked to itself; remove unlinks it
 * from the list that holds it.
 */
public class CoroutineJobBase {
    public CoroutineJobBase next = this;
    public CoroutineJobBase prev = this;

    public boolean canBeRemoved() {
        return true;
    }

    /**
     * Returns false when the node was not in a list.
     */
    public boolean remove() {
        synchronized (CoroutineJobBase.class) {
            if (next == this) {
                return false;
            }
            prev.next = next;
            next.prev = prev;
            next = this;
            prev = this;
            return true;
        }
    }
}
