/*
 * Holds a single shared DefaultSpec, created eagerly when the class loads.
 */
package app.core;

public final class DefaultSpec extends BaseExtras
{
    public static final DefaultSpec INSTANCE;
    
    static {
        INSTANCE = new DefaultSpec();
    }
}
