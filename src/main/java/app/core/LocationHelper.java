/*
 * Holds an application Context and the system LocationManager behind a lazily created,
 * process-wide instance.
 */
package app.core;

import android.content.Context;
import android.location.LocationManager;

public final class LocationHelper {
    public static LocationHelper instance;
    public final LocationState cache = new LocationState();
    public final Context context;
    public final LocationManager locationManager;

    public LocationHelper(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    // Lazily created singleton bound to the application context
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's context, so the shared
            // instance does not keep a shorter-lived context alive.
            context = context.getApplicationContext();
            instance = new LocationHelper(context, (LocationManager)context.getSystemService("location"));
        }

        return instance;
    }
}
