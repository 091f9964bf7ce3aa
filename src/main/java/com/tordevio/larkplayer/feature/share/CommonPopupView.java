/*
 * A bottom sheet that slides content up inside an activity's window and lets the user drag or
 * fling it back down. The content lives in the container, which is scrolled with negative scrollY
 * values: -getMeasuredHeight() puts it fully below the view and -expandedOffset shows it fully,
 * while setContentOffset also fades the background between the two. onMeasure derives
 * contentHeight and expandedOffset and starts the opening animation; onInterceptTouchEvent decides
 * when a vertical drag takes over from children, onTouchEvent moves the content and settles it on
 * release, and computeScroll steps the Scroller. activity should be set before setContentView,
 * which passes it to AppHelper2 for the navigation bar height, and a content view must exist
 * before the first measure, which reads its layout params.
 */
package com.tordevio.larkplayer.feature.share;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;


import app.core.AppHelper2;
import app.core.AppUtils3;
import app.core.UpdateTask;
import app.core.EaseOutQuintInterpolator;
import app.core.KeyEventListener;
import app.core.PopupClickListener;
import app.core.PopupHost;
import app.core.PopupShowListener;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class CommonPopupView extends FrameLayout{
  public Activity activity;
  public View contentView;
  public View background;
  public FrameLayout container;
  /**
   * Measured height of the content view, refreshed in each onMeasure.
   */
  public int contentHeight;
  /** 最小顶部空白高度 */
  public final int minTopOffset;
  public float downX = 0;
  /** 上次触摸位置 */
  public float lastY;
  public float downY = 0;
  /**
   * getMeasuredHeight() minus contentHeight, the gap above fully shown content; e.g. a 2000 px
   * view with 800 px content gives 1200, so shown is scrollY -1200 and hidden is -2000.
   */
  public int expandedOffset;
  /**
   * Cleared when a move is more horizontal than vertical, so the rest of that gesture stays with
   * the children until the next down, up or cancel.
   */
  public boolean touchTracking;
  /**
   * True once this view has taken the gesture; onTouchEvent ignores every event while it is false.
   */
  public boolean intercepting;
  public boolean dragEnabled = true;

  public static final EaseOutQuintInterpolator scrollInterpolator =
      new EaseOutQuintInterpolator();

  public final Scroller scroller = new Scroller(getContext(), scrollInterpolator);
  /** 计算滑动速度 */
  public VelocityTracker velocityTracker;

  /** 最大滑动速度 */
  public final int maxFlingVelocity;

  /** 是否拖动中 */
  public boolean dragging;
  public boolean cancelable = true;

  public PopupHost dismissListener;
  //设置整个PopUpWindow显示是否可以被滑动所驱动。
  public boolean hidden = false;

  public CommonPopupView(Context context) {
    super(context);
    minTopOffset =
        getContext().getResources().getDimensionPixelOffset(R.dimen.common_popup_view_min_top_offset);
    maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
    //允许拖动
    if (!AppUtils3.isSdkAtLeast(14)) {
      // When AppUtils3.isSdkAtLeast(14) is false dragging is off, and onMeasure then always
      // reserves minTopOffset as the content's bottom margin.
      dragEnabled = false;
    }
  }

  public CommonPopupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    minTopOffset =
        getContext().getResources().getDimensionPixelOffset(R.dimen.common_popup_view_min_top_offset);
    maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
    if (!AppUtils3.isSdkAtLeast(14)) {
      dragEnabled = false;
    }
  }

  public CommonPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    minTopOffset =
        getContext().getResources().getDimensionPixelOffset(R.dimen.common_popup_view_min_top_offset);
    maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
    if (!AppUtils3.isSdkAtLeast(14)) {
      dragEnabled = false;
    }
  }

  /**
   * Hit-tests children from the topmost down, translating x and y into each child's coordinates
   * including the parent's scroll, and reports whether any view under the point can scroll against
   * the finger: for a downward move (dy > 0) canScrollVertically(-dy) asks whether it can still
   * scroll up. checkV is false on the root call, so this view itself is not tested.
   */
  public static boolean canChildScroll(View v, boolean checkV, int dy, int x, int y) {
    if (v instanceof ViewGroup) {
      final ViewGroup group = (ViewGroup) v;
      final int scrollX = v.getScrollX();
      final int scrollY = v.getScrollY();
      final int count = group.getChildCount();
      // Count backwards - let topmost views consume scroll distance first.
      for (int i = count - 1; i >= 0; i--) {
        View child = group.getChildAt(i);
        if (x + scrollX >= child.getLeft()
            && x + scrollX < child.getRight()
            && y + scrollY >= child.getTop()
            && y + scrollY < child.getBottom()) {
          if (canChildScroll(child, true, dy, x + scrollX - child.getLeft()
              , y + scrollY - child.getTop())) {
            return true;
          }
        }
      }
    }

    return checkV && v.canScrollVertically(-dy);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    container = (FrameLayout) findViewById(R.id.container);
    background = (View) findViewById(R.id.background);
    container.setOnClickListener(new PopupClickListener(4, this));

    // Focus in touch mode lets the key listener receive key events; onVisibilityChanged requests
    // focus again each time the view becomes visible.
    setFocusableInTouchMode(true);
    requestFocus();
    setOnKeyListener(
        new KeyEventListener(1, this));
  }

  public void setContentView(View contentView, FrameLayout.LayoutParams params) {
    if (params == null) {
      params = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT);
    }
    // Bottom padding grows by the navigation bar height so the end of the content sits above that
    // bar.
    int navigationBarHeight = AppHelper2.getNavigationBarHeight(activity);
    if (navigationBarHeight > 0) {
      contentView.setPadding(contentView.getPaddingLeft(),
          contentView.getPaddingTop(),
          contentView.getPaddingRight(),
          contentView.getPaddingBottom() + navigationBarHeight);
    }
    // A previous content view is removed first, so this method leaves at most one content view in
    // the container.
    if (this.contentView != null) {
      container.removeView(this.contentView);
    }
    this.contentView = contentView;
    contentView.setBackgroundColor(getResources().getColor(com.bratevia.base.R.color.pure_white));
    contentView.setClickable(true);
    container.addView(contentView, params);
  }

  public void setContentView(View contentView) {
    FrameLayout.LayoutParams params =
        contentView.getLayoutParams() instanceof FrameLayout.LayoutParams
            ? (FrameLayout.LayoutParams) contentView.getLayoutParams() : null;
    setContentView(contentView, params);
  }

  public void setOnDismissListener(PopupHost dismissListener) {
    this.dismissListener = dismissListener;
  }

  public void setOnShowListener(PopupShowListener showListener) {
  }

  /**
   * Sets whether this popup view is cancelable.
   * <p>
   * By default, the popup view is cancelable.
   */
  public void setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
  }

  /**
   * Sets whether the content view is draggable.
   * <p>
   * By default the content view is draggable.
   */
  public void setDragEnable(boolean dragEnable) {
    this.dragEnabled = dragEnable;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!dragEnabled) {
      return false;
    }
    if(hidden) {
      return false;
    }
    if (ev.getY() < -container.getScrollY()) {
      // Motion event is above container top.
      return false;
    }

    if (dragging) {
      return true;
    }

    int action = ev.getAction() & MotionEvent.ACTION_MASK;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = lastY = ev.getY();
        touchTracking = true;
        intercepting = false;
        // A down during a running settle animation stops it where it is and takes the gesture at
        // once, so the sheet can be caught mid-flight.
        if (!scroller.isFinished()) {
          scroller.forceFinished(true);
          dragging = true;
          intercepting = true;
          ViewParent parent = getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (!touchTracking) {
          return false;
        }
        if (intercepting) {
          return true;
        }
        float curX = ev.getX();
        float curY = ev.getY();
        float dy = curY - lastY;
        float dya=curY-downY;
        float dx = curX - downX;

        lastY = curY;

        // Moves under 10 px from the down point are not yet a drag, so taps still reach children.
        if (Math.abs(dya) < 10) {
          return false;
        }
        //根据角度判断是否是我们想要的滑动
        if (Math.abs(dya) < Math.abs(dx)) {
          touchTracking = false;
          intercepting = false;
          return false;
        }

        // When a child under the finger can still scroll in this direction, the child keeps the
        // gesture; only otherwise does the sheet start dragging and stop the parent from
        // intercepting.
        if (dy != 0 && (canChildScroll(this, false, (int) dy, (int) curX, (int) curY))) {
          return false;
        }
        //开始了真正的Drag
        dragging = true;
        intercepting = true;
        ViewParent parent = getParent();
        if (parent != null) {
          parent.requestDisallowInterceptTouchEvent(true);
        }
        break;

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        dragging = false;
        touchTracking = true;
        //拖动复位。
        intercepting = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
    }
    // The tracker is fed from the down onward, so the release velocity includes moves seen before
    // the drag began.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(ev);

    return dragging;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (!intercepting) {
      return false;
    }
    if(hidden) {
      return false;
    }
    //靠Intercept和Drag复位完整的Drag最直接
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        event.getX();
        lastY = event.getY();
        scroller.forceFinished(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        //更改是否拖动中Flag
        dragging = true;
        int dy = (int) (event.getY() - lastY);
        //下拉边界或者还在滑动末到边界则直接点击事件。
        if (dy > 0 || container.getScrollY() < (contentHeight - getMeasuredHeight())) {
          // The new offset is scrollY minus the finger movement; it is clamped at contentHeight -
          // getMeasuredHeight(), which equals -expandedOffset, and reaching -getMeasuredHeight()
          // posts the UpdateTask instead of moving.
          int scrollY = container.getScrollY() - dy;

          if (scrollY >= contentHeight - getMeasuredHeight()) {
            setContentOffset(contentHeight - getMeasuredHeight());
          } else if (scrollY <= -getMeasuredHeight()) {
            //关闭
            postDelayed(new UpdateTask(15, this), 50);
          } else {
            setContentOffset(scrollY);
          }

          event.getX();
          lastY = event.getY();
          return true;
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        lastY = 0;
        boolean handled = false;
        if (dragging) {
          // Velocity is in pixels per second, capped at the system's maximum fling velocity.
          velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
          int yVelocity = (int) velocityTracker.getYVelocity();
          // An upward fling of at least 100 px/s opens fully and a downward one hides; a slower
          // release below the shown position hides once past 20% of the travel, e.g. with a 2000
          // px view and expandedOffset 1200 the limit is -1360, so scrollY -1400 hides and -1300
          // returns to -1200.
          if (yVelocity <= -100) {
            smoothScrollContentTo(
                Math.max(contentHeight - getMeasuredHeight(), -expandedOffset),
                yVelocity);
          } else if (yVelocity >= 100) {
            smoothScrollContentTo(-getMeasuredHeight(), yVelocity);
          } else {
            if (container.getScrollY() < -expandedOffset) {
              if (container.getScrollY()
                  < -(expandedOffset + 0.2f * (getMeasuredHeight() - expandedOffset))) {
                smoothScrollContentTo(-getMeasuredHeight(), yVelocity);
              } else {
                smoothScrollContentTo(-expandedOffset, yVelocity);
              }
            }
          }
          dragging = false;
          handled = true;
        }
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        return handled;
    }
    return false;
  }

  @Override
  public final void computeScroll() {
    // Each frame applies the Scroller's position and asks for another frame; when idle and resting
    // at -getMeasuredHeight(), the same UpdateTask that a drag past the bottom uses is posted
    // after 50 ms.
    if (!scroller.isFinished() && scroller.computeScrollOffset()) {
      setContentOffset(scroller.getCurrY());
      ViewCompat.postInvalidateOnAnimation(this);
    } else {
      if (container.getScrollY() == -getMeasuredHeight()) {
        postDelayed(new UpdateTask(15, this), 50);
      }
    }
  }

  public final void setContentOffset(int position) {
    container.scrollTo(0, position);

    // Alpha is 1 at -expandedOffset and 0 at -getMeasuredHeight(), linear in between; with height
    // 2000 and expandedOffset 1200, position -1600 gives 0.5.
    float ratio = 1 - (-position - expandedOffset) / ((float) (getMeasuredHeight() - expandedOffset));
    background.setAlpha(ratio);
  }

  /** scroll content to */
  public final void smoothScrollContentTo(int finalPos, int velocity) {
    int currentTop = container.getScrollY();
    int delta = finalPos - currentTop;
    if (delta == 0) {
      return;
    }
    // Duration is four times the time the distance takes at the given speed, capped at 600 ms, and
    // zero velocity uses 600 ms; e.g. delta 800 at 8000 px/s gives 4 × 100 = 400 ms, while at 4000
    // px/s the 800 ms result is capped to 600.
    int duration = 0;
    int maxDuration = 600;
    if (velocity != 0) {
      duration = 4 * Math.round(1000 * Math.abs((float) delta / velocity));
    }
    duration = velocity != 0 ? Math.min(duration, maxDuration) : maxDuration;
    scroller.startScroll(0, container.getScrollY(), 0, delta, duration);
    ViewCompat.postInvalidateOnAnimation(this);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //重新measure
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) contentView.getLayoutParams();
    // contentView must already be set, since its layout params are read and changed here before
    // the measure pass.
    if (!dragEnabled) {
      params.bottomMargin = minTopOffset;
    } else {
      //设置了最小空白区，我们减少View的height就减少了上面的空白区，为了统一空白区处理，bottomMargin 保持上面的空白区来顶住我们的内容高度
      if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
        params.bottomMargin = minTopOffset;
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    contentHeight = contentView.getMeasuredHeight();
    // A content view that measured to zero height leaves the offsets unchanged and starts no
    // animation.
    if (contentHeight == 0) {
      return;
    }
    expandedOffset = getMeasuredHeight() - contentHeight;

    // While the container is still at 0, as on the first measure, it jumps to fully hidden and
    // then animates up to -expandedOffset over 600 ms; later measures while not hidden aim at the
    // shown position again, and if it is already there the zero delta starts nothing.
    if (container.getScrollY() == 0) {
      setContentOffset(-getMeasuredHeight());
    }
    if (!hidden) {
      smoothScrollContentTo(-expandedOffset, 0);
    }
  }

  @Override
  public final void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (visibility == View.VISIBLE) {
      requestFocus();
    }
  }
}
