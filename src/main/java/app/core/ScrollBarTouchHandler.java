/*
 * Drives fast scrolling from touches on a RecyclerViewScrollBar. A down event on the thumb records
 * where the finger sits within it. Move events start a drag once the finger is on the thumb, then
 * map the thumb's top to a fraction of its travel, scroll the list to the matching offset, move
 * the thumb and update the section indicator. Up or cancel resets the drag state, restores the
 * idle look and schedules the bar's hide task. The return value tells the caller whether the
 * gesture is being consumed.
 */
package app.core;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.RangesKt;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar;

public final class ScrollBarTouchHandler {
    /**
     * Distance from the finger to the thumb's top, so the thumb keeps its grip point instead of
     * jumping to the finger.
     */
    public float dragOffset;
    public int downY;
    public int lastY;
    public boolean dragging;
    public final RecyclerViewScrollBar scrollBar;
    /**
     * Set from the same argument as scrollBar, so both fields refer to one bar.
     */
    public final RecyclerViewScrollBar boundScrollBar;

    public ScrollBarTouchHandler(RecyclerViewScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        if (scrollBar == null) {
            Intrinsics.throwParameterIsNullNPE("scrollBar");
            throw null;
        }
        this.boundScrollBar = scrollBar;
    }

    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            Intrinsics.throwParameterIsNullNPE("ev");
            throw null;
        }
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        RecyclerViewScrollBar viewScrollBar = this.boundScrollBar;

        if (action != 0) {
            int indicatorPosition = 0;
            RecyclerViewScrollBar viewScrollBar1 = this.scrollBar;

            if (action != 1) {
                if (action == 2) {
                    this.lastY = y;

                    if (!this.dragging && this.isOnHandle(y)) {
                        this.dragging = true;
                        // A down at y 100 with the thumb top at 80 gives dragOffset 20; a first
                        // move to 110 adds 10, so thumbTop = 110 - 30 = 80 and the thumb stays
                        // put.
                        this.dragOffset = this.dragOffset + (float) (this.lastY - this.downY);
                        // The drag event is reported at most once per scrollbarPosition, tracked
                        // through ReportedEvents.keys.
                        String eventKey = "drag_handle" + viewScrollBar1.scrollbarPosition;
                        if (!ReportedEvents.contains(eventKey)) {
                            ReportedEvents.keys.put(eventKey, Boolean.TRUE);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "Click";
                            event.setAction("drag_handle");
                            event.setProperty(viewScrollBar1.scrollbarPosition, "position_source");
                            event.report();
                        }
                    }

                    if (this.dragging) {
                        // The thumb's travel is the bar height minus the thumb height: 1000 and
                        // 100 give 900. A finger at 500 with dragOffset 50 puts thumbTop at 450,
                        // which is clamped to 0..900 and gives a fraction of 0.5.
                        int range = viewScrollBar.getHeight() - viewScrollBar.getHandleThumb().getHeight();
                        int thumbTop = (int) (y - this.dragOffset);
                        if (range <= thumbTop) {
                            thumbTop = range;
                        }

                        float fraction = RangesKt.coerceAtMost(1.0F, (float) (thumbTop <= 0 ? 0 : thumbTop) / range);
                        LPButton button = viewScrollBar1.thumbButton;
                        if (button != null) {
                            button.setButtonState(32);
                        }

                        View view = viewScrollBar1.indicator;
                        // Visibility 8 is GONE and 0 is VISIBLE; the indicator is shown only when
                        // the list is scrollable.
                        if (view != null && view.getVisibility() == 8 && !viewScrollBar1.notScrollable) {
                            view.setVisibility(0);
                        }

                        view = viewScrollBar1.thumbContainer;
                        if (view != null) {
                            view.setPressed(true);
                        }

                        viewScrollBar1.getHandleThumb().setPressed(true);
                        view = viewScrollBar1.scrollUpView;
                        if (view != null) {
                            view.setVisibility(0);
                        }

                        view = viewScrollBar1.scrollDownView;
                        if (view != null) {
                            view.setVisibility(0);
                        }

                        // The pending hide task is cancelled so the bar stays visible while
                        // dragging; the release path posts it again.
                        viewScrollBar1.handler.removeCallbacks(viewScrollBar1.hideTask);
                        CloudMessageBuilder helper = viewScrollBar1.fastScrollHelper;
                        if (helper != null) {
                            ((ItemOffsetCalculator) helper.layoutState).updateVisibleSizes((RecyclerView) helper.target);
                            // The layout state's visible sizes are refreshed first, so
                            // computeScrollRange and computeOffset reflect the current items;
                            // targetOffset is that range scaled by fraction.
                            int targetOffset = (int) (helper.computeScrollRange() * fraction);
                            RecyclerView.LayoutManager layoutManager = ((RecyclerView) helper.target).getLayoutManager();
                            LinearLayoutManager linearManager;
                            if (layoutManager instanceof LinearLayoutManager) {
                                linearManager = (LinearLayoutManager) layoutManager;
                            } else {
                                linearManager = null;
                            }

                            if (linearManager != null) {
                                // Starts from the first visible item and its offset, then looks
                                // for the item whose span holds targetOffset. scrollOffset is that
                                // item's offset minus the target, so scrollToPositionWithOffset
                                // places the item's top that far from the list top.
                                int position = linearManager.findFirstVisibleItemPosition();
                                int offset = ((ItemOffsetCalculator) helper.layoutState).computeOffset(position, false);
                                int scrollOffset;
                                // Walk from the current item towards the item that holds the target offset.
                                if (position == 0 || offset == targetOffset) {
                                    scrollOffset = offset - targetOffset;
                                } else if (offset > targetOffset) {
                                    // The target is above: walk back to the nearest item that
                                    // starts at or before it; if none is found, the list scrolls
                                    // to the current item with offset 0.
                                    scrollOffset = 0;
                                    for (int index = position - 1; -1 < index; index--) {
                                        int itemOffset = ((ItemOffsetCalculator) helper.layoutState).computeOffset(index, false);
                                        if (itemOffset <= targetOffset) {
                                            scrollOffset = itemOffset - targetOffset;
                                            position = index;
                                            break;
                                        }
                                    }
                                } else {
                                    // The target is below: offset carries the previous item's
                                    // start, and the first item that reaches the target makes the
                                    // item before it the result. Offsets 100, 200, 300 starting
                                    // from position 1 with a target of 250 give position 2 and
                                    // scrollOffset -50. If no later item reaches the target, the
                                    // current item is used with offset 0.
                                    scrollOffset = 0;
                                    int size = ((ItemOffsetCalculator) helper.layoutState).sections.size();
                                    for (int index = position + 1; index < size; index++) {
                                        int itemOffset = ((ItemOffsetCalculator) helper.layoutState).computeOffset(index, false);
                                        if (itemOffset >= targetOffset) {
                                            position = index - 1;
                                            scrollOffset = offset - targetOffset;
                                            break;
                                        }
                                        offset = itemOffset;
                                    }
                                }

                                linearManager.scrollToPositionWithOffset(position, scrollOffset);
                            }

                            // The thumb is placed at the same fraction of its travel, on the
                            // helper's own scrollbar.
                            float thumbY = (((RecyclerViewScrollBar) helper.scrollBar).getHeight()
                                    - ((RecyclerViewScrollBar) helper.scrollBar).getHandleThumb().getHeight()) * fraction;
                            ((RecyclerViewScrollBar) helper.scrollBar).getHandleThumb().setY(thumbY);
                            SectionProvider provider = (SectionProvider) helper.transportName;
                            if (provider != null && provider.isSectionEnabled()) {
                                ((RecyclerViewScrollBar) helper.scrollBar).getHandleThumb().getLocationInWindow((int[]) helper.data);
                                RecyclerView.LayoutManager layoutManager1 = ((RecyclerView) helper.target).getLayoutManager();
                                LinearLayoutManager linearManager1;
                                if (layoutManager1 instanceof LinearLayoutManager) {
                                    linearManager1 = (LinearLayoutManager) layoutManager1;
                                } else {
                                    linearManager1 = null;
                                }

                                if (linearManager1 != null) {
                                    int first = linearManager1.findFirstVisibleItemPosition();
                                    int last = linearManager1.findLastVisibleItemPosition();
                                    if (first <= last) {
                                        // Find the item just above the thumb's top edge.
                                        indicatorPosition = first;
                                        // The first visible item whose window top is at or below
                                        // the thumb's top ends the walk, and the item before it,
                                        // but never one before first, is used. Items with no view
                                        // are skipped, and if none qualifies the last visible item
                                        // is used.
                                        while (true) {
                                            View itemView = linearManager1.findViewByPosition(indicatorPosition);
                                            if (itemView != null) {
                                                itemView.getLocationInWindow((int[]) helper.autoMetadata);
                                                if (((int[]) helper.autoMetadata)[1] >= ((int[]) helper.data)[1]) {
                                                    if (--indicatorPosition < first) {
                                                        indicatorPosition = first;
                                                    }
                                                    break;
                                                }
                                            }

                                            if (indicatorPosition == last) {
                                                break;
                                            }

                                            indicatorPosition++;
                                        }
                                    }
                                }

                                SectionProvider provider1 = (SectionProvider) helper.transportName;
                                // indicatorPosition stays 0 when there is no LinearLayoutManager
                                // or when first exceeds last.
                                String text = provider1 != null ? provider1.getSectionName(indicatorPosition) : null;
                                ((RecyclerViewScrollBar) helper.scrollBar).setIndicatorText(text);
                            } else {
                                ((RecyclerViewScrollBar) helper.scrollBar).setIndicatorText(null);
                            }
                        }
                    }

                    return this.dragging;
                }
                // Any other action leaves the state unchanged and reports whether a drag is in
                // progress.
                if (action != 3) {
                    return this.dragging;
                }
            }

            // Up (1) and cancel (3) both reach this point and reset the drag.
            this.dragOffset = 0.0F;
            this.lastY = 0;
            this.dragging = false;
            Handler handler = viewScrollBar1.handler;
            ActionRunnable2 hideRunnable = viewScrollBar1.hideTask;
            handler.removeCallbacks(hideRunnable);
            // Earlier postings are removed first, so only one hide task is pending, and it runs
            // after hideDelayMillis.
            viewScrollBar1.handler.postDelayed(hideRunnable, viewScrollBar1.hideDelayMillis);
            LPButton button = viewScrollBar1.thumbButton;
            if (button != null) {
                button.setButtonState(64);
            }

            View view = viewScrollBar1.indicator;
            // 8 is GONE; the scroll arrows become INVISIBLE (4) only if they are currently
            // VISIBLE.
            if (view != null && view.getVisibility() != 8) {
                view.setVisibility(8);
            }

            view = viewScrollBar1.thumbContainer;
            if (view != null) {
                view.setPressed(false);
            }

            viewScrollBar1.getHandleThumb().setPressed(false);
            view = viewScrollBar1.scrollUpView;
            if (view != null && view.getVisibility() == 0) {
                view.setVisibility(4);
            }

            view = viewScrollBar1.scrollDownView;
            if (view != null && view.getVisibility() == 0) {
                view.setVisibility(4);
            }
        } else {
            this.downY = y;
            if (this.isOnHandle(y)) {
                // The down event is consumed only when it lands on the thumb; the drag itself
                // starts on the first move.
                this.dragOffset = y - viewScrollBar.getHandleThumb().getY();
                return true;
            }
        }

        return this.dragging;
    }

    public final boolean isOnHandle(int y) {
        // The bounds are inclusive: a thumb at y 80 with height 40 matches 80 through 120.
        float position = y;
        RecyclerViewScrollBar viewScrollBar = this.boundScrollBar;
        return position >= viewScrollBar.getHandleThumb().getY() && position <= viewScrollBar.getHandleThumb().getY() + viewScrollBar.getHandleThumb().getHeight();
    }
}
