/*
 * Runnable that fetches user properties for an app id and origin from the connected measurement
 * service and delivers them to a callback as a Bundle. Without a service it logs an error, and a
 * RemoteException is logged the same way; in both cases the callback still receives an empty
 * bundle through the finally block. On success each property is put under its name as a string,
 * long or double, and the idle timeout is rescheduled.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.Iterator;
import java.util.List;

public final class UserPropertiesTask implements Runnable {
   public final MeasurementEvents events;
   public final String appId;
   public final String origin;
   public final zzp params;
   public final boolean includeInternal;
   public final zzcf callback;

   public UserPropertiesTask(MeasurementEvents events, String appId, String origin, zzp params, boolean includeInternal, zzcf callback) {
      this.events = events;
      this.appId = appId;
      this.origin = origin;
      this.params = params;
      this.includeInternal = includeInternal;
      this.callback = callback;
   }

   @Override
   public final void run() {
      MeasurementEvents events = this.events;
      Bundle bundle = new Bundle();
      try {
         MeasurementServiceProxy service = events.proxy;
         Object app = events.owner;
         // The early return still passes through finally, so the callback gets an empty bundle.
         if (service == null) {
            LogContext logContext = ((MeasurementComponent) app).logger;
            MeasurementComponent.requireInitialized(logContext);
            logContext.error.log(appId, "Failed to get user properties; not connected to service", origin);
            return;
         }

         Checks.checkNotNull(params);
         List list = service.fetchUserProperties(appId, origin, includeInternal, params);
         Bundle properties = new Bundle();
         if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
               zzlk property = (zzlk) iterator.next();
               String stringValue = property.zze;
               String name = property.zzb;
               // Each property is stored by the first non-null of string, long and double. One
               // with none is left out, and a later property with the same name overwrites an
               // earlier one.
               if (stringValue != null) {
                  properties.putString(name, stringValue);
                  continue;
               }

               Long longValue = property.zzd;
               if (longValue != null) {
                  properties.putLong(name, longValue);
                  continue;
               }

               Double doubleValue = property.zzg;
               if (doubleValue != null) {
                  properties.putDouble(name, doubleValue);
               }
            }
         }

         // Only a fully read result replaces the empty bundle that is delivered on failure
         bundle = properties;
         // The idle timeout is rescheduled only after a successful fetch.
         events.scheduleIdleTimeout();
      } catch (RemoteException e) {
         LogContext logContext = ((MeasurementComponent) events.owner).logger;
         MeasurementComponent.requireInitialized(logContext);
         logContext.error.log(appId, "Failed to get user properties; remote exception", e);
      } finally {
         // Because delivery is in finally, every outcome, including unchecked exceptions, reaches
         // the callback, with the empty bundle unless the fetch completed.
         RandomProvider event = ((MeasurementComponent) events.owner).utils;
         MeasurementComponent.requireInitialized(event);
         event.deliver(callback, bundle);
      }
   }
}
