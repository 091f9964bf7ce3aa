/*
 * Builds a space-separated string of name/version pairs from the LibraryVersion set given at
 * construction. On request, it appends the entries currently held by a PlaybackEventRelay.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ScopeHolder {
    public final String scopes;
    public final PlaybackEventRelay tokenStore;

    public ScopeHolder(Set set, PlaybackEventRelay tokenStore) {
        this.scopes = joinScopes(set);
        this.tokenStore = tokenStore;
    }

    /**
     * For example, entries (a, 1) and (b, 2) give "a/1 b/2", in the set's iteration order. An
     * empty set gives an empty string.
     */
    public static String joinScopes(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion lib = (LibraryVersion) iterator.next();
            builder.append(lib.libraryName);
            builder.append('/');
            builder.append(lib.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getAllScopes() {
        PlaybackEventRelay relay = this.tokenStore;
        Set set;
        // The emptiness check reads the relay's set under that set's lock, while the appended
        // entries come from a separate snapshotSet call.
        synchronized ((Set) relay.target) {
            set = Collections.unmodifiableSet((Set) relay.target);
        }
        boolean empty = set.isEmpty();
        String joined = this.scopes;
        if (empty) {
            return joined;
        }
        return joined + " " + joinScopes(relay.snapshotSet());
    }
}
