package app.core;

/**
 * Told of a permission request's outcome: the permission, the request's source and feature, and
 * whether the permission is held now.
 */
public interface PermissionCallback {
    void onPermissionResult(String permission, String source, String feature, boolean granted);
}
