/*
 * A two-argument Kotlin lambda with two behaviours picked by kind. Kinds 0, 1 and 2 take a Map and
 * a Collection, null-check both and pass only the map to the wrapped one-argument function. Any
 * other kind takes two Booleans and acts only when the first is true. If the SafeModeManager
 * target has not yet triggered safe mode, it calls enterSafeMode(1) and logs a background
 * safe-mode ignore.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MapConsumer extends Lambda<Object> implements TwoArgFunction {
    public final int kind;
    public final Object target;

    public MapConsumer(int i, Object obj) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Every kind checks the map first, then the collection, so when both are null the error names
     * "m".
     */
    public final void invokeBlock(Collection collection, Map map) {
        switch (this.kind) {
            case 0:
                if (map == null) {
                    Checks.throwParameterIsNull("m");
                    throw null;
                } else if (collection == null) {
                    Checks.throwParameterIsNull("<anonymous parameter 1>");
                    throw null;
                } else {
                    ((OneArgFunction) this.target).invoke(map);
                    return;
                }
            case 1:
                if (map == null) {
                    Checks.throwParameterIsNull("m");
                    throw null;
                } else if (collection == null) {
                    Checks.throwParameterIsNull("<anonymous parameter 1>");
                    throw null;
                } else {
                    ((OneArgFunction) this.target).invoke(map);
                    return;
                }
            default:
                if (map == null) {
                    Checks.throwParameterIsNull("m");
                    throw null;
                } else if (collection == null) {
                    Checks.throwParameterIsNull("<anonymous parameter 1>");
                    throw null;
                } else {
                    ((OneArgFunction) this.target).invoke(map);
                    return;
                }
        }
    }

    @Override // app.core.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        if (i == 0 || i == 1 || i == 2) {
            // The arguments arrive as (map, collection) and are swapped here to match
            // invokeBlock's parameter order.
            invokeBlock((Collection) obj2, (Map) obj);
            return unit;
        } else {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            ((Boolean) obj2).booleanValue();
            if (booleanValue) {
                SafeModeManager safeModeManager = (SafeModeManager) this.target;
                // Safe mode is entered only while safeModeTriggered is false. Once it is set, true
                // calls do nothing.
                if (!safeModeManager.safeModeTriggered) {
                    safeModeManager.enterSafeMode(1);
                    // If saReportManager is still uninitialised, this throws after enterSafeMode
                    // has already run, and the log call is skipped.
                    if (safeModeManager.saReportManager == null) {
                        Checks.throwUninitializedProperty("saReportManager");
                        throw null;
                    }
                    RequestTracker2.logSafeModeIgnore("background");
                }
            }
            return unit;
        }
    }
}
