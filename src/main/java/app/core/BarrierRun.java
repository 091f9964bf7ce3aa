/*
 * Resolves a barrier's position through a dependency graph. apply links the barrier's start node
 * to one edge of each counted child and makes the barrier's own start and end depend on that node.
 * update then resolves it to the smallest or largest child value plus the margin, and
 * applyToWidget copies the result to x or y. apply must run before update, because update reads
 * only the dependencies that apply added. clear resets the start node and drops the group so the
 * links can be built again.
 */
package app.core;

import java.util.ArrayList;

public final class BarrierRun extends RequestParams {
    @Override
    public final void applyToWidget() {
        TreeNode widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int i = ((BarrierWidget) widget).barrierType;
            DependencyNode dependencyNode = this.start;
            // Types 0 and 1 are the horizontal barriers in apply, so their value goes to x; 2, 3
            // and any other type write y.
            if (i == 0 || i == 1) {
                widget.x = dependencyNode.value;
            } else {
                widget.y = dependencyNode.value;
            }
        }
    }

    @Override
    public final void update(ChainedHandler dependency) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int i = barrier.barrierType;
        DependencyNode dependencyNode = this.start;
        // i2 holds the smallest dependency value, with -1 meaning none seen yet; i3 holds the
        // largest and starts at 0. Example: values 10, 30 and 20 give i2 = 10 and i3 = 30, so with
        // margin 5 a type 1 barrier resolves to 35 and a type 0 barrier to 15.
        int i2 = -1;
        int i3 = 0;
        for (DependencyNode dependencyNode2 : (ArrayList<DependencyNode>) dependencyNode.dependencies) {
            int i4 = dependencyNode2.value;
            if (i2 == -1 || i4 < i2) {
                i2 = i4;
            }
            if (i3 < i4) {
                i3 = i4;
            }
        }
        // Right and bottom barriers follow the largest value, left and top the smallest
        if (i != 0 && i != 2) {
            dependencyNode.resolve(i3 + barrier.margin);
        } else {
            dependencyNode.resolve(i2 + barrier.margin);
        }
    }

    @Override
    public final void clear() {
        // Dropping the group and resetting the start node lets apply wire the node again from
        // scratch.
        this.group = null;
        this.start.reset();
    }

    @Override
    public final boolean supportsWrapComputation() {
        // Barrier size comes only from its children's resolved edges, never from a wrap
        // measurement.
        return false;
    }

    @Override
    public final void apply() {
        TreeNode widget = this.widget;
        if (widget instanceof BarrierWidget) {
            DependencyNode dependencyNode = this.start;
            // The node is marked delayed for every type, and a multiplier from 4 to 7 records
            // which edge it follows; an unknown type returns after this, with nothing linked.
            dependencyNode.delayed = true;
            BarrierWidget barrier = (BarrierWidget) widget;
            int i = barrier.barrierType;
            boolean z = barrier.allowsGoneWidget;
            int i2 = 0;
            // Type 0 follows children's horizontal starts, 1 horizontal ends, 2 vertical starts
            // and 3 vertical ends.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return;
                        }
                        dependencyNode.multiplier = 7;
                        while (i2 < barrier.childCount) {
                            TreeNode child = barrier.children[i2];
                            // A child with visibility 8 is skipped unless allowsGoneWidget is set,
                            // so it adds nothing to the minimum or maximum that update computes.
                            if (z || child.visibility != 8) {
                                DependencyNode dependencyNode2 = child.verticalRun.end;
                                // The link goes both ways: the barrier node becomes a dependent of
                                // the child's edge, and that edge becomes one of the dependencies
                                // update iterates.
                                dependencyNode2.dependents.add(dependencyNode);
                                dependencyNode.dependencies.add(dependencyNode2);
                            }
                            i2++;
                        }
                        // The barrier's own start and end in the matching direction both take
                        // their value from the resolved start node.
                        connect(this.widget.verticalRun.start);
                        connect(this.widget.verticalRun.end);
                        return;
                    }
                    dependencyNode.multiplier = 6;
                    while (i2 < barrier.childCount) {
                        TreeNode child = barrier.children[i2];
                        if (z || child.visibility != 8) {
                            DependencyNode dependencyNode3 = child.verticalRun.start;
                            dependencyNode3.dependents.add(dependencyNode);
                            dependencyNode.dependencies.add(dependencyNode3);
                        }
                        i2++;
                    }
                    connect(this.widget.verticalRun.start);
                    connect(this.widget.verticalRun.end);
                    return;
                }
                dependencyNode.multiplier = 5;
                while (i2 < barrier.childCount) {
                    TreeNode child = barrier.children[i2];
                    if (z || child.visibility != 8) {
                        DependencyNode dependencyNode4 = child.horizontalRun.end;
                        dependencyNode4.dependents.add(dependencyNode);
                        dependencyNode.dependencies.add(dependencyNode4);
                    }
                    i2++;
                }
                connect(this.widget.horizontalRun.start);
                connect(this.widget.horizontalRun.end);
                return;
            }
            dependencyNode.multiplier = 4;
            while (i2 < barrier.childCount) {
                TreeNode child = barrier.children[i2];
                if (z || child.visibility != 8) {
                    DependencyNode dependencyNode5 = child.horizontalRun.start;
                    dependencyNode5.dependents.add(dependencyNode);
                    dependencyNode.dependencies.add(dependencyNode5);
                }
                i2++;
            }
            connect(this.widget.horizontalRun.start);
            connect(this.widget.horizontalRun.end);
        }
    }

    /**
     * Makes the given node depend on this run's start node and adds it to the start node's
     * dependents, so it is driven by the barrier's resolved value.
     */
    public final void connect(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.start;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(dependencyNode2);
    }

    public BarrierRun(TreeNode treeNode) {
        super(treeNode);
    }
}
