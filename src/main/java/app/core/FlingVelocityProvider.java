/*
 * Supplies one of the ViewConfiguration's scaled fling velocities as a boxed Integer on each get
 * call. The kind value given to the constructor fixes which velocity it returns.
 */
package app.core;

import android.view.ViewConfiguration;

public final class FlingVelocityProvider implements ObjectSupplier {
    public final int kind;
    public final ViewConfiguration configuration;

    public FlingVelocityProvider(ViewConfiguration viewConfiguration, int i) {
        this.kind = i;
        this.configuration = viewConfiguration;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ViewConfiguration viewConfiguration = this.configuration;
        // Kind 0 selects the minimum velocity, and every other value, negatives included, selects
        // the maximum.
        switch (i) {
            case 0:
                return viewConfiguration.getScaledMinimumFlingVelocity();
            default:
                return viewConfiguration.getScaledMaximumFlingVelocity();
        }
    }
}
