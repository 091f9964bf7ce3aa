/*
 * Holds child Subscription objects and unsubscribes them all when it is unsubscribed itself. Kind
 * 0 keeps them in a LinkedList, and every other kind in a HashSet of capacity 4. Each mutation
 * checks the volatile unsubscribed flag, then again under the instance lock, so any add after
 * unsubscription is refused. Children are unsubscribed outside the lock.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class SubscriptionList implements Subscription {
    /**
     * Decides whether subscriptions is treated as a List (0) or a Set (other values); constructors
     * that take subscriptions always set 0.
     */
    public final int kind;
    /**
     * Created lazily on first add and set to null once unsubscribed.
     */
    public AbstractCollection subscriptions;
    public volatile boolean unsubscribed;

    public SubscriptionList(int i3) {
        this.kind = i3;
    }

    private void addToList(Subscription subscription) {
        // An already unsubscribed child is neither stored nor unsubscribed again.
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                if (!this.unsubscribed) {
                    LinkedList linkedList = (LinkedList) this.subscriptions;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        this.subscriptions = linkedList;
                    }
                    linkedList.add(subscription);
                    return;
                }
            }
        }
        // Reached only when this list was already unsubscribed, so a late child is released at
        // once.
        subscription.unsubscribe();
    }

    private void releaseAll() {
        if (!this.unsubscribed) {
            List list;
            synchronized (this) {
                if (this.unsubscribed) {
                    return;
                }
                // The flag is set and the collection detached in one locked step, so only one
                // caller iterates the children.
                this.unsubscribed = true;
                list = (List) this.subscriptions;
                this.subscriptions = null;
            }
            ArrayList errors = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each child's exception is collected so the remaining children are still
                    // unsubscribed. The collected errors go to Exceptions.throwIfAny once
                    // every child has been tried.
                    try {
                        ((Subscription) it.next()).unsubscribe();
                    } catch (Throwable error) {
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(error);
                    }
                }
                rx.exceptions.Exceptions.throwIfAny(errors);
            }
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        switch (this.kind) {
            case 0:
                return this.unsubscribed;
            default:
                return this.unsubscribed;
        }
    }

    public final void add(Subscription subscription) {
        switch (this.kind) {
            case 0:
                addToList(subscription);
                return;
            default:
                if (!subscription.isUnsubscribed()) {
                    if (!this.unsubscribed) {
                        synchronized (this) {
                            if (!this.unsubscribed) {
                                // A Set ignores a child added twice, whereas the kind-0 list keeps
                                // duplicates and unsubscribes each copy.
                                if (((Set) this.subscriptions) == null) {
                                    this.subscriptions = new HashSet(4);
                                }
                                ((Set) this.subscriptions).add(subscription);
                                return;
                            }
                        }
                    }
                    subscription.unsubscribe();
                }
                return;
        }
    }

    public final void remove(Subscription subscription) {
        switch (this.kind) {
            case 0:
                removeFromList(subscription);
                return;
            default:
                if (!this.unsubscribed) {
                    boolean removed = false;
                    synchronized (this) {
                        if (!this.unsubscribed) {
                            AbstractCollection abstractCollection = this.subscriptions;
                            if (abstractCollection != null) {
                                removed = ((Set) abstractCollection).remove(subscription);
                            }
                        }
                    }
                    // Only a child actually found and removed is unsubscribed; an unknown child is
                    // left untouched.
                    if (removed) {
                        subscription.unsubscribe();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void unsubscribe() {
        switch (this.kind) {
            case 0:
                releaseAll();
                return;
            default:
                if (!this.unsubscribed) {
                    AbstractCollection abstractCollection;
                    synchronized (this) {
                        if (this.unsubscribed) {
                            return;
                        }
                        this.unsubscribed = true;
                        abstractCollection = this.subscriptions;
                        this.subscriptions = null;
                    }
                    ArrayList errors = null;
                    if (abstractCollection != null) {
                        Iterator it = ((Set) abstractCollection).iterator();
                        while (it.hasNext()) {
                            try {
                                ((Subscription) it.next()).unsubscribe();
                            } catch (Throwable error) {
                                if (errors == null) {
                                    errors = new ArrayList();
                                }
                                errors.add(error);
                            }
                        }
                        rx.exceptions.Exceptions.throwIfAny(errors);
                    }
                }
                return;
        }
    }

    public SubscriptionList(Subscription[] subscriptionArr) {
        this.kind = 0;
        // The array's elements are copied into a new LinkedList, so later adds and removes do not
        // write through to the array.
        this.subscriptions = new LinkedList(Arrays.asList(subscriptionArr));
    }

    public SubscriptionList(Subscription subscription) {
        this.kind = 0;
        LinkedList linkedList = new LinkedList();
        this.subscriptions = linkedList;
        linkedList.add(subscription);
    }

    private void removeFromList(Subscription subscription) {
        if (!this.unsubscribed) {
            boolean removed = false;
            synchronized (this) {
                List list = (List) this.subscriptions;
                if (!this.unsubscribed && list != null) {
                    // List.remove drops only the first occurrence, so a child added twice stays
                    // once.
                    removed = list.remove(subscription);
                }
            }
            if (removed) {
                subscription.unsubscribe();
            }
        }
    }
}
