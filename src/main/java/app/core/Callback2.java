package app.core;

public interface Callback2 {
    public abstract void run();
}
