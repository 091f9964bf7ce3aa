/*
 * Sets up a Play services client connection from one AccountRequest. The constructor checks both
 * listeners for null, wraps them, and passes them to the GmsClient superclass together with the
 * context, looper, shared supervisor, availability helper, the int argument and the request's
 * tokenType. It then keeps the request's account and scope set in final fields, which the getters
 * return.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.Collections;
import java.util.Set;

/**
 * The account and scope set are copied from the AccountRequest once, in the constructor, and the
 * final fields never change afterwards.
 */
public abstract class AccountServiceClient extends GmsClient implements Listenable {
    public final AccountRequest accountRequest;
    public final Account account;
    public final Set scopes;

    public AccountServiceClient(Context context, Looper looper, int i, AccountRequest accountRequest, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        // Arguments to super(...) are evaluated before the superclass constructor runs, so a null
        // callback or failure listener throws NullPointerException here, before any wrapper or
        // superclass state exists.
        super(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.getInstance(), i, new PlaybackEventRelay(17, requireListener(connectionCallbacks)), new CodedWriter(19, requireListener(onConnectionFailedListener)), accountRequest.tokenType);
        this.accountRequest = accountRequest;
        this.account = accountRequest.account;
        Set requestedScopes = accountRequest.scopes;
        for (Scope scope : (Set<Scope>) requestedScopes) {
            if (!requestedScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = requestedScopes;
    }

    /**
     * Returns its argument unchanged so it can be used inline inside the super(...) call; a null
     * argument throws NullPointerException with the message "null reference".
     */
    public static Object requireListener(Object listener) {
        if (listener == null) {
            throw new NullPointerException("null reference");
        }
        return listener;
    }

    @Override
    public final Set getAvailableScopes() {
        // requiresSignIn() belongs to the superclass. When it returns false, callers get an empty
        // immutable set, even though scopes still holds the requested ones.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final void onReset() {}

    @Override
    public final Set getScopes() {
        return this.scopes;
    }
}
