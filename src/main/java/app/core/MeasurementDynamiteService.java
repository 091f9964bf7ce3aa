package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * The measurement service entry point with the measurement component that it serves.
 */
public class MeasurementDynamiteService extends AppMeasurementDynamiteService {
    public MeasurementComponent component;
}
