/*
 * A Runnable whose run acts on target with the stored int value, chosen by kind. Kind 0
 * smooth-scrolls a RecyclerView to that position. Kind 1 calls applyCoverVisibility on an
 * AudioCarouselController with the value and true. Kind 2 passes the value to an IndexHandler. Any
 * other kind updates a NavigationBarItemView's active-indicator layout with the value. The target
 * must have the type its kind casts to, or run throws ClassCastException.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarItemViewAccess;

public final class KindRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Not final; the AudioCarouselController constructor leaves it at 0.
     */
    public int value;

    /**
     * The value comes first and the kind second, so new KindRunnable(5, 2, handler) makes run call
     * handler.handle(5).
     */
    public KindRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((RecyclerView) obj).smoothScrollToPosition(this.value);
                return;
            case 1:
                AudioCarouselController.applyCoverVisibility((AudioCarouselController) obj, this.value, true);
                return;
            case 2:
                ((IndexHandler) obj).handle(this.value);
                return;
            default:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) obj;
                int i2 = this.value;
                int[] iArr = NavigationBarItemViewAccess.getCheckedStateSet();
                NavigationBarItemViewAccess.updateActiveIndicatorLayoutParams(navigationBarItemView, i2);
                return;
        }
    }

    /**
     * Sets kind 1 and leaves value at 0, so run calls applyCoverVisibility(controller, 0, true).
     */
    public KindRunnable(AudioCarouselController audioListener) {
        this.kind = 1;
        this.target = audioListener;
    }

    public KindRunnable(RecyclerView recyclerView, int i) {
        this.kind = 0;
        this.value = i;
        this.target = recyclerView;
    }
}
