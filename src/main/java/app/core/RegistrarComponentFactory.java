/*
 * Builds one of two components from a ComponentContainer, chosen by kind. Kind 0 assembles a
 * HeartbeatSubmitter from the container's Context, the app's persistence key, the ScopeHolder set,
 * a LogConfig provider and the executor looked up under factory; any other kind hands construction
 * to FirebaseMessagingRegistrarAccess.
 */
package app.core;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingRegistrarAccess;

import java.util.concurrent.Executor;

// kind selects which of the two components is built.
public final class RegistrarComponentFactory implements ValueProvider4 {

    public final int kind;
    /**
     * Used by both branches: as the executor key for kind 0, and passed through unchanged
     * otherwise.
     */
    public final com.google.firebase.components.Qualified factory;

    public RegistrarComponentFactory(com.google.firebase.components.Qualified factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object provide(ComponentContainer container) {
        switch (kind) {
            case 0:
                return new HeartbeatSubmitter(
                        (Context) container.get(Context.class),
                        ((FirebaseApp) container.get(FirebaseApp.class)).getPersistenceKey(),
                        container.setOf(ScopeHolder.class),
                        container.getProvider(LogConfig.class),
                        (Executor) container.get(factory)
                        );

            default:
                return FirebaseMessagingRegistrarAccess.create(factory, container);
        }
    }
}
