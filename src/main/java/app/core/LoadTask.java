package app.core;

/**
 * One load that a MediaLoader runs. cancel marks it canceled; released tells that the loader is
 * being released too.
 */
public class LoadTask {
    public volatile boolean canceled;
    public volatile boolean released;

    public void cancel(boolean released) {
        this.released = released;
        this.canceled = true;
    }
}
