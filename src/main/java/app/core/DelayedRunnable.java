package app.core;

public final class DelayedRunnable implements Runnable {
  public final long timestamp;
  public final long interval;
  public final ObjectHolder owner;

  public DelayedRunnable(ObjectHolder owner, long l1, long l2) {
    this.owner = owner;
    this.timestamp = l1;
    this.interval = l2;
  }

  @Override
  public final void run() {
    // Work is handed to the host scheduler as update task 26 rather than run on this thread.
    WorkerScheduler scheduler = ((MeasurementComponent) ((MeasurementHost) owner.secondary).component).scheduler;
    MeasurementComponent.requireInitialized(scheduler);
    scheduler.post(new UpdateTask(26, this));
  }
}
