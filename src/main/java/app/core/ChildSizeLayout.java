/*
 * Virtual layout that centers its first child and sizes itself to that child plus padding.
 */
package app.core;

import android.view.View.MeasureSpec;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.VirtualLayout;

public final class ChildSizeLayout extends VirtualLayout {
  @Override
  public final void addToSolver(LinearSystem constraintWidgetContainer, boolean z) {
    super.addToSolver(constraintWidgetContainer, z);
    // Only the first child is used. Its old constraints are dropped, and all four edges are tied
    // to this layout with 0.5 bias, which centers it.
    if (this.mWidgetsCount > 0) {
      ConstraintWidget child = this.mWidgets[0];
      child.resetAllConstraints();
      child.setVerticalBiasPercent(0.5f);
      child.setHorizontalBiasPercent(0.5f);
      child.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
      child.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
      child.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
      child.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
    }
  }

  @Override
  public final void measure(int widthMode, int width, int heightMode, int height) {
    int paddingWidth = getPaddingLeft() + getPaddingRight();
    int paddingHeight = getPaddingTop() + getPaddingBottom();
    if (mWidgetsCount > 0) {
      paddingWidth += mWidgets[0].getWidth();
      paddingHeight += mWidgets[0].getHeight();
    }
    // The wanted size is padding plus the first child's size, but never below the minimum. For
    // example, padding 8 and 8 with a 100-wide child gives 116.
    int finalWidth = Math.max(getMinWidth(), paddingWidth);
    int finalHeight = Math.max(getMinHeight(), paddingHeight);
    // EXACTLY keeps the given size, and AT_MOST caps the wanted size at it (116 with a limit of 80
    // gives 80). UNSPECIFIED takes the wanted size, and any other mode gives 0.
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
    setMeasure(width, height);
    setWidth(width);
    setHeight(height);
    // A solver callback is requested only when there is a child to place.
    needsCallbackFromSolver(mWidgetsCount > 0);
  }
}
