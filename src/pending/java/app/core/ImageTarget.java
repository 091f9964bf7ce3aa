package app.core;

import android.graphics.drawable.Drawable;

/**
 * Receives the stages of an image load: size query, start, result, failure and clear. It also
 * holds the current request.
 */
public interface ImageTarget extends LifecycleListener {
    Playable2 getRequest();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object result, DataSource4 dataSource);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Playable2 playable2);
}
