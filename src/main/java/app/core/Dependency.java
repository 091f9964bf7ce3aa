/*
 * Describes a dependency on a qualified type with two int codes. The type code is 1 for required,
 * 0 for optional and anything else for set. The injection code is 0 for direct, 1 for provider and
 * 2 for deferred. Two instances are equal when all three fields match, and toString prints the
 * codes as these words.
 */
package app.core;

public final class Dependency {
    public final com.google.firebase.components.QualifiedType dependencyType;
    public final int type;
    public final int injection;

    public Dependency(final com.google.firebase.components.QualifiedType componentKey, final int type, final int injection) {
        this.dependencyType = componentKey;
        this.type = type;
        this.injection = injection;
    }

    /**
     * Wraps a plain class in an unqualified QualifiedType, so it compares equal to a dependency
     * built from the same class through the other constructor.
     */
    public Dependency(final Class clazz, final int type, final int injection) {
        this(com.google.firebase.components.QualifiedType.unqualified(clazz), type, injection);
    }

    /**
     * Required (type 1) with direct injection (0).
     */
    public static Dependency required(final Class clazz) {
        return new Dependency(clazz, 1, 0);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof Dependency && this.dependencyType.equals(((Dependency) o).dependencyType) && this.type == ((Dependency) o).type && this.injection == ((Dependency) o).injection;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields that equals compares by multiplying by 1000003 and XORing at each
        // step, so equal dependencies always hash alike.
        return ((this.dependencyType.hashCode() ^ 1000003) * 1000003 ^ this.type) * 1000003 ^ this.injection;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("Dependency{anInterface=").append(this.dependencyType);
        final int type = this.type;
        String s = null;
        String s2;
        // Any type code other than 1 or 0 prints as set, for example 2 or -1.
        if (type == 1) {
            s2 = "required";
        }
        else if (type == 0) {
            s2 = "optional";
        }
        else {
            s2 = "set";
        }
        final StringBuilder append2 = append.append(", type=").append(s2).append(", injection=");
        final StringBuilder sb;
        final int injection = this.injection;
        if (injection != 0) {
            if (injection != 1) {
                if (injection != 2) {
                    // An injection code outside 0 to 2 makes toString throw AssertionError instead
                    // of returning text.
                    throw new AssertionError(StringFormats.formatWithValue("Unsupported injection: ", injection));
                }
                sb = append2;
                s = "deferred";
            }
            else {
                sb = append2;
                s = "provider";
            }
        }
        else {
            sb = append2;
            s = "direct";
        }
        // For type 1 and injection 0, the text after the type part reads type=required,
        // injection=direct, closed by the brace.
        return StringFormats.concatAll(sb, s, "}");
    }
}
