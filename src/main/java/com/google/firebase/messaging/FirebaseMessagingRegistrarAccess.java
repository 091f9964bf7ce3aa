/*
 * Invokes the messaging registrar's private factory method by reflection, passing the transport
 * factory key and container, and returns the FirebaseMessaging it builds.
 */
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds FirebaseMessaging as the messaging registrar's component factory does; the library keeps
 * that factory private, so it is reached through reflection.
 */
public final class FirebaseMessagingRegistrarAccess {
    private FirebaseMessagingRegistrarAccess() {
    }

    public static FirebaseMessaging create(Qualified transportFactory, ComponentContainer container) {
        try {
            // The method is found by its exact name and parameter types, so if either does not
            // match, the lookup throws and ends as an IllegalStateException.
            Method factory = FirebaseMessagingRegistrar.class.getDeclaredMethod("lambda$getComponents$0", Qualified.class, ComponentContainer.class);
            factory.setAccessible(true);
            return (FirebaseMessaging) factory.invoke(null, transportFactory, container);
        } catch (InvocationTargetException e) {
            // Failures thrown inside the factory arrive wrapped; unchecked exceptions and errors
            // are rethrown unwrapped, and only a checked cause is wrapped anew.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
