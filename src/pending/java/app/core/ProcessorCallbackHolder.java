package app.core;

public final class ProcessorCallbackHolder {
    public OneArgFunction resultHandler;
    public Function0 completion;
}
