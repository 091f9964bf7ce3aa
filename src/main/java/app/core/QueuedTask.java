package app.core;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A queued background write that kind picks. Kind 2 writes a crash report's custom keys: it frees
 * the queue slot, then, if the keys changed since the last write, stores them for the session.
 */
public final class QueuedTask implements Callable {
    public final int kind;
    public final Object owner;

    public QueuedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 2: {
                MediaListController keys = (MediaListController) this.owner;
                ((AtomicReference) keys.backing).set(null);
                Map keyData = null;
                synchronized (keys) {
                    AtomicMarkableReference marked = (AtomicMarkableReference) keys.items;
                    if (marked.isMarked()) {
                        keyData = ((LimitedKeyMap) marked.getReference()).getKeys();
                        marked.set(marked.getReference(), false);
                    }
                }
                if (keyData != null) {
                    CloudMessageBuilder metadata = (CloudMessageBuilder) keys.listeners;
                    ((UserMetadataStore) metadata.scrollBar).writeKeys((String) metadata.transportName, keyData, keys.connected);
                }
                return null;
            }
            default:
                throw new IllegalStateException("QueuedTask kind " + this.kind);
        }
    }
}
