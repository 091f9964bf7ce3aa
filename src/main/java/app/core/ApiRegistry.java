package app.core;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The modules that a script can require, by name; each factory makes the module's value.
 */
public final class ApiRegistry {
    public final HashMap<String, Callable<? extends ScriptValue>> apis = new HashMap<>();
}
