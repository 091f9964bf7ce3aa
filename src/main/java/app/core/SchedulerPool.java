/*
 * An enum with no constants that serves as a holder for a shared thread factory whose thread names
 * start with RxScheduledExecutorPool-.
 */
package app.core;

public enum SchedulerPool {
   ;

   public static final NamedThreadFactory4 THREAD_FACTORY = new NamedThreadFactory4("RxScheduledExecutorPool-");
}
