/*
 * Component that builds an object from a Context and lists its dependencies.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface StartupComponent {
    Object create(Context context);

    List dependencies();
}
