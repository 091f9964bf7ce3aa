/*
 * Holds a task's cancelled and done flags, its result and a list of callbacks, with no logic of
 * its own.
 */
package app.core;

import java.util.ArrayList;

public final class TaskState2 {
    public boolean isCancelled;
    public boolean isDone;
    public final ArrayList callbacks = new ArrayList();
    public Object result;
}
