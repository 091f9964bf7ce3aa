package app.core;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A media item's DRM settings: the scheme, where keys are requested and with which headers, the
 * session settings and the offline key set.
 */
public final class RequestMetadata {
    public UUID scheme;
    public Uri uri;
    public boolean forceDefault;
    public Map<String, String> headers;
    public boolean multiSession;
    public boolean playClear;
    public List<Integer> trackTypes;
    public byte[] keySetId;

    public final byte[] keyData() {
        return this.keySetId;
    }
}
