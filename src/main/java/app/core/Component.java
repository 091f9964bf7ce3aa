package app.core;

import com.google.firebase.components.Qualified;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final Set dependencies;
    public final ValueProvider4 factory;
    public final Set exportedInterfaces;
    public final String name;
    public final int type;
    public final int instantiation;
    public final Set publicInterfaces;

    /**
     * Each set is wrapped in an unmodifiable view, so nothing can change the stored sets through
     * these fields; set holds the published interfaces, set2 the dependencies and set3 the
     * exported interfaces.
     */
    public Component(final String name, final Set set, final Set set2, final int type, final int instantiation, final ValueProvider4 factory, final Set set3) {
        this.name = name;
        this.publicInterfaces = Collections.unmodifiableSet((Set<?>)set);
        this.dependencies = Collections.unmodifiableSet((Set<?>)set2);
        this.type = type;
        this.instantiation = instantiation;
        this.factory = factory;
        this.exportedInterfaces = Collections.unmodifiableSet((Set<?>)set3);
    }

    public static ComponentBuilder builderOf(final Qualified qualified) {
        return new ComponentBuilder(qualified, new Qualified[0]);
    }

    public static ComponentBuilder builderOfClass(final Class clazz) {
        return new ComponentBuilder(clazz, new Class[0]);
    }

    /**
     * Publishes clazz plus every extra interface as unqualified keys and serves o through a
     * ConstantValueProvider; a null entry in array throws NullPointerException before any
     * component is built. Example: create(obj, A.class, B.class) publishes A and B with no
     * dependencies, type 0 and instantiation 0.
     */
    public static Component create(final Object o, final Class clazz, final Class... array) {
        final HashSet set = new HashSet();
        final HashSet set2 = new HashSet();
        final HashSet set3 = new HashSet();
        set.add((Object)Qualified.unqualified(clazz));
        for (final Class clazz2 : array) {
            if (clazz2 == null) {
                throw new NullPointerException("Null interface");
            }
            set.add((Object)Qualified.unqualified(clazz2));
        }
        final ConstantValueProvider provider = new ConstantValueProvider(1, o);
        // The published and dependency sets are copied into fresh HashSets before wrapping; the
        // dependency and exported sets stay empty on this path.
        return new Component(null, new HashSet(set), new HashSet(set2), 0, 0, provider, set3);
    }

    /**
     * Prints the published interfaces, then type, instantiation and dependencies, e.g.
     * Component<[...]>{0, type=0, deps=[]} for a component made by create.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Component<");
        sb.append(Arrays.toString(this.publicInterfaces.toArray()));
        sb.append(">{");
        sb.append(this.type);
        sb.append(", type=");
        sb.append(this.instantiation);
        sb.append(", deps=");
        sb.append(Arrays.toString(this.dependencies.toArray()));
        sb.append("}");
        return sb.toString();
    }
}
