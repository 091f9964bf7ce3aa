/*
 * Abstract base that implements ObservableOnSubscribe and adds no members of its own.
 */
package app.core;

import app.core.ObservableOnSubscribe;

public abstract class AbstractSubscriber implements ObservableOnSubscribe {
}
