/*
 * Node in a resolution graph whose integer value becomes fixed once resolve runs. Resolving
 * notifies every dependent through setNext. Each dependent then waits until all of its own
 * dependencies are resolved, and then does one of two things. It hands itself to graph when
 * delayed is set. Otherwise it takes the value of its single non-BaseRequest dependency plus an
 * offset scaled from dependency. The optional listener is notified before and after that step.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public class DependencyNode implements ChainedHandler {
    public RequestParams listener = null;
    public boolean delayed = false;
    public boolean resolving = false;
    /**
     * Used only to name the node's type in toString.
     */
    public int multiplier = 1;
    /**
     * Scales dependency's value into offset.
     */
    public int factor = 1;
    /**
     * Optional source of the offset; while it is unresolved, setNext returns without resolving
     * this node.
     */
    public BaseRequest dependency = null;
    public final RequestParams graph;
    public int offset;
    /**
     * Set by resolve and cleared only by reset, so a second resolve call with a different value is
     * ignored.
     */
    public boolean resolved = false;
    public int value;
    public final ArrayList dependents = new ArrayList();
    public final ArrayList dependencies = new ArrayList();

    public DependencyNode(RequestParams graph) {
        this.graph = graph;
    }

    /**
     * A dependent added after this node has resolved is notified at once, because no later resolve
     * call will reach it.
     */
    public final void addDependent(ChainedHandler dependent) {
        this.dependents.add(dependent);
        if (this.resolved) {
            dependent.setNext(dependent);
        }
    }

    /**
     * Clears links and resolution state but keeps graph, listener, dependency, factor, multiplier
     * and offset.
     */
    public final void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.resolving = false;
        this.delayed = false;
    }

    /**
     * The first call wins, and only that call notifies the dependents so they can re-check their
     * own dependencies.
     */
    public void resolve(int value) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            ChainedHandler it2 = (ChainedHandler) it.next();
            it2.setNext(it2);
        }
    }

    @Override
    public final void setNext(ChainedHandler dependent) {
        // Returns early while any dependency is unresolved; that dependency's resolve later
        // triggers this check again.
        ArrayList arrayList = this.dependencies;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DependencyNode node = (DependencyNode) it.next();
            if (!node.resolved) {
                return;
            }
        }
        this.resolving = true;
        ChainedHandler handler = this.listener;
        if (handler != null) {
            handler.setNext(this);
        }
        // A delayed node leaves the computation to graph and skips the second listener call.
        if (this.delayed) {
            this.graph.setNext(this);
            return;
        }
        it = arrayList.iterator();
        DependencyNode node2 = null;
        // i counts the dependencies that are not BaseRequest, and node2 ends up as the last of
        // them; resolution needs exactly one.
        int i = 0;
        while (it.hasNext()) {
            DependencyNode node4 = (DependencyNode) it.next();
            if (node4 instanceof BaseRequest) {
                continue;
            }
            i += 1;
            node2 = node4;
        }
        // Resolves from the single non-dimension dependency plus the scaled offset.
        if (node2 != null && i == 1 && node2.resolved) {
            DependencyNode node3 = this.dependency;
            if (node3 != null) {
                if (!node3.resolved) {
                    return;
                }
                this.offset = this.factor * node3.value;
            }
            // Example: dependency value 10 and factor 2 give offset 20, so a single plain
            // dependency of 5 resolves this node to 25; with no dependency the previous offset is
            // kept.
            resolve(node2.value + this.offset);
        }
        // Notified a second time so the listener sees the state after any resolve.
        handler = this.listener;
        if (handler != null) {
            handler.setNext(this);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.graph.widget.name);
        sb.append(":");
        String typeName = Assertions.typeName(this.multiplier);
        sb.append(typeName);
        sb.append("(");
        if (this.resolved) {
            sb.append(this.value);
        } else {
            sb.append("unresolved");
        }
        String pos = ") <t=";
        sb.append(pos);
        int depeSize = this.dependencies.size();
        sb.append(depeSize);
        sb.append(":d=");
        sb.append(this.dependents.size());
        sb.append(">");
        return sb.toString();
    }
}
