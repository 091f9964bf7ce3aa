package app.core;

/**
 * The operating system of a crash report session: its platform, version, build and whether it is
 * jailbroken.
 */
public abstract class BaseInfo {
}
