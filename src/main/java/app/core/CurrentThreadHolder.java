/*
 * Gives each thread one event loop. It is created on that thread's first call as a ThreadEventLoop
 * for that thread and kept in the ThreadLocal.
 */
package app.core;

public abstract class CurrentThreadHolder {
   public static final ThreadLocal instances = new ThreadLocal();

   public static EventLoopBase getCurrentInstance() {
      ThreadLocal threadLocal = instances;
      EventLoopBase eventLoop = (EventLoopBase)threadLocal.get();
      if(eventLoop == null) {
         eventLoop = new ThreadEventLoop(Thread.currentThread());
         threadLocal.set(eventLoop);
      }

      return eventLoop;
   }
}
