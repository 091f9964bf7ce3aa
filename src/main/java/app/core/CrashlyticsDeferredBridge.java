/*
 * Holds analytics event handlers until an analytics connector is delivered, then moves them into a
 * live registry. DeferredAnalyticsState is the shared holder, and every access to it is
 * synchronized on it. While the current handler source is still the initial one, register also
 * remembers each handler. onResult listens under "clx", falling back to "crash", and on success
 * replays the remembered handlers into a new HandlerRegistry, then swaps both the handler source
 * and the event logger. logAppEvent forwards to whichever logger is current.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsDeferredBridge implements AppEventLogger, HandlerSource, ResultCallback8 {
   public final DeferredAnalyticsState holder;

   public CrashlyticsDeferredBridge(DeferredAnalyticsState holder) {
      this.holder = holder;
   }

   @Override
   public final void logAppEvent(Bundle bundle) {
      this.holder.eventLogger.logAppEvent(bundle);
   }

   @Override
   public final void register(EventHandler handler) {
      DeferredAnalyticsState state = this.holder;
      synchronized (state) {
         // Handlers registered before the real source exists are kept for replay.
         if (state.handlerSource instanceof InitialHandlerSource) {
            state.pendingHandlers.add(handler);
         }
         state.handlerSource.register(handler);
      }
   }

   @Override
   public final void onResult(ObjectProvider provider) {
      DeferredAnalyticsState state = this.holder;
      Log.isLoggable("FirebaseCrashlytics", 3);
      AnalyticsConnector api = (AnalyticsConnector)provider.get();
      PlaybackEventRelay sender = new PlaybackEventRelay(27, api);
      AnalyticsReceiver receiver = new AnalyticsReceiver(20, 0);
      // The provided connector must be an AnalyticsConnectorImpl, or this cast throws.
      AnalyticsConnectorImpl impl = (AnalyticsConnectorImpl)api;
      AnalyticsConnector.AnalyticsConnectorHandle handle = impl.registerAnalyticsConnectorListener("clx", receiver);
      if (handle == null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         handle = impl.registerAnalyticsConnectorListener("crash", receiver);
      }

      // If neither registration returns a handle, nothing is swapped and later handlers keep
      // piling up for replay.
      if (handle != null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         HandlerRegistry registry = new HandlerRegistry(25);
         TimedEventLogger logger = new TimedEventLogger(sender, TimeUnit.MILLISECONDS);
         // The swap takes the same lock as register, so a concurrent handler is either in
         // pendingHandlers before the replay or goes straight to the new registry.
         synchronized (state) {
            for (EventHandler handler : (ArrayList<EventHandler>)state.pendingHandlers) {
               registry.register(handler);
            }
            receiver.registry = registry;
            receiver.logger = logger;
            state.handlerSource = registry;
            state.eventLogger = logger;
         }
      }
   }
}
