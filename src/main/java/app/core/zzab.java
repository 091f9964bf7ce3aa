package app.core;

/**
 * A conditional user property as it goes to the measurement service: D is the app's package
 * name, E the origin and F the property, whose value is null when the property is cleared.
 */
public final class zzab {
    public final String D;
    public final String E;
    public final Attribute F;

    public zzab(String packageName, String origin, Attribute property) {
        this.D = packageName;
        this.E = origin;
        this.F = property;
    }

    /** A user property: its name and value. */
    public static final class Attribute {
        public final String name;
        public final Object value;

        public Attribute(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public final Object A() {
            return this.value;
        }
    }
}
