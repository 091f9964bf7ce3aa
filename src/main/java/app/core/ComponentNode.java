package app.core;

import com.google.firebase.components.Component;

import java.util.HashSet;
import java.util.Set;

/**
 * A component in the dependency graph, with the nodes that it needs and the nodes that need it.
 */
public final class ComponentNode {
    public final Component<?> component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component<?> component) {
        this.component = component;
    }

    public final boolean isLeaf() {
        return dependencies.isEmpty();
    }
}
