package app.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One start-up run: the tasks to create, how many of them the main thread still waits for, and the
 * latch that it waits on.
 */
public final class StartupPlan {
    public final Context context;
    public final AtomicInteger startups;
    public final CountDownLatch dispatcher;
    public final List mainThreadStartups;
    public final StartupConfig config;

    public StartupPlan(Context context, AtomicInteger startups, CountDownLatch dispatcher, List mainThreadStartups, StartupConfig config) {
        this.context = context;
        this.startups = startups;
        this.dispatcher = dispatcher;
        this.mainThreadStartups = mainThreadStartups;
        this.config = config;
    }
}
