/*
 * Looks up the device advertising ID through Google Play services, using the application context
 * captured at construction. An I/O failure, or Play services that are missing or need repair,
 * makes getAdvertisingId return null instead of throwing.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdProvider {
  public Application application;

  public AdvertisingIdProvider(Context context) {
    // The cast requires that the context's application context is an Application.
    this.application = (Application) context.getApplicationContext();
  }

  public String getAdvertisingId() {
    try {
      return AdvertisingIdClient.getAdvertisingIdInfo(application).getId();
    } catch (IOException | GooglePlayServicesNotAvailableException
        | GooglePlayServicesRepairableException e) {
      // no id available
    }
    return null;
  }

  public AdvertisingIdProvider() {
  }
}
