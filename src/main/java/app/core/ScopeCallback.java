package app.core;

/**
 * A role that {@link AppHelper3} plays; its callers reach it through that class, so the role
 * itself names no member.
 */
public interface ScopeCallback {
}
