/*
 * Immutable value naming a backend, optional extra bytes and a priority. Equality compares the
 * extras by content, and toString() gives a readable form with the extras in Base64.
 */
package app.core;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

    public final String backendName;
    public final byte[] extras;
    public final ThreadPriority2 priority;

    public TransportContext(String backendName, byte[] extras, ThreadPriority2 priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Creates a new TransportContextBuilder for a TransportContext
     */
    public static TransportContextBuilder builder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        // The priority is preset to ThreadPriority2.DEFAULT before the builder is returned.
        builder.setPriority(ThreadPriority2.DEFAULT);
        return builder;
    }

    public String describe() {
        return String.format(
                "TransportContext(%s, %s, %s)",
                backendName, priority, extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TransportContext) {
            TransportContext that = (TransportContext) o;
            // backendName and priority must be non-null here and in hashCode. Null extras are
            // allowed, because Arrays.equals and Arrays.hashCode both accept null.
            return this.backendName.equals(that.backendName)
                    && Arrays.equals(this.extras, that.extras)
                    && this.priority.equals(that.priority);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= backendName.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(extras);
        h *= 1000003;
        h ^= priority.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return describe();
    }
}
