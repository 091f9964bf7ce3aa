/*
 * Redeclares rx.Subscription's isUnsubscribed and unsubscribe methods in this package.
 */
package app.core;

public interface Subscription extends rx.Subscription {
    boolean isUnsubscribed();
    void unsubscribe();
}
