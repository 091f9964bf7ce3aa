/*
 * Combines message factories and delegates to the first one that supports a class. isSupported and
 * create check the factories in the same order, so a class reported as supported will not hit the
 * exception in create.
 */
package app.core;

public final class CompositeMessageFactory implements ModelFactory {
    public final ModelFactory[] factories;

    public CompositeMessageFactory(ModelFactory... messageFactoryArr) {
        this.factories = messageFactoryArr;
    }

    // Only the first two factories are consulted.
    @Override
    public final MarkerInterface3 create(Class cls) {
        // The first match wins, so the order of the constructor arguments sets the priority.
        for (int i = 0; i < 2; i++) {
            ModelFactory messageFactory = this.factories[i];
            if (messageFactory.isSupported(cls)) {
                return messageFactory.create(cls);
            }
        }
        // This is thrown when neither consulted factory supports the class. The message carries
        // the class name.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
