package app.core;

import java.util.UUID;

/** Makes a new crash session id; the last one made is currentId. */
public final class SessionIdentifier {
    public static String currentId;

    public SessionIdentifier(Object idManager) {
        currentId = UUID.randomUUID().toString().replace("-", "");
    }
}
