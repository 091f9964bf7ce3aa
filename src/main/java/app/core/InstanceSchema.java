package app.core;

/** The schema that makes new message instances, where the full runtime provides one. */
public interface InstanceSchema {
}
