/*
 * Restates Glide's Target contract. Glide asks for the size through a SizeReadyCallback, reports
 * load start, failure, clearing and the ready resource with its Transition, and stores the active
 * Request through setRequest and getRequest.
 */
package app.core;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;

public interface ImageTarget extends Target {
    Request getRequest();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object result, Transition dataSource);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Request playable2);
}
