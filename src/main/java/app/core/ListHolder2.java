/*
 * Holds a list, a coroutine Job and a volatile loading flag shared across threads.
 */
package app.core;

import java.util.List;

public abstract class ListHolder2 {
    public kotlinx.coroutines.Job job;
    public volatile boolean loading;
    public List items;
}
