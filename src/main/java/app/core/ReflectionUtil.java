package app.core;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionUtil {
    public static final ReflectionFactory FACTORY;

    static {
        // Initialize reflection factory
        ReflectionFactory factory = null;
        // Prefers the full Kotlin reflection implementation when present. A missing class, or a
        // failed cast or instantiation, falls back to the basic ReflectionFactory.
        try {
            // Try to load kotlin.reflect.jvm.internal.ReflectionFactoryImpl
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException ignored) {
            // Factory not available
        }
        FACTORY = factory != null ? factory : new ReflectionFactory();
    }

    /**
     * The ClassReference is built the same way whichever factory was chosen.
     */
    public static ClassReference createKotlinClass(Class cls) {
        FACTORY.getClass();
        return new ClassReference(cls);
    }
}
