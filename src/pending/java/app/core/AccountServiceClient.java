package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Client bound to one account. The account, scopes and token type all come from the
 * AccountRequest.
 */
public abstract class AccountServiceClient extends BaseServiceClient implements Listenable {
    public final AccountRequest accountRequest;
    public final Account account;
    public final Set scopes;

    public AccountServiceClient(Context context, Looper looper, int i, AccountRequest accountRequest, ConnectionCallback connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        ClientSupervisor supervisor = ClientSupervisor.getInstance(context);
        AvailabilityHolder availability = AvailabilityHolder.DEFAULT;
        // Both listeners are required, and a null one throws NullPointerException before it is
        // wrapped.
        if (connectionCallbacks == null) {
            throw new NullPointerException("null reference");
        }
        if (onConnectionFailedListener == null) {
            throw new NullPointerException("null reference");
        }
        super(context, looper, supervisor, availability, i, new PlaybackEventRelay(17, connectionCallbacks), new CodedWriter(19, onConnectionFailedListener), accountRequest.tokenType);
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

    @Override
    public final Set getAvailableScopes() {
        // Scopes are exposed only when sign-in is required; otherwise the result is an empty set.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    /**
     * Nothing is released on reset.
     */
    @Override
    public final void onReset() {}

    @Override
    public final Set getScopes() {
        return this.scopes;
    }
}
