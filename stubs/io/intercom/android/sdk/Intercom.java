/*
 * Stand-in for the Intercom customer-messaging SDK, a sign-in backed chat service that no registry here serves
 * whole (its Compose closure does not resolve). initialize starts no client and talks to no server.
 */
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {

    public static void initialize(Application application, String apiKey, String appId) {
    }
}
