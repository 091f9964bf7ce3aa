package app.core;

/**
 * Base of the device section of a crash report; DeviceInfo holds the values.
 */
public abstract class DeviceBase {
}
