/*
 * Runs one of two scheduled checks for a measurement service connection. Kind 0 checks it is on
 * the worker thread and, if the service is still connected, logs at info and disconnects. Any
 * other kind only logs a warning that tasks have been queued for a long time.
 */
package app.core;

public final class ServiceInactivityTask extends ConfigProvider4 {
   // 0 disconnects an idle service, anything else reports a long-queued task
   public final int kind;
   public final MeasurementEvents service;

   public ServiceInactivityTask(MeasurementEvents service, AppComponentProvider provider, int kind) {
      super(provider);
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      MeasurementEvents service = this.service;
      if(kind != 0) {
         MeasurementComponent analytics = (MeasurementComponent)service.owner;
         LogContext logger = analytics.logger;
         MeasurementComponent.requireInitialized(logger);
         logger.warn.log("Tasks have been queued for a long time");
      } else {
         // The thread check comes before the connection check, so the connection state is read
         // only on the worker thread.
         service.checkOnWorkerThread();
         if(service.isConnected()) {
            MeasurementComponent analytics = (MeasurementComponent)service.owner;
            LogContext logger = analytics.logger;
            MeasurementComponent.requireInitialized(logger);
            logger.info.log("Inactivity, disconnecting from the service");
            service.disconnect();
         }
      }

   }
}
