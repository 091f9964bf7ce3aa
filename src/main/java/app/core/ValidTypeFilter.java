/*
 * Stateless filter accepting only the type codes 1 and 2.
 */
package app.core;

public final class ValidTypeFilter implements TypeFilter {
    public static final ValidTypeFilter INSTANCE = new ValidTypeFilter();

    @Override
    public final boolean isValidType(int i) {
        return i == 1 || i == 2;
    }
}
