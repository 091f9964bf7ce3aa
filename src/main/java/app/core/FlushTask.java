package app.core;

/** Output that is flushed once; ActionRunnable2 (id 9) checks flushed and flushes under lock. */
public abstract class FlushTask {
    public final Object lock = new Object();
    public boolean flushed;

    public abstract void flush() throws Exception;
}
