package app.core;

public final class CastFunction implements MapFunction {
    @Override
    public final Object call(Object obj) {
        return (Subscriber2) obj;
    }
}
