package app.core;

/**
 * Layout run for a guideline: its start node sits at the begin margin from the parent's start, at
 * the end margin back from the parent's end, or else at the percent of the parent's end.
 */
public final class GuidelineRun extends RequestParams {
    public GuidelineRun(TreeNode widget) {
        super(widget);
        // A guideline of orientation 1 stands along X, on the horizontal axis.
        this.orientation = ((Guideline2) widget).orientation == 1 ? 0 : 1;
    }

    @Override
    public final void clear() {
        this.start.reset();
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }

    @Override
    public final void apply() {
        Guideline2 guideline = (Guideline2) this.widget;
        TreeNode parent = guideline.parentNode;
        RequestParams parentRun = guideline.orientation == 1 ? parent.horizontalRun : parent.verticalRun;
        DependencyNode start = this.start;
        DependencyNode target;
        if (guideline.begin != -1) {
            target = parentRun.start;
            start.offset = guideline.begin;
        } else if (guideline.end != -1) {
            target = parentRun.end;
            start.offset = -guideline.end;
        } else {
            // A percent guideline resolves in update, once the parent's end is known.
            target = parentRun.end;
            start.delayed = true;
        }
        start.dependencies.add(target);
        target.dependents.add(start);
    }

    @Override
    public final void update(ChainedHandler dependency) {
        DependencyNode start = this.start;
        if (!start.resolving || start.resolved) {
            return;
        }
        DependencyNode target = (DependencyNode) start.dependencies.get(0);
        start.resolve((int) (0.5f + target.value * ((Guideline2) this.widget).percent));
    }

    @Override
    public final void applyToWidget() {
        if (((Guideline2) this.widget).orientation == 1) {
            this.widget.x = this.start.value;
        } else {
            this.widget.y = this.start.value;
        }
    }
}
