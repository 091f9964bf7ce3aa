package app.core;

/** The Android device and app details of a log request's client. */
public abstract class AndroidClientInfo {
}
