package app.core;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * A task continuation whose work kind picks. Kind 19 turns a messaging RPC's reply into its token
 * through the CloudMessageBuilder that sent it; a failed RPC rethrows its IOException.
 */
public final class IndexedContinuation implements Continuation {
    public final int kind;
    public final Object owner;

    public IndexedContinuation(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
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
