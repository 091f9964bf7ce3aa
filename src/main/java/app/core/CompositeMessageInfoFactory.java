/*
 * Delegates to the first of its factories that supports a class, checked in array order.
 */
package app.core;

public final class CompositeMessageInfoFactory implements ModelFactory {
    public ModelFactory[] factories;

    @Override
    public final MarkerInterface3 create(Class cls) {
        for (ModelFactory factory : this.factories) {
            if (factory.isSupported(cls)) {
                return factory.create(cls);
            }
        }
        // With no supporting factory, the exception message ends with the class name, e.g. "No
        // factory is available for message type: Foo".
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class cls) {
        ModelFactory[] factories = this.factories;
        for (ModelFactory factory : factories) {
            if (factory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
