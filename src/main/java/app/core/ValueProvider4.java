/*
 * Declares a generic factory that produces a value from a Firebase ComponentContainer.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;

public interface ValueProvider4<T> {
  T provide(ComponentContainer sourcePath);
}
