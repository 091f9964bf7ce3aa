/*
 * Application process states, each carrying the numeric value that a() returns.
 */
package app.core;

import app.core.ProtoEnum;

public enum ProcessState implements ProtoEnum {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);

    public final int value;

    private ProcessState(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
