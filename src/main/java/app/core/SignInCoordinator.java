package app.core;

import android.os.Handler;

import java.util.Set;

/**
 * Signs in for one API connection; the sign-in service's answer is handled on handler's thread.
 */
public final class SignInCoordinator extends SignInServiceStub {
    /** The builder kind of the default sign-in client. */
    public static final ScopeList scopeList = new ScopeList(0);

    public final Handler handler;
    public final ConnectionRequest request;
    public final Listenable client;
    public final Set scopes;

    public SignInCoordinator(Handler handler, ConnectionRequest request, Listenable client, Set scopes) {
        this.handler = handler;
        this.request = request;
        this.client = client;
        this.scopes = scopes;
    }
}
