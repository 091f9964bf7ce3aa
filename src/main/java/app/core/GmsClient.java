package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.zzk;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client of one Play services service. state is 1 disconnected, 2 and 3 connecting, 4
 * connected, 5 disconnecting. Messages carry the sequence number they were posted under; a new
 * connection attempt moves the sequence on, so older messages are stale.
 */
public abstract class GmsClient {
    public final Context context;
    public final Looper looper;
    public final GmsClientSupervisor supervisor;
    public final GoogleApiAvailabilityLight availability;
    public final int serviceId;
    public final StateListener stateListener;
    public final CodedWriter connectionFailedListener;
    public final String tokenType;
    public final Handler handler;
    public final AtomicInteger sequence = new AtomicInteger(0);
    public final Object lock = new Object();
    public ConnectionResult connectionResult;
    public boolean resolving;
    public volatile zzk connectionInfo;
    public int state = 1;
    public IInterface service;

    public GmsClient(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int serviceId, StateListener stateListener, CodedWriter connectionFailedListener, String tokenType) {
        this.context = context;
        this.looper = looper;
        this.supervisor = supervisor;
        this.availability = availability;
        this.serviceId = serviceId;
        this.stateListener = stateListener;
        this.connectionFailedListener = connectionFailedListener;
        this.tokenType = tokenType;
        this.handler = new ClientHandler(this, looper);
    }

    /** Whether a connection is being made, so that its messages are still wanted. */
    public final boolean isReady() {
        synchronized (this.lock) {
            return this.state == 2 || this.state == 3;
        }
    }

    public boolean isConnected() {
        synchronized (this.lock) {
            return this.state == 4;
        }
    }

    /** The class name of the service, or null when the client names none. */
    public String getServiceClassName() {
        return null;
    }

    public final void setState(int state, IInterface service) {
        synchronized (this.lock) {
            this.state = state;
            this.service = service;
        }
    }

    /** Moves the client from the expected state to the new one; false when it is in another state. */
    public static boolean notifyStateChange(GmsClient client, int expected, int state, IInterface service) {
        synchronized (client.lock) {
            if (client.state != expected) {
                return false;
            }
            client.setState(state, service);
            return true;
        }
    }

    public boolean isTelemetryEnabled() {
        return false;
    }

    public boolean requiresSignIn() {
        return false;
    }

    public Set getAvailableScopes() {
        return Collections.emptySet();
    }

    public Account getAccount() {
        return null;
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    public void onReset() {
    }
}
