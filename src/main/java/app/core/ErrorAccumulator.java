/*
 * Collects exceptions reported in quick succession and throws them as one. The first report opens
 * a 100 ms window, and the first report at or after its end throws the first error with that
 * report's error attached as suppressed. Reports in between are not kept.
 */
package app.core;

import android.os.SystemClock;

public final class ErrorAccumulator {
   public Exception pendingError;
   public long deadline;

   public final void report(Exception error) {
      long now = SystemClock.elapsedRealtime();
      if (this.pendingError == null) {
         this.pendingError = error;
         this.deadline = now + 100L;
      }

      if (now >= this.deadline) {
         // Skips attaching the pending error to itself, which Throwable.addSuppressed rejects.
         if (this.pendingError != error) {
            this.pendingError.addSuppressed(error);
         }

         Exception pending = this.pendingError;
         // Clearing before the throw lets the next report open a new window.
         this.pendingError = null;
         throw ErrorAccumulator.<RuntimeException>sneakyThrow(pending);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
