package app.core;

import app.core.id0;

public abstract class SpscQueueBase extends id0 {

    /**
     * Read once at class load from a system property; defaults to 4096.
     */
    public static final Integer MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public SpscQueueBase(int i) {
        super(i);
    }
}
