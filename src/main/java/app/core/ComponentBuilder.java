/*
 * Collects what a component will be built from: the qualified interfaces it provides, its
 * dependencies, an app module and an id provider. The two varargs constructors fill
 * providedInterfaces, one from Qualified values and one from classes wrapped as unqualified; the
 * no-argument constructor leaves both sets empty and the other fields null.
 */
package app.core;

import com.google.firebase.components.Qualified;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects the parts of a component before it is built: the interfaces a component provides, or
 * the modules that the app's object graph is made from.
 */
public final class ComponentBuilder {
    /**
     * A set, so naming the same interface twice keeps it once.
     */
    public final Set<Qualified> providedInterfaces = new HashSet<>();
    public final Set dependencies = new HashSet();
    public Object appModule;
    public AdvertisingIdProvider idProvider;

    public ComponentBuilder() {
    }

    public ComponentBuilder(Qualified anInterface, Qualified... additionalInterfaces) {
        // A null first or later argument throws NullPointerException, so the constructor never
        // finishes with a null in the set.
        if (anInterface == null) {
            throw new NullPointerException("Null interface");
        }
        providedInterfaces.add(anInterface);
        for (Qualified qualified : additionalInterfaces) {
            if (qualified == null) {
                throw new NullPointerException("Null interface");
            }
            providedInterfaces.add(qualified);
        }
    }

    public ComponentBuilder(Class anInterface, Class... additionalInterfaces) {
        if (anInterface == null) {
            throw new NullPointerException("Null interface");
        }
        providedInterfaces.add(Qualified.unqualified(anInterface));
        for (Class clazz : additionalInterfaces) {
            if (clazz == null) {
                throw new NullPointerException("Null interface");
            }
            providedInterfaces.add(Qualified.unqualified(clazz));
        }
    }
}
