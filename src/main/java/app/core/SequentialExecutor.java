/*
 * Executor that queues tasks and hands one shared worker to a delegate executor to run them. The
 * queue also serves as the lock for runState and sequence, which the worker shares. execute adds a
 * task to the queue and dispatches the worker. It then moves the state from 2 to 3 only if
 * sequence has not changed since the task was queued.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
  public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());
  public final Executor delegate;
  public final ArrayDeque queue = new ArrayDeque();
  public int runState = 1;
  public long sequence = 0L;

  public final SequentialRunnable worker = new SequentialRunnable(this, 0);

  public SequentialExecutor(Executor executor) {
    if (executor == null) {
      throw new NullPointerException("null reference");
    }
    this.delegate = executor;
  }

  public static Logger getLogger() {
    return LOGGER;
  }

  @Override // java.util.concurrent.Executor
  public final void execute(Runnable runnable) {
    Runnable sequentialRunnable;
    long queuedSequence;
    SharedUtils.checkNotNull(runnable);
    synchronized (this.queue) {
      int i = this.runState;
      // In states 3 and 4 the raw task is only queued and no new dispatch is made. In any other
      // state it is wrapped, queued, and the state is set to 2 before dispatch.
      if (i != 4 && i != 3) {
        queuedSequence = this.sequence;
        sequentialRunnable = new SequentialRunnable(this, runnable);
        this.queue.add(sequentialRunnable);
        this.runState = 2;
      } else {
        this.queue.add(runnable);
        return;
      }
    }
    boolean removed = false;
    try {
      this.delegate.execute(this.worker);
    } catch (Error | RuntimeException th) {
      synchronized (this.queue) {
        int state = this.runState;
        if ((state == 1 || state == 2) && this.queue.removeLastOccurrence(sequentialRunnable)) {
          removed = true;
        }
        // A rejected dispatch is swallowed only when the task could not be removed from the queue
        // again. Any other failure, or a rejection after the task was removed, is rethrown.
        if (!(th instanceof RejectedExecutionException) || removed) {
          throw th;
        }
      }
      return;
    }
    if (this.runState == 2) {
      synchronized (this.queue) {
        // Only advance if no other task was queued in the meantime
        if (this.sequence == queuedSequence && this.runState == 2) {
          this.runState = 3;
        }
      }
    }
  }

  @Override
  public final String toString() {
    return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
  }
}
