/*
 * One gesture listener for several widgets, where kind chooses both the target's type and the
 * behavior. Kind 0 is a debug view, on which a double tap copies its text. Kind 1 is a trending
 * recycler view. Kind 2 is a crop image view, which scrolls to pan. Kind 3 is an indexable list,
 * on which a fling wakes the fast scroller. Kind 4 is a popup video controller, on which a double
 * tap expands and a single tap posts handler messages. Gestures a kind does not handle fall to the
 * SimpleOnGestureListener defaults. The target is cast for each kind, so a kind and a target that
 * don't match throw ClassCastException.
 */
package app.core;

import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordevio.larkplayer.module.base.widget.BEDeBugView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;
import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView;

public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int kind;

    public final Object target;

    public MultiGestureListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // A null event is rejected with a parameter-null error.
                if (motionEvent != null) {
                    CharSequence text = null;
                    AppCompatTextView debugText = ((BEDeBugView) this.target).debugText;
                    if (debugText != null) {
                        text = debugText.getText();
                    }
                    // isEmpty treats a missing text view (null text) as empty, so nothing is
                    // copied and no toast is shown.
                    if (!TextUtils.isEmpty(text)) {
                        ActivityStarter.copyToClipboard(String.valueOf(text));
                        ToastUtils.postToast(0, "Copied to clipboard.", 0, 0);
                    }
                } else {
                    NullChecks.throwParameterIsNull("e");
                    throw null;
                }
                break;
            case 4:
                ((PopupVideoController) this.target).expandToFullScreen();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
        // After a copy the default result is still returned, so the double tap is not reported as
        // consumed; only kind 4 returns true.
        return super.onDoubleTap(motionEvent);
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 0:
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
            case 1:
                return super.onFling(motionEvent, motionEvent2, f, f2);
            case 2:
                return super.onFling(motionEvent, motionEvent2, f, f2);
            case 3:
                IndexableRecyclerView indexableRecyclerView = (IndexableRecyclerView) this.target;
                // Nothing changes unless fast scroll is enabled and a scroller exists.
                if (indexableRecyclerView.fastScrollEnabled) {
                    SectionIndexBar sectionIndexBar = indexableRecyclerView.fastScroller;
                    if (sectionIndexBar != null) {
                        // State 0 moves to 1, state 3 is set to 3 again, and any other state is
                        // left alone; the fling is then handed to the default handler.
                        if (sectionIndexBar.state == 0) {
                            sectionIndexBar.setState(1);
                        } else if (sectionIndexBar.state == 3) {
                            sectionIndexBar.setState(3);
                        }
                    }
                }
                return super.onFling(motionEvent, motionEvent2, f, f2);
            case 4:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 0:
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
            case 1:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
            case 2:
                if (motionEvent2 != null) {
                    CropImageView cropImageView = (CropImageView) this.target;
                    // GestureDetector passes the distance scrolled since the last event, which is
                    // positive when the finger moves left or up, so negating it makes the image
                    // follow the finger.
                    float dx = -f;
                    float dy = -f2;
                    // A zero movement skips setting the matrix, but the scroll is still reported
                    // as consumed.
                    if (dx != 0.0F || dy != 0.0F) {
                        Matrix matrix = cropImageView.imageMatrix;
                        matrix.postTranslate(dx, dy);
                        // The same matrix instance is modified in place and passed back so that
                        // the view applies it.
                        cropImageView.setImageMatrix(matrix);
                    }
                    return true;
                }
                NullChecks.throwParameterIsNull("e2");
                throw null;
            case 3:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
            case 4:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        boolean z;
        switch (this.kind) {
            case 0:
            default:
                return super.onSingleTapConfirmed(motionEvent);
            case 1:
                return super.onSingleTapConfirmed(motionEvent);
            case 2:
                return super.onSingleTapConfirmed(motionEvent);
            case 3:
                return super.onSingleTapConfirmed(motionEvent);
            case 4:
                PopupVideoController popupVideoController = (PopupVideoController) this.target;
                // A visibility other than 0 (View.VISIBLE) means the button is not shown. Message
                // 0 is then sent at once and message 1 3000 ms later, and the tap counts as
                // handled; while the button is visible it does not.
                if (popupVideoController.playPauseButton.getVisibility() != 0) {
                    popupVideoController.handler.sendEmptyMessage(0);
                    popupVideoController.handler.sendEmptyMessageDelayed(1, 3000);
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return super.onSingleTapUp(motionEvent);
            case 1:
                if (motionEvent != null) {
                    TrendingHorizontalRecyclerView trendingHorizontalRecyclerView = (TrendingHorizontalRecyclerView) this.target;
                    // These lines only read a static value and null-check the view; the tap is
                    // then passed to the default handler.
                    int i = TrendingHorizontalRecyclerView.INITIAL_STATE;
                    trendingHorizontalRecyclerView.getClass();
                    return super.onSingleTapUp(motionEvent);
                }
                NullChecks.throwParameterIsNull("e");
                throw null;
            case 2:
                return super.onSingleTapUp(motionEvent);
            case 3:
                return super.onSingleTapUp(motionEvent);
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
