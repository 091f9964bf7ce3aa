package app.core;

import com.bumptech.glide.request.target.Target;

/**
 * Keeps the image target that a load is currently bound to.
 */
public final class TargetHolder {
    public Target target;
}
