/*
 * Callable that runs one of two tasks chosen by kind, with the three stored objects cast to match
 * that kind. Kind 0 loads a Lottie composition from a zip stream and returns it. Any other kind
 * wraps the callable and task in a DispatchRunnable and returns the result of submitting it to the
 * holder's executor.
 */
package app.core;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class ZipTaskCallable implements Callable {

  public final Object owner;
  public final Object source;
  public final Object input;

  public final int kind;

  @Override
  public Object call() {
    switch (this.kind) {
      case 0:
        // Kind 0 expects owner to be a Context, source a ZipInputStream and input the cache key
        // string; the parse runs synchronously on the calling thread.
        return LottieCompositionFactory.fromZipStreamSync((Context)this.owner, (ZipInputStream)this.source, (String)this.input);
      default: {
        ExecutorHolder2 holder = (ExecutorHolder2)this.owner;
        Callable callable = (Callable)this.source;
        TypedHolder task = (TypedHolder)this.input;
        DispatchRunnable runnable = new DispatchRunnable(10, callable, task);
        // This only submits the work and returns the executor's submit result; it does not wait
        // for the task to finish.
        return holder.executor.submit(runnable);
      }
    }
  }

  public ZipTaskCallable(int type, ExecutorHolder2 executor, Object callback, Object task) {
    this.kind = type;
    this.owner = executor;
    this.source = callback;
    this.input = task;
  }

}
