package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of provided values that is only built on first get. Providers added before that wait in
 * pendingProviders; once values exists, each new provider is resolved into it right away.
 */
public final class DeferredSetProvider implements ObjectProvider {
    public volatile Set values = null;
    public volatile Set pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());

    public DeferredSetProvider(Collection providers) {
        this.pendingProviders.addAll(providers);
    }

    @Override
    public final Object get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    for (Object provider : pendingProviders) {
                        set.add(((ObjectProvider) provider).get());
                    }
                    values = set;
                    pendingProviders = null;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
