/*
 * Tracks one touch gesture in a few flags. A down event resets the flags, records the down point
 * and schedules longPressRunnable on the main looper after the system long-press timeout. Moves
 * beyond the touch slop clear isClickPending. An up or cancel event removes the pending callbacks,
 * and if isLongPressed is set, casts actionListener to IndexedSource so its index picks the cancel
 * variant. This method only ever sets isLongPressed and isDisabled to false, and does so on a down
 * event.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

/**
 * Tells a tap from a long press. A tap runs performClick. Ending a long press cancels the scheduler that its action names.
 */
public final class LongPressTouchListener implements View.OnTouchListener {
    /**
     * True from a down event until the pointer moves more than touchSlop from the down point; an
     * up event while it is still true counts as a tap.
     */
    public boolean isClickPending;
    public boolean isLongPressed;
    public boolean isDisabled;
    /**
     * Down point in view coordinates, against which each move is tested.
     */
    public float downX;
    public float downY;
    public EmptyMarker7 actionListener;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One instance is reused for every gesture; the up and cancel paths remove it along with
     * anything else on mainHandler.
     */
    public final ActionRunnable2 longPressRunnable = new ActionRunnable2(26, this);

    public final int touchSlop;

    public LongPressTouchListener() {
        // Slop is read from the application context, so it is in pixels for that context's
        // display.
        this.touchSlop = ViewConfiguration.get(LarkPlayerApplication.appContext).getScaledTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null event gives a null action, which matches no branch and returns false.
        Integer eventAction = event != null ? Integer.valueOf(event.getAction()) : null;
        if (eventAction != null && eventAction.intValue() == 0) {
            isClickPending = true;
            isLongPressed = false;
            isDisabled = false;
            long longPressTimeout = ViewConfiguration.getLongPressTimeout();
            mainHandler.postDelayed(longPressRunnable, longPressTimeout);
            downX = event.getX();
            downY = event.getY();
        } else if (eventAction == null || eventAction.intValue() != 2) {
            if (eventAction != null && eventAction.intValue() == 3) {
                // While disabled, a cancel only un-presses the view and consumes the event,
                // returning before the callbacks are removed.
                if (isDisabled) {
                    if (v != null) {
                        v.setPressed(false);
                    }
                    return true;
                }
                // Clears everything on mainHandler, where this class posts only longPressRunnable,
                // so a cancel before the timeout stops the long press from firing.
                mainHandler.removeCallbacksAndMessages(null);
                // A release that ends a long press calls cancel(1, false) for type 0 and
                // cancel(1, true) for any other type.
                if (isLongPressed) {
                    EmptyMarker7 callback = actionListener;
                    if (callback != null) {
                        IndexedSource source = (IndexedSource) callback;
                        int type = source.index;
                        DelayedTaskScheduler target = source.source;
                        switch (type) {
                            case 0:
                                target.cancel(1, false);
                                break;
                            default:
                                target.cancel(1, true);
                                break;
                        }
                    }
                }
            } else if (eventAction != null && eventAction.intValue() == 1) {
                if (isDisabled) {
                    if (v != null) {
                        v.setPressed(false);
                    }
                    return true;
                }
                mainHandler.removeCallbacksAndMessages(null);
                // A long press wins over a tap: the view is un-pressed and the event consumed
                // without performClick.
                if (isLongPressed) {
                    EmptyMarker7 callback = actionListener;
                    if (callback != null) {
                        IndexedSource source = (IndexedSource) callback;
                        int type = source.index;
                        DelayedTaskScheduler target = source.source;
                        switch (type) {
                            case 0:
                                target.cancel(1, false);
                                break;
                            default:
                                target.cancel(1, true);
                                break;
                        }
                    }
                    if (v != null) {
                        v.setPressed(false);
                    }
                    return true;
                }
                // Counts as a tap only if the pointer never left the slop; otherwise the up event
                // falls through and returns false.
                if (isClickPending) {
                    if (v != null) {
                        v.performClick();
                    }
                    if (v != null) {
                        v.setPressed(false);
                    }
                    return true;
                }
            }
        } else if (v != null) {
            // Each move while disabled un-presses the view and repeats the long-press cancel, so
            // cancel can run several times in one gesture.
            if (isDisabled) {
                v.setPressed(false);
                if (isLongPressed) {
                    EmptyMarker7 callback = actionListener;
                    if (callback != null) {
                        IndexedSource source = (IndexedSource) callback;
                        int type = source.index;
                        DelayedTaskScheduler target = source.source;
                        switch (type) {
                            case 0:
                                target.cancel(1, false);
                                break;
                            default:
                                target.cancel(1, true);
                                break;
                        }
                    }
                }
                return true;
            }
            float dx = Math.abs(downX - event.getX());
            float slop = touchSlop;
            // Slop is tested on each axis, not as a distance: with a slop of 8 px, a move of 6 px
            // in x and 6 px in y (about 8.5 px away) keeps the tap pending.
            if (dx > slop || Math.abs(downY - event.getY()) > slop) {
                isClickPending = false;
            }
        }
        return false;
    }
}
