/*
 * Reads the share-limit config, a JSON map stored under "share_limit_config", and falls back to a
 * one-entry map listing the file types "3gp" and "avi" when parsing gives null.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class ShareLimitConfigProvider extends Lambda implements NoArgFunction {
    public static final ShareLimitConfigProvider INSTANCE = new ShareLimitConfigProvider(0);

    @Override
    public final Object invoke() {
        Type type = new HashMapTypeToken().getType();

        String string = AppPrefs.getConfigString("share_limit_config", "");
        Map map = (HashMap) LazyFactory2.parseJson(string, type, false);

        // The fallback is an unmodifiable singleton map, while a parsed result is a HashMap.
        return map == null ? Collections.singletonMap("whatsapp", new ShareLimitConfig(AppHelper2.listOfElements(new String[]{"3gp", "avi"}))) : map;
    }

    public ShareLimitConfigProvider(int i) {
        super(i);
    }
}
