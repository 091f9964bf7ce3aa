/*
 * Shows a fragment's view inside a CommonPopupView placed on the activity's decor view instead of
 * in a layout container. onCreate inflates the popup once and gives it the activity,
 * onActivityCreated moves the fragment's view into it, onStart attaches the popup to the decor
 * view, and onStop slides it out and marks it hidden before onDestroyView detaches it. The
 * fragment is handed to the popup as its dismiss and show listener only between onStart and
 * onStop.
 */
package com.tordevio.larkplayer.feature.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.EaseOutQuintInterpolator;
import app.core.PopupHost;
import app.core.PopupShowListener;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class PopupFragment extends Fragment implements PopupHost,
        PopupShowListener {
  public boolean detached;
  public boolean viewDestroyed;
  public final boolean cancelable = true;
  public int defaultValue = -1;
  public CommonPopupView popupView;

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    detached = false;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (popupView == null) {
      Activity activity = getActivity();
      EaseOutQuintInterpolator interpolator = CommonPopupView.scrollInterpolator;
      int layoutId = R.layout.p4_common_popup_view;
      CommonPopupView view =
          (CommonPopupView) LayoutInflater.from(activity).inflate(layoutId, null);
      // The activity has to be on the popup before setContentView runs in onActivityCreated, which
      // uses it for the navigation bar height.
      view.activity = activity;
      Rect rect = new Rect();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
      popupView = view;
    }
  }

  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    View contentView = getView();
    if (contentView != null) {
      // A view that already has a parent means the fragment was added to a container, and it
      // cannot also be moved into the popup.
      if (contentView.getParent() != null) {
        throw new IllegalStateException(
            "PopupFragment can not be attached to a container view");
      }
      if (popupView != null) {
        popupView.setContentView(contentView);
      }
    }
    if (popupView != null) {
      popupView.setCancelable(cancelable);
    }
  }

  @Override public final void onStart() {
    super.onStart();
    Activity activity = getActivity();
    if (popupView == null || activity == null || activity.isFinishing()) {
      return;
    }
    viewDestroyed = false;
    popupView.setOnDismissListener(this);
    popupView.setOnShowListener(this);
    CommonPopupView view = popupView;
    // Android rejects adding a view that already has a parent, so any earlier parent is cleared
    // first.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    ((ViewGroup) view.activity.getWindow().getDecorView()).addView(view);
    // Starting fully transparent lets the background fade in as onMeasure's opening animation
    // moves the content up.
    view.background.setAlpha(0.0F);
    view.hidden = false;
  }

  @Override public final void onStop() {
    super.onStop();
    if (popupView != null) {
      popupView.setOnDismissListener(null);
      popupView.setOnShowListener(null);
    }
    if (popupView != null) {
      // With velocity 0 the hide animation takes 600 ms; hidden then blocks touches and keeps
      // onMeasure from starting the opening animation again.
      popupView.smoothScrollContentTo(-popupView.getMeasuredHeight(), 0);
      popupView.hidden = true;
    }
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
    if (popupView != null) {
      viewDestroyed = true;
      // The popup leaves the decor view but is kept, since onCreate does not run again when the
      // fragment returns from the back stack.
      if (popupView.getParent() != null) {
        ((ViewGroup) popupView.getParent()).removeView(popupView);
      }
    }
  }

  @Override public final void onDetach() {
    super.onDetach();
    if (!detached) {
      detached = true;
    }
  }
}
