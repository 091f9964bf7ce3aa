/*
 * Stateless TypeFilter singleton accepting type codes 0 through 4, so 4 passes while 5 or -1 fail.
 */
package app.core;

public final class ValidTypeChecker implements TypeFilter {

    public static final ValidTypeChecker INSTANCE = new ValidTypeChecker();

    @Override
    public final boolean isValidType(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;

            default:
                return false;
        }
    }
}
