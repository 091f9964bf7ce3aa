/*
 * Keeps a view that a Visibility transition shows in a host's overlay in step with that
 * transition. Pausing removes it from the overlay; resuming puts it back if it has no parent and
 * otherwise cancels the whole transition; ending removes it for good and detaches this listener.
 */
package app.core;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.Visibility;

import java.util.ArrayList;

public final class VisibilityOverlayListener extends TransitionListenerAdapter {
  public final Visibility visibility;
  public final ViewGroup overlayHost;
  public final View overlayView;
  public final View transitionView;

  public VisibilityOverlayListener(Visibility visibility, ViewGroup overlayHost, View overlayView,
      View transitionView) {
    this.visibility = visibility;
    this.overlayHost = overlayHost;
    this.overlayView = overlayView;
    this.transitionView = transitionView;
  }

  @Override
  public final void onTransitionPause(Transition pausedTransition) {
    overlayHost.getOverlay().remove(overlayView);
  }

  @Override
  public final void onTransitionResume(Transition resumedTransition) {
    if (overlayView.getParent() == null) {
      overlayHost.getOverlay().add(overlayView);
    } else {
      // cancel the running animators, then notify a copy of the listeners
      Transition transition = visibility;
      ArrayList animators = TransitionAccess.getCurrentAnimators(transition);
      // Walking backwards keeps the loop valid if cancelling an animator removes it from the list.
      for (int i = animators.size() - 1; i >= 0; i--) {
        ((Animator) animators.get(i)).cancel();
      }
      ArrayList listeners = TransitionAccess.getListeners(transition);
      if (listeners != null && listeners.size() > 0) {
        // Listeners see a copy, so one that removes itself during onTransitionCancel does not
        // disturb the loop.
        ArrayList listenersCopy = (ArrayList) TransitionAccess.getListeners(transition).clone();
        int size = listenersCopy.size();
        for (int i = 0; i < size; i++) {
          ((Transition.TransitionListener) listenersCopy.get(i)).onTransitionCancel(transition);
        }
      }
    }
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    // Clears transitionView's save_overlay_view tag before the overlay view leaves the overlay and
    // the listener is detached.
    transitionView.setTag(R.id.save_overlay_view, null);
    overlayHost.getOverlay().remove(overlayView);
    transition.removeListener(this);
  }
}
