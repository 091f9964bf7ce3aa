package app.core;

import java.util.ArrayList;

/**
 * A group of layout runs linked to each other, from the run it was made for; a wrapping root
 * takes its size on an axis from the largest group.
 */
public final class NodeGroup {
    public final RequestParams firstRun;
    public RequestParams lastRun;
    public final ArrayList runs = new ArrayList();

    public NodeGroup(RequestParams run) {
        this.firstRun = run;
        this.lastRun = run;
    }

    public final void add(RequestParams run) {
        this.runs.add(run);
        this.lastRun = run;
    }

    /**
     * The size the root needs on this axis to hold the group: the farthest end reached from the
     * root's start through the group's runs, or the first run's margins and size when it does not
     * start at the root's start. A group of the other axis gives 0.
     */
    public final long computeWrapSize(LayoutRoot root, int orientation) {
        RequestParams run = this.firstRun;
        if (run.orientation != orientation) {
            return 0L;
        }
        DependencyNode rootStart = orientation == 0 ? root.horizontalRun.start : root.verticalRun.start;
        if (run.start.dependencies.contains(rootStart)) {
            return farthestEnd(run.start, run.start.offset);
        }
        return run.start.offset + wrapDimension(run) - run.end.offset;
    }

    /** The farthest position reached from node, at position, through the nodes that follow it. */
    private static long farthestEnd(DependencyNode node, long position) {
        RequestParams run = node.graph;
        long farthest = position;
        for (Object dependent : node.dependents) {
            if (dependent instanceof DependencyNode && ((DependencyNode) dependent).graph != run) {
                DependencyNode next = (DependencyNode) dependent;
                farthest = Math.max(farthest, farthestEnd(next, position + next.offset));
            }
        }
        if (node == run.start) {
            long end = position + wrapDimension(run);
            farthest = Math.max(farthest, Math.max(farthestEnd(run.end, end), end - run.end.offset));
        }
        return farthest;
    }

    /** The run's resolved size, else the wrap size measured for it. */
    private static long wrapDimension(RequestParams run) {
        BaseRequest dimension = run.dimension;
        if (dimension == null) {
            return 0L;
        }
        return dimension.resolved ? dimension.value : dimension.wrapValue;
    }
}
