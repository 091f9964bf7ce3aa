package app.core;

import java.util.logging.Logger;

/** Runs queued background jobs; its logger records what each queue does with them. */
public final class JobRunner {
    public static final Logger logger = Logger.getLogger(JobRunner.class.getName());

    private JobRunner() {
    }
}
