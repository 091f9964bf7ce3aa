/*
 * On animation start, empties one of the host controller's two containers and moves the host's
 * task content view into it: variant 0 uses widthView, any other variant uses heightView. The
 * width and height fields are passed to addView as the child's layout width and height. The view
 * is then offset left by the width, so it begins one full width to the left of its laid-out
 * position. The task is released before its content view is read, and if the task or its view is
 * null the container is only cleared.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final int height;
    public final OptionPanelController host;
    public final int width;
    public final int variant;

    public AnimationStartListener(OptionPanelController handler, int viewId, int numerator, int animIndex) {
        super();
        this.variant = animIndex;
        this.host = handler;
        this.width = viewId;
        this.height = numerator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (variant) {
            case 0: {
                int viewId = this.width;
                int numerator = this.height;
                OptionPanelController h = this.host;
                // Clearing first leaves the content view as the container's only child.
                h.widthView.removeAllViews();

                ActivityComponent component = h.task;
                if (component != null) {
                    component.release();
                }

                BasePopup taskHolder = h.task;
                if (taskHolder != null) {
                    View view = taskHolder.contentView;
                    if (view != null) {
                        h.widthView.addView(view, viewId, numerator);
                        // Example: with width 300 the view's translationX becomes -300.
                        view.setTranslationX(-(float) viewId);
                    }
                }
                break;
            }
            default: {
                int viewId = this.width;
                int numerator = this.height;
                OptionPanelController h = this.host;
                h.heightView.removeAllViews();

                ActivityComponent activityComponent = h.task;
                if (activityComponent != null) {
                    activityComponent.release();
                }

                BasePopup taskHolder3 = h.task;
                if (taskHolder3 != null) {
                    View view2 = taskHolder3.contentView;
                    if (view2 != null) {
                        h.heightView.addView(view2, viewId, numerator);
                        view2.setTranslationX(-(float) viewId);
                    }
                }
                break;
            }
        }
    }
}
