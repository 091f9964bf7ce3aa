package app.core;

import android.view.View.MeasureSpec;

/**
 * Centres its first child inside itself and sizes itself from that child plus padding, never below
 * the minimum size.
 */
public final class ChildSizeLayout extends VirtualLayoutWidget {
  @Override
  public final void onLayout(SolverSystem constraintWidgetContainer, boolean z) {
    super.onLayout(constraintWidgetContainer, z);
    if (this.childCount > 0) {
      // Only the first child is placed. Its constraints are reset and each anchor is tied to the
      // same anchor on this widget with zero margin, so the 0.5 biases centre it.
      TreeNode child = this.children[0];
      child.resetConstraints();
      child.verticalBias = 0.5f;
      child.horizontalBias = 0.5f;
      child.connect(2, this, 2, 0);
      child.connect(4, this, 4, 0);
      child.connect(3, this, 3, 0);
      child.connect(5, this, 5, 0);
    }
  }

  @Override
  public final void onMeasure(int widthMode, int width, int heightMode, int height) {
    // Desired size is padding plus the child's current size, raised to the minimum. For example,
    // padding 8 + 8 and a child 100 wide give 116.
    int paddingWidth = paddingLeft + paddingRight;
    int paddingHeight = paddingTop + paddingBottom;
    if (childCount > 0) {
      paddingWidth += children[0].getWidth();
      paddingHeight += children[0].getHeight();
    }
    int finalWidth = Math.max(minWidth, paddingWidth);
    int finalHeight = Math.max(minHeight, paddingHeight);
    // EXACTLY keeps the given size, AT_MOST caps the desired size at it, UNSPECIFIED takes the
    // desired size, and any other mode gives 0.
    if (widthMode != MeasureSpec.EXACTLY) {
      if (widthMode == MeasureSpec.AT_MOST) {
        width = Math.min(finalWidth, width);
      } else if (widthMode == MeasureSpec.UNSPECIFIED) {
        width = finalWidth;
      } else {
        width = 0;
      }
    }
    if (heightMode != MeasureSpec.EXACTLY) {
      if (heightMode == MeasureSpec.AT_MOST) {
        height = Math.min(finalHeight, height);
      } else if (heightMode == MeasureSpec.UNSPECIFIED) {
        height = finalHeight;
      } else {
        height = 0;
      }
    }
    measuredWidth = width;
    measuredHeight = height;
    setWidth(width);
    setHeight(height);
    // The solver callback is requested only when there is a child to position.
    needsSolverCallback = childCount > 0;
  }
}
