/*
 * Builds a FirebaseInstallations instance from a component container, taking the app, a heartbeat
 * controller provider, the background executor service and the blocking executor.
 */
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.heartbeatinfo.HeartBeatController;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The registrar's installations component, which the library builds with a package-private
 * constructor.
 */
public final class FirebaseInstallationsRegistrarAccess {
    private FirebaseInstallationsRegistrarAccess() {
    }

    public static FirebaseInstallationsApi providesFirebaseInstallations(ComponentContainer container) {
        // The heartbeat controller is taken as a provider rather than an instance, and the
        // blocking executor is wrapped in a sequential executor, so tasks given to it run one at a
        // time in order.
        return new FirebaseInstallations(
                container.get(FirebaseApp.class),
                container.getProvider(HeartBeatController.class),
                container.get(Qualified.qualified(Background.class, ExecutorService.class)),
                FirebaseExecutors.newSequentialExecutor(container.get(Qualified.qualified(Blocking.class, Executor.class))));
    }
}
