package app.core;

import android.app.Activity;
import android.content.Context;

import com.tordevio.larkplayer.feature.player.PlaybackService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Stack;

public final class MultiPlaybackServiceConnector extends AppUtils4 {
    /** Resumed activities that wait for the playback service connection. */
    public static final ArrayList<Activity> activeActivities = new ArrayList<>();
    /** Set once a music activity has stopped. */
    public static boolean stopped;
    public final LinkedHashMap<Integer, PlaybackServiceConnector> connections = new LinkedHashMap<>();
    /**
     * Keys in first-attach order, pushed in step with connections, so the top is the most recently
     * attached context.
     */
    public final Stack<Integer> order = new Stack<>();
    public EmptyPlaybackService fallbackBinder = new EmptyPlaybackService();

    public final void attachContext(Context context, OnServiceConnectedListener component, boolean bl) {
        // Keying by hashCode makes two distinct contexts with equal hashes share one connector; a
        // null context is ignored.
        Object object = context != null ? Integer.valueOf(context.hashCode()) : null;
        if (object == null) {
            return;
        }
        // An existing connector for the key is reused, so a repeated attach only calls connect
        // again with the new listener and flag.
        Object object2 = object;
        PlaybackServiceConnector object3 = (PlaybackServiceConnector)this.connections.get(object2);
        object = object3;
        if (object3 == null) {
            object = new PlaybackServiceConnector();
            this.connections.put((Integer)object2, (PlaybackServiceConnector)object);
            this.order.add((Integer)object2);
        }
        ((PlaybackServiceConnector)object).connect(context, component, bl);
    }

    /**
     * Returns the newest connector if it is connected; otherwise the first connected one found
     * walking order from the bottom, since Stack iterates in insertion order; if none is
     * connected, the newest is returned anyway, or null when order is empty. Example: order [A, B,
     * C] with A and B connected returns A.
     */
    public final PlaybackServiceConnector getActiveConnection() {
        LinkedHashMap<Integer, PlaybackServiceConnector> connections = this.connections;
        Stack<Integer> order = this.order;
        Object peek;
        Object found;
        if (!order.isEmpty() && (peek = order.peek()) != null) {
            found = connections.get(peek);
        } else {
            found = null;
        }
        PlaybackServiceConnector top = (PlaybackServiceConnector)found;
        if (top != null && top.isConnected()) {
            return top;
        }
        Iterator iterator = order.iterator();
        while (iterator.hasNext()) {
            PlaybackServiceConnector candidate = (PlaybackServiceConnector)connections.get((Integer)iterator.next());
            if (candidate == null || !candidate.isConnected()) continue;
            return candidate;
        }
        return top;
    }

    /**
     * A disconnected active connector only logs a reconnect under this method's tag, and the
     * lookup continues with the static PlaybackService.instance.
     */
    public final MediaRecord getBinder(String object) {
        PlaybackServiceConnector connection = this.getActiveConnection();
        if (connection != null) {
            if (connection.isConnected()) {
                return connection.getBinder(object);
            }
            connection.logReconnect("MultiPlaybackServiceConnector.getBinder");
        }
        PlaybackService service = PlaybackService.instance;
        MediaRecord binder = service != null ? service.serviceBinder : null;
        if (binder != null) {
            // Each fallback logs a get_binder debug event naming its source, back for the service
            // instance and empty for fallbackBinder, with the caller's string.
            AppUtils2.logDebugEvent("get_binder", "back", object);
            return binder;
        }
        AppUtils2.logDebugEvent("get_binder", "empty", object);
        return this.fallbackBinder;
    }

    public final boolean isConnected() {
        PlaybackServiceConnector object = this.getActiveConnection();
        boolean bl = false;
        if (object != null) {
            bl = object.isConnected();
        }
        return bl;
    }

    /**
     * Looks only at the connector for this context's hash, not the active one, and gives false for
     * a null or unknown context.
     */
    public final boolean isConnectedFor(Context context) {
        Integer key = context != null ? Integer.valueOf(context.hashCode()) : null;
        if (key == null) {
            return false;
        }
        PlaybackServiceConnector connection = (PlaybackServiceConnector)this.connections.get(key);
        if (connection != null) {
            return connection.isConnected();
        }
        return false;
    }

    /**
     * Hands the string to the active connector's logReconnect; with no connector nothing happens.
     */
    public final void sendCommand(String string2) {
        PlaybackServiceConnector object = this.getActiveConnection();
        if (object != null) {
            object.logReconnect(string2);
        }
    }
}
