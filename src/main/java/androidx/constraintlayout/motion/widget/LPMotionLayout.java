/*
 * Wraps MotionLayout with three optional hooks held in public fields, each null until set.
 * onTouchEvent tracks whether a press stays within the touch slop and, on release, hands such a
 * press to onClick instead of the parent. getAnchorDpDt lets the parent fill the array before
 * passing it on. touchAnimateTo offers the current transition's id, position and velocity to the
 * hook before falling back to the parent.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.core.AnchorParams;
import app.core.MotionTransition;
import app.core.OneArgFunction;
import app.core.TripleCallback;

/**
 * The app's MotionLayout: reports taps that start no drag to onClick, hands the touch anchor's
 * derivatives to onGetAnchorDpDt, and lets onTouchAnimateTo take over the settle animation after
 * a drag (it returns true when it handled it). m1 is set while a transition that the player
 * started is running.
 */
public class LPMotionLayout extends MotionLayout {
    public boolean m1;
    public OneArgFunction onClick;
    public OneArgFunction onGetAnchorDpDt;
    public TripleCallback onTouchAnimateTo;
    /**
     * Position of the last ACTION_DOWN, which each ACTION_MOVE is measured against.
     */
    private float downX;
    private float downY;
    /**
     * True from a down until the pointer passes the slop, a cancel arrives or a click is reported.
     */
    private boolean maybeClick;

    public LPMotionLayout(Context context) {
        super(context);
    }

    public LPMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LPMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setOnClick(OneArgFunction onClick) {
        this.onClick = onClick;
    }

    public final void setOnGetAnchorDpDt(OneArgFunction onGetAnchorDpDt) {
        this.onGetAnchorDpDt = onGetAnchorDpDt;
    }

    public final void setOnTouchAnimateTo(TripleCallback onTouchAnimateTo) {
        this.onTouchAnimateTo = onTouchAnimateTo;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                this.maybeClick = true;
                break;
            case MotionEvent.ACTION_MOVE: {
                // The slop is in pixels, and either axis alone ends the click: with a slop of 8,
                // moving 9 px sideways and 0 px down cancels it.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - this.downX) > slop || Math.abs(event.getY() - this.downY) > slop) {
                    this.maybeClick = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A click returns true without calling super, so the parent sees the down and
                // moves but not this ACTION_UP. With onClick null, the release goes to the parent
                // as usual.
                if (this.maybeClick && this.onClick != null) {
                    this.maybeClick = false;
                    this.onClick.invoke(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.maybeClick = false;
                break;
            default:
                break;
        }
        // Every event except a reported click still reaches MotionLayout, so drags and swipes keep
        // working.
        return super.onTouchEvent(event);
    }

    @Override
    void getAnchorDpDt(int touchAnchorId, float pos, float locationX, float locationY, float[] anchorDpDt) {
        super.getAnchorDpDt(touchAnchorId, pos, locationX, locationY, anchorDpDt);
        // The callback is handed the array only after the parent has filled it.
        if (this.onGetAnchorDpDt != null) {
            this.onGetAnchorDpDt.invoke(new AnchorParams(touchAnchorId, anchorDpDt));
        }
    }

    @Override
    public void touchAnimateTo(int touchUpMode, float position, float currentVelocity) {
        // The hook is consulted only while a scene with a current transition exists, since the
        // transition id comes from it; touchUpMode is not passed to the hook.
        if (this.onTouchAnimateTo != null && this.mScene != null && this.mScene.mCurrentTransition != null) {
            MotionTransition transition = new MotionTransition(this.mScene.mCurrentTransition.getId());
            Object handled = this.onTouchAnimateTo.invoke(transition, position, currentVelocity);
            // Only Boolean.TRUE counts as handled. Null, false or any other result lets the parent
            // settle the transition.
            if (Boolean.TRUE.equals(handled)) {
                return;
            }
        }
        super.touchAnimateTo(touchUpMode, position, currentVelocity);
    }
}
