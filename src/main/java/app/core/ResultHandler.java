/*
 * One-argument callback that casts its input to the type for its index and returns Unit with no
 * further work. Index 0 unboxes a Boolean, index 2 expects a Map and throws on null, and all other
 * indexes cast to Intent. The five shared instances use indexes 0, 1, 2, 3 and 5.
 */
package app.core;

import android.content.Intent;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda<Object> implements OneArgFunction {
    public final int index;
    public static final ResultHandler BOOLEAN_CONSUMER = new ResultHandler(0);
    public static final ResultHandler INTENT_CONSUMER = new ResultHandler(1);
    public static final ResultHandler MAP_CONSUMER = new ResultHandler(2);
    public static final ResultHandler INTENT_CONSUMER_2 = new ResultHandler(3);
    /**
     * Index 5 falls to the default branch; no shared instance uses index 4.
     */
    public static final ResultHandler INTENT_CONSUMER_3 = new ResultHandler(5);

    public ResultHandler(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // Unboxing makes a null argument throw here.
            case 0:
                ((Boolean) obj).booleanValue();
                return unit;
            case 1:
                Intent intent = (Intent) obj;
                return unit;
            case 2:
                Map map = (Map) obj;
                if (map != null) {
                    return unit;
                }
                // A null map is reported as a null parameter named "it".
                Intrinsics.throwParameterIsNullNPE("it");
                throw null;
            case 3:
                Intent intent2 = (Intent) obj;
                return unit;
            case 4:
                Intent intent3 = (Intent) obj;
                return unit;
            default:
                Intent intent4 = (Intent) obj;
                return unit;
        }
    }
}
