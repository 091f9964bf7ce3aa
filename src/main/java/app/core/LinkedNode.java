/*
 * Node of a circular doubly linked list. A new node points to itself both ways, so a lone node
 * forms a one-element ring.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LinkedNode {
    public ArrayList items;
    public LinkedNode next;
    public LinkedNode prev;
    public final Object value;
    /** The node's link as lock-free operations swap it. */
    public volatile Object _next;
    /**
     * Lets _next be swapped by compare-and-set without locking. The name string must match the
     * volatile field's name.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next");

    public LinkedNode(Object obj) {
        this.next = this;
        this.prev = this;
        this.value = obj;
    }
}
