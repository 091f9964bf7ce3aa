package app.core;

/** The owner of the sensor sampling config load that ActionRunnable2 runs as id 12. */
public final class SensorConfigLoader {
}
