package app.core;

/**
 * Abstract contract only. Subclasses supply close, getSink and push.
 */
public abstract class AbstractSink {
    public abstract void close();

    public abstract SinkHandle getSink();

    public abstract void push(Object obj, PushOptions options);
}
