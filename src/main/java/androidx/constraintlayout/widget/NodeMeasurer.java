package androidx.constraintlayout.widget;

import app.core.MeasureCallback;
import app.core.MeasureRequest;
import app.core.SizeMode;
import app.core.TreeNode;

// Stands in for ConstraintLayout's measurer of child views: a node holds no view, so it measures at the size asked for, or at its own size where it wraps its content.
public class NodeMeasurer implements MeasureCallback {
    @Override
    public void b(TreeNode node, MeasureRequest request) {
        request.measuredWidth = request.horizontalMode == SizeMode.WRAP_CONTENT ? node.getWidth() : request.horizontalSize;
        request.measuredHeight = request.verticalMode == SizeMode.WRAP_CONTENT ? node.getHeight() : request.verticalSize;
        request.measuredBaseline = node.baselineDistance;
        request.measuredHasBaseline = node.hasBaseline;
    }
}
