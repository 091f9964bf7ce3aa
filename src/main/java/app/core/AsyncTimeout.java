/*
 * Keeps pending timeouts in one shared singly linked queue, ordered by remaining time and headed
 * by a sentinel node in head. enter() works out a node's deadline and inserts it, starting a
 * daemon watchdog thread the first time the queue is created. exit() unlinks the node and reports
 * whether it was already gone. Every queue change happens under the AsyncTimeout class lock, and
 * each enter() must be paired with one exit().
 */
package app.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

public class AsyncTimeout extends Timeout {
   public static final long TIMEOUT_MILLIS;
   public static final long TIMEOUT_NANOS;
   public static AsyncTimeout head;
   public boolean inQueue;
   public AsyncTimeout next;
   public long timeoutAt;

   static {
      // Sixty seconds, so TIMEOUT_MILLIS is 60000 and TIMEOUT_NANOS is 60000000000.
      long millis = TimeUnit.SECONDS.toMillis(60L);
      TIMEOUT_MILLIS = millis;
      TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(millis);
   }

   public static final long getTimeoutNanos() {
      return TIMEOUT_NANOS;
   }

   public final void enter() {
      if(!(this.inQueue ^ true)) {
         throw new IllegalStateException("Unbalanced enter/exit".toString());
      } else {
         long timeoutNanos = this.timeoutNanos();
         boolean hasDeadline = this.hasDeadline();
         // With neither a timeout nor a deadline nothing is queued and inQueue stays false, so the
         // matching exit() returns false at once.
         if(timeoutNanos != 0L || hasDeadline) {
            this.inQueue = true;
            synchronized(AsyncTimeout.class) {
               if(AsyncTimeout.head == null) {
                  AsyncTimeout.head = new AsyncTimeout();
                  Thread watchdog = new fg("Okio Watchdog");
                  watchdog.setDaemon(true);
                  watchdog.start();
               }

               long now = System.nanoTime();
               if(timeoutNanos != 0L && hasDeadline) {
                  // The earlier end wins. For example, a 5 s timeout with a deadline 3 s away
                  // gives timeoutAt = now + 3 s.
                  this.timeoutAt = Math.min(timeoutNanos, this.deadlineNanoTime() - now) + now;
               } else if(timeoutNanos != 0L) {
                  this.timeoutAt = timeoutNanos + now;
               } else {
                  if(!hasDeadline) {
                     throw new AssertionError();
                  }

                  this.timeoutAt = this.deadlineNanoTime();
               }

               // keep the queue sorted by remaining time
               long remaining = this.timeoutAt - now;
               AsyncTimeout previous = AsyncTimeout.head;
               Intrinsics.checkNotNull(previous);
               AsyncTimeout following;
               while(true) {
                  following = previous.next;
                  // The loop stops only at a strictly later node, so a node with an equal
                  // remaining time goes after the existing ones.
                  if(following == null || remaining < following.timeoutAt - now) {
                     break;
                  }

                  previous = following;
               }

               this.next = following;
               previous.next = this;
               // Waiters on the class lock are notified only when this node becomes first after
               // the sentinel, which makes it the new earliest deadline.
               if(previous == AsyncTimeout.head) {
                  AsyncTimeout.class.notify();
               }
            }
         }
      }
   }

   public final boolean exit() {
      if(!this.inQueue) {
         return false;
      } else {
         this.inQueue = false;
         synchronized(AsyncTimeout.class) {
            AsyncTimeout following;
            // The walk compares each node's successor with this one, starting at the sentinel, so
            // the sentinel itself is never unlinked.
            for(AsyncTimeout node = AsyncTimeout.head; node != null; node = following) {
               following = node.next;
               if(following == this) {
                  node.next = this.next;
                  this.next = null;
                  return false;
               }
            }

            // not found in the queue: the timeout already fired
            return true;
         }
      }
   }

   public InterruptedIOException newTimeoutException(IOException cause) {
      InterruptedIOException exception = new InterruptedIOException("timeout");
      if(cause != null) {
         exception.initCause(cause);
      }

      return exception;
   }

   public void timedOut() {
   }
}
