/*
 * A list view that draws a section index bar on top of its items and lets a touch or drag on that
 * bar jump the list to the matching section. setFastScrollEnabled creates the bar and attaches it
 * to the current adapter; setAdapter re-attaches it to each new one. onSizeChanged and the padding
 * setters keep the bar's bounds in step with the view, draw paints it after the list, and
 * onApplyTheme recolors it. Touches inside a visible bar are intercepted from child views and
 * handled in onTouchEvent, which moves the bar through its states and scrolls a
 * LinearLayoutManager. Touches the bar does not consume go to a gesture detector and then to the
 * normal list handling.
 */
package com.tordevio.larkplayer.module.base.widget.listview.indexable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.bratevia.base.R;

import app.core.MultiGestureListener;
import app.core.SectionIndexBar;
import app.core.ThemeAware;
import app.core.ThemeUtils;

import org.jetbrains.annotations.NotNull;

public class IndexableRecyclerView extends ReporterRecyclerView implements ThemeAware {

    /**
     * Null until fast scrolling is first enabled; nothing in this class sets it back to null, so
     * disabling only clears fastScrollEnabled.
     */
    public SectionIndexBar fastScroller;
    public GestureDetector gestureDetector;

    /**
     * Last size reported to onSizeChanged, 0 before the first layout pass; setFastScrollEnabled
     * and the padding setters reuse it to size the bar.
     */
    public int viewWidth;
    public int viewHeight;
    public boolean fastScrollEnabled;



    public IndexableRecyclerView(Context context) {
        this(context, null);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        fastScrollEnabled = false;
        fastScroller = null;
        gestureDetector = null;

        // Theme resolution only runs when the view is inflated with attributes, as from XML.
        if (attrs != null) {
            ThemeUtils.resolveThemeForMode(context, attrs);
        }

        // Fast scrolling is on unless the boolean resource marks a right-to-left layout. This runs
        // before any layout, so the bar first gets bounds from a 0 by 0 size, and onSizeChanged
        // corrects them later.
        setFastScrollEnabled(!context.getResources()
                .getBoolean(R.bool.is_right_to_left));
    }

    @Override
    @NotNull
    public View getView() {
        return this;
    }

    public void setFixedTheme(@Nullable Resources.Theme theme) {
    }

    @Override
    public final void draw(Canvas canvas) {
        // The list is drawn first so the bar is painted over its items.
        super.draw(canvas);

        if (fastScrollEnabled && fastScroller != null) {
            fastScroller.draw(canvas);
        }
    }

    @Override
    public final void onApplyTheme(Resources.Theme theme) {
        if (fastScroller != null) {
            fastScroller.bgColor = ThemeUtils.resolveThemeColor(theme,
                    R.attr.bg_opacity_90);
            fastScroller.weakTextColor = ThemeUtils.resolveThemeColor(theme,
                    R.attr.content_weak);
            fastScroller.indicatorColor = ThemeUtils.resolveThemeColor(theme,
                    R.attr.bg_overlay_top);
            fastScroller.mainTextColor = ThemeUtils.resolveThemeColor(theme,
                    R.attr.positive_main);
            invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true for a touch inside the visible bar takes the gesture away from the child
        // item views, so the bar's drag reaches onTouchEvent instead of an item's click handling.
        return (fastScrollEnabled && fastScroller != null && fastScroller.isVisible()
                && fastScroller.contains(event.getX(), event.getY()))
                || super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        viewWidth = width;
        viewHeight = height;

        if (fastScroller != null) {
            // The bar ends above the bottom padding; for example a height of 1200 with bottom
            // padding 100 gives the bar 1100.
            fastScroller.updateBounds(width, height - getPaddingBottom());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (fastScrollEnabled && fastScroller != null){
            final int action = event.getAction();
            RecyclerView recyclerView = fastScroller.recyclerView;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A drag starts only on a down inside the bar while its state is not 0; it
                    // then switches to state 2 and marks the drag as active for later moves.
                    if (fastScroller.state != 0 &&
                            fastScroller.contains(event.getX(), event.getY())) {
                        fastScroller.setState(2);
                        fastScroller.enabled = true;
                        fastScroller.selectedIndex = fastScroller.sectionAt(event.getY());

                        // The touch Y picks a section, the adapter's section indexer maps it to an
                        // item position, and offset 0 puts that item at the top; other layout
                        // managers get no scroll.
                        int selectedPosition = fastScroller.sectionIndexer
                                .getPositionForSection(fastScroller.selectedIndex);

                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) recyclerView.getLayoutManager())
                                    .scrollToPositionWithOffset(selectedPosition, 0);
                        }

                        handled = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves only scroll while a drag that began inside the bar is active.
                    if (fastScroller.enabled) {
                        fastScroller.selectedIndex = fastScroller.sectionAt(event.getY());
                        int selectedPosition = fastScroller.sectionIndexer
                                .getPositionForSection(fastScroller.selectedIndex);

                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) recyclerView.getLayoutManager())
                                    .scrollToPositionWithOffset(selectedPosition, 0);
                        }

                        handled = true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Up and cancel end the drag but leave handled false, so the event still
                    // reaches the gesture detector and the normal list handling.
                    if (fastScroller.enabled) {
                        fastScroller.enabled = false;
                        fastScroller.selectedIndex = -1;
                    }

                    if (fastScroller.state == 2) {
                        fastScroller.setState(3);
                    }
                    break;
                default:
                    break;
            }
        }

        if (!handled) {
            // The detector is created on the first touch the bar does not consume and reused after
            // that.
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(getContext(),
                        new MultiGestureListener(3, this));
            }

            gestureDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }

        // True consumes the event, so the list does not scroll by itself while the bar is being
        // dragged.
        return true;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);

        if (fastScroller != null) {
            // The bar follows each new adapter, including null.
            fastScroller.attach(adapter);
        }
    }

    public void setFastScrollEnabled(boolean useFastScroller) {
        fastScrollEnabled = useFastScroller;

        // Create fast scroller if it does not exist
        if (useFastScroller) {
            if (fastScroller == null) {
                fastScroller = new SectionIndexBar(getContext(), this);
                // Covers the case where setAdapter ran before the bar existed.
                if (getAdapter() != null){
                    fastScroller.attach(getAdapter());
                }
            }

            fastScroller.updateBounds(viewWidth, viewHeight - getPaddingBottom());
        } else {
            // Disabling keeps the bar object; a drag in progress (state 2) is moved on to state 3
            // so it does not stay active.
            if (fastScroller != null &&
                    fastScroller.state == 2) {
                fastScroller.setState(3);
            }
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);

        // The new bottom value is used directly; this relies on fastScroller being non-null
        // whenever fastScrollEnabled is true, which setFastScrollEnabled(true) ensures.
        if (fastScrollEnabled) {
            fastScroller.updateBounds(viewWidth, viewHeight - bottom);
        }
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        // Bottom padding is the same in both directions, so the bar's height is updated just as in
        // setPadding.
        if (fastScrollEnabled) {
            fastScroller.updateBounds(viewWidth, viewHeight - bottom);
        }
    }
}
