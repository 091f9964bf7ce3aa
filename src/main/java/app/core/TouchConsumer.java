/*
 * Touch listener that either passes every touch on (kind 0 returns false) or consumes every touch
 * (kind 1 returns true).
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public final int kind;

    public TouchConsumer() {
        this.kind = 1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    /**
     * The int argument is not read: this constructor always gives kind 0, while the no-argument
     * constructor gives kind 1.
     */
    public TouchConsumer(int i) {
        this.kind = 0;
    }
}
