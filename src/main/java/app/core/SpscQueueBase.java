/*
 * Circular-array queue base whose lookahead step comes from the jctools.spsc.max.lookahead.step
 * property, default 4096.
 */
package app.core;

import app.core.CircularArrayQueue;

public abstract class SpscQueueBase extends CircularArrayQueue {

    public static final Integer MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public SpscQueueBase(int i) {
        super(i);
    }
}
