package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of a ResourceLoadJob, each with its executor.
 */
public final class CallbackList {
    public final List<RequestKey> entries = new ArrayList<>(2);
}
