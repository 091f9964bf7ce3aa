package app.core;

import java.util.List;

/**
 * Kind 13 ingests the split intents with the splitter, then lets the callback apply the result;
 * a failure reaches the callback as error code -11.
 */
public final class Job2 implements Runnable {
    public final int kind;
    public final Splitter splitter;
    public final List intents;
    public final IngestCallback callback;

    public Job2(int kind, Splitter splitter, List intents, IngestCallback callback) {
        this.kind = kind;
        this.splitter = splitter;
        this.intents = intents;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.splitter.ingest(this.intents);
        } catch (Exception e) {
            this.callback.onFailed(-11);
            return;
        }
        this.callback.run();
    }
}
