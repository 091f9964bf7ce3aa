/*
 * A Glide LoadData that also keeps its key and AsyncJob in its own fields for later access.
 */
package app.core;

import com.bumptech.glide.load.Key;

import java.util.Collections;
import java.util.List;

public final class RequestHolder extends com.bumptech.glide.load.model.ModelLoader.LoadData {
    public final AsyncJob callback;
    public final List items;
    /**
     * The same key that is passed to the superclass.
     */
    public final Key handler;

    /**
     * A null handler or callback throws NullPointerException. items is always the shared empty list.
     */
    public RequestHolder(Key requestHandler, AsyncJob asyncJob) {
        super(requestHandler, asyncJob);
        List emptyList = Collections.emptyList();
        if (requestHandler != null) {
            this.handler = requestHandler;
            // Collections.emptyList never yields null, so this test always passes.
            if (emptyList != null) {
                this.items = emptyList;
                this.callback = asyncJob;
                return;
            }
            throw new NullPointerException("Argument must not be null");
        }
        throw new NullPointerException("Argument must not be null");
    }
}
