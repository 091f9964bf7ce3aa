/*
 * Turns a RequestMetadata into a PendingResultHolder. It creates an HTTP factory with no user
 * agent, wraps it with the request URI and default flag, and copies every header onto the wrapper.
 * It then sets scheme, multi-session, play-clear and track types on a builder, builds from the
 * wrapper, and attaches the key data. The static conversion does not use the instance's lock,
 * request or mediaSource fields.
 */
package app.core;

import java.util.Map;

public final class MediaRequestBuilder {

    public final Object lock;
    public RequestMetadata request;
    public PendingResultHolder mediaSource;

    public MediaRequestBuilder() {
        lock = new Object();
    }

    public static PendingResultHolder toMediaSource(final RequestMetadata requestMetadata) {
        HttpFactory dataSourceFactory = new HttpFactory();
        dataSourceFactory.userAgent = null;
        // A null URI is passed on as a null string instead of failing here.
        RequestCallback mediaItemDataSourceFactory =
                new RequestCallback(
                        requestMetadata.uri != null ? requestMetadata.uri.toString() : null,
                        requestMetadata.forceDefault,
                        dataSourceFactory);
        for (Map.Entry<String, String> entry : requestMetadata.headers.entrySet()) {
            mediaItemDataSourceFactory.setRequestProperty(entry.getKey(), entry.getValue());
        }
        PendingResultBuilder mediaSourceFactory = new PendingResultBuilder();
        mediaSourceFactory.setScheme(requestMetadata.scheme);
        mediaSourceFactory.setMultiSession(requestMetadata.multiSession);
        mediaSourceFactory.setPlayClear(requestMetadata.playClear);
        mediaSourceFactory.setTrackTypes(AppUtils4.toIntArray(requestMetadata.trackTypes));
        PendingResultHolder mediaSource =
                mediaSourceFactory.build(mediaItemDataSourceFactory);
        mediaSource.setKeyData(requestMetadata.keyData());
        return mediaSource;
    }
}
