/*
 * Wraps a Java Class as a ClassProvider. Equality and hashing follow the wrapped class, and
 * toString adds a note that Kotlin reflection is not available.
 */
package app.core;

public final class ClassReference implements ClassProvider {
    public final Class jClass;

    public ClassReference(Class cls) {
        super();
        // A null class is rejected through KtChecks.throwParameterNull, so jClass is never null
        // afterwards.
        if (cls == null) {
            KtChecks.throwParameterNull("jClass");
            throw null;
        }
        this.jClass = cls;
    }

    @Override
    public final Class getClassType() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two references are equal only when both wrap classes that KtChecks.areEqual treats as
        // equal.
        if ((obj instanceof ClassReference) && KtChecks.areEqual(this.jClass, ((ClassReference) obj).jClass)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
