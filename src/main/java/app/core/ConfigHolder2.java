/*
 * Plain mutable holder for a context, a name, an enabled flag and a database callback.
 */
package app.core;

import android.content.Context;

public final class ConfigHolder2 {
    public DatabaseCallback source;
    public boolean enabled;
    public Context context;
    public String name;
}
