package app.core;

import android.os.IInterface;

/**
 * The connection to the playback process: service is its interface while bound, null otherwise.
 */
public final class Remote {
    public static final Remote instance = new Remote();
    private volatile IInterface service;

    public IInterface getService() {
        return service;
    }

    public void setService(IInterface service) {
        this.service = service;
    }
}
