package app.core;

import java.util.ArrayList;

public final class LinkedNode {
    public ArrayList items;
    public LinkedNode next;
    public LinkedNode prev;
    public final Object value;

    /**
     * A new node links to itself both ways, forming a one-element ring.
     */
    public LinkedNode(Object obj) {
        this.next = this;
        this.prev = this;
        this.value = obj;
    }
}
