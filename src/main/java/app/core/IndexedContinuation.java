package app.core;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingAccess;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * A task continuation whose work kind picks. Kind 19 turns a messaging RPC's reply into its token
 * through the CloudMessageBuilder that sent it; a failed RPC rethrows its IOException. Kind 20
 * follows the caching of a config fetch.
 */
public final class IndexedContinuation implements Continuation, SuccessContinuation {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object value;

    /** Kind 6: a messaging instance, the sender id and its cached token; a fetched token is stored. */
    public IndexedContinuation(int kind, Object owner, Object key, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Task then(Object result) {
        // Kind 20: a fetch response once its configs are cached; the response itself is the result.
        if (this.kind == 20) {
            return Tasks.forResult(this.owner);
        }
        return FirebaseMessagingAccess.onTokenFetched((FirebaseMessaging) this.owner, (String) this.key, this.value, (String) result);
    }

    public IndexedContinuation(int kind, Object owner) {
        this(kind, owner, null, null);
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 19:
                return ((CloudMessageBuilder) this.owner).handleResponse((Bundle) ((Task<?>) task).getResult(IOException.class));
            default:
                throw new IllegalStateException("IndexedContinuation kind " + this.kind);
        }
    }
}
