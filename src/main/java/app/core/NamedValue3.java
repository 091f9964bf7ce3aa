/*
 * Immutable pair of a name and a CardClickListener.
 */
package app.core;

public final class NamedValue3 {
    public final CardClickListener value;
    public final String name;

    public NamedValue3(String name, CardClickListener value) {
        this.value = value;
        this.name = name;
    }
}
