/*
 * Abstract hook through which subclasses add their dependencies to a set the caller supplies.
 */
package app.core;

import java.util.HashSet;

public abstract class DependencyCollector {
   public abstract void collectDependencies(HashSet dependencies);
}
