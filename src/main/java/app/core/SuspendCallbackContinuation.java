/*
 * Continuation for ActivityTask.run: resuming stores the result, sets the top bit of label and
 * calls run again with the owner, null and this object.
 */
package app.core;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import app.core.SuspendCallContinuation;

public final class SuspendCallbackContinuation extends SuspendCallContinuation {
    public int label;
    public final ActivityTask owner;
    public Activity activity;
    public ActivityTask helper;
    public Object result;

    public SuspendCallbackContinuation(ActivityTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return ActivityTask.run(this.owner, null, this);
    }
}
