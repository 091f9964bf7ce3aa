/*
 * A BaseState built with 2 and with its shimmer colors enabled. copy returns this same instance,
 * so every copy shares that state.
 */
package app.core;

public final class PlayQueueState extends BaseState {
    public PlayQueueState() {
        super(2);
        ((ShimmerColors) this.value).enabled = true;
    }

    @Override
    public final BaseState copy() {
        return this;
    }
}
