package app.core;

/** The message information that the generated message classes carry themselves. */
public final class GeneratedInfoProvider implements MessageInfoProvider, ModelFactory {
    public static final GeneratedInfoProvider instance = new GeneratedInfoProvider();

    private GeneratedInfoProvider() {
    }

    /** Code 3 of the class's default instance builds its message information. */
    @Override
    public final MarkerInterface3 messageInfoFor(Class cls) {
        if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        return (MarkerInterface3) GeneratedMessageBase.getDefaultInstance(cls).dynamicMethod(3);
    }

    @Override
    public final boolean isSupported(Class cls) {
        return GeneratedMessageBase.class.isAssignableFrom(cls);
    }

    @Override
    public final MarkerInterface3 create(Class cls) {
        return messageInfoFor(cls);
    }
}
