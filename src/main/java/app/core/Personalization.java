package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Logs the personalization arm of a config key to analytics. provider gives the analytics
 * connector; value keeps the choice id last logged for each key, so a repeated choice is not
 * logged again.
 */
public final class Personalization {
    public final InstanceProvider provider;
    public final Map value = Collections.synchronizedMap(new HashMap());

    public Personalization(InstanceProvider provider) {
        this.provider = provider;
    }
}
