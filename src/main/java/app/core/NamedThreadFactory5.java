/*
 * Creates threads in a naming style picked by the kind code each constructor sets. The two generic
 * fields hold a counter, name, delegate factory or executor depending on kind. Kind 0 numbers
 * threads from zero. Kind 1 appends a counter starting at one to a name. Kind 2 wraps tasks in a
 * PriorityRunnable on the default factory. Kind 3 numbers consent workers and records the newest
 * thread on the executor. Kind 4 appends a long counter. Any other kind delegates and adds an
 * Evictor suffix.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory5
    implements ThreadFactory {

    public final int kind;
    public final Object counterOrState;
    public final Object nameOrFactory;

    public NamedThreadFactory5(WorkerThreadHub hub) {
        this.kind = 0;
        this.nameOrFactory = hub;
        this.counterOrState = new AtomicInteger(0);
    }

    public NamedThreadFactory5(String str, int i) {
        this.kind = i;
        // Kind 2 uses the string as a fixed thread name with the default factory as delegate. The
        // other kinds use it as a name prefix with a counter starting at 1.
        if (i != 2) {
            this.counterOrState = new AtomicInteger(1);
            this.nameOrFactory = str;
            return;
        }
        this.nameOrFactory = Executors.defaultThreadFactory();
        this.counterOrState = str;
    }

    public NamedThreadFactory5(String str, AtomicLong atomiclong) {
        this.kind = 4;
        this.counterOrState = str;
        this.nameOrFactory = atomiclong;
    }

    public NamedThreadFactory5(CallbackExecutor executor) {
        this.kind = 3;
        this.counterOrState = executor;
        this.nameOrFactory = "Google consent worker";
    }

    public NamedThreadFactory5(PeriodicExecutor periodicExecutor, ThreadFactory factory) {
        this.kind = 5;
        this.nameOrFactory = periodicExecutor;
        this.counterOrState = factory;
    }


    @Override
    public final Thread newThread(Runnable runnable) {
        switch(kind) {
        // Reached for kind 5 and any kind without a case, so counterOrState must then hold a
        // ThreadFactory, as the PeriodicExecutor constructor sets.
        default:
            Thread thread = ((ThreadFactory)counterOrState).newThread(runnable);
            thread.setName(thread.getName() + " (Evictor)");
            return thread;

        case 0: // '\0'
            Thread thread1 = new Thread(runnable);
            thread1.setName("arch_disk_io_" + ((AtomicInteger)counterOrState).getAndIncrement());
            return thread1;

        case 1: // '\001'
            return new Thread(runnable, (String)nameOrFactory + " Current ID = " + ((AtomicInteger)counterOrState).getAndIncrement());

        case 2: // '\002'
            PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 0);
            Thread thread3 = ((ThreadFactory)nameOrFactory).newThread(priorityRunnable);
            thread3.setName((String)counterOrState);
            return thread3;

        case 3: // '\003'
            CallbackExecutor executor = (CallbackExecutor)counterOrState;
            Thread thread4 = new Thread(runnable, StringHelper.concat("Google consent worker #", executor.threadCounter.getAndIncrement()));
            // Only a weak reference is kept, and each new thread replaces the previous one.
            executor.executingThread = new WeakReference<>(thread4);
            return thread4;

        case 4: // '\004'
            Thread thread5 = Executors.defaultThreadFactory().newThread(new ThreadSafeRunnable(runnable));
            thread5.setName((String)counterOrState + ((AtomicLong)nameOrFactory).getAndIncrement());
            return thread5;
        }
    }
}
