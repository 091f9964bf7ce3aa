package app.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Ingests downloaded splits in split compatibility mode: each split named by an intent's "split_id"
 * joins the modules of the current registry. Work runs on executor.
 */
public final class Splitter {
    public final Executor executor;

    public Splitter(Executor executor) {
        this.executor = executor;
    }

    /**
     * Fails when split compatibility mode has not been entered or an intent names no split.
     */
    public final void ingest(List intents) {
        SharedTaskRegistry registry = (SharedTaskRegistry) SharedTaskRegistry.current.get();
        if (registry == null) {
            throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
        }
        for (Object item : intents) {
            String splitId = ((Intent) item).getStringExtra("split_id");
            if (splitId == null) {
                throw new IllegalArgumentException("Intent names no split.");
            }
            registry.modules.add(splitId);
        }
    }
}
