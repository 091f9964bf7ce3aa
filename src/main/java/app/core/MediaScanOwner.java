/*
 * A Glide target for the cover bitmap that turns either outcome of the load into one notification
 * post. onResourceReady and onLoadFailed both go through post, which hands the stored builder,
 * texts and flags, with the cover or null, to MediaScanNotifier on the main thread.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the cover of the newest scanned media and then posts the new-media notification, with
 * the cover as its large icon, or without one when the cover failed to load.
 */
public final class MediaScanOwner extends CustomTarget<Bitmap> {
    public final NotificationCompat.Builder builder;
    public final int mediaType;
    public final Context context;
    public final boolean isFirstBatch;
    public final String title;
    public final String message;
    public final String label;

    /**
     * width and height are the size, in pixels, that Glide is asked to load the cover at.
     */
    public MediaScanOwner(int width, int height, NotificationCompat.Builder builder, int mediaType, Context context,
            boolean isFirstBatch, String title, String message, String label) {
        super(width, height);
        this.builder = builder;
        this.mediaType = mediaType;
        this.context = context;
        this.isFirstBatch = isFirstBatch;
        this.title = title;
        this.message = message;
        this.label = label;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        post(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed cover still posts, with null, so the notification is not lost.
        post(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void post(Bitmap cover) {
        // Posting to the main looper runs the notifier on the main thread, whichever thread
        // delivered the callback.
        new Handler(Looper.getMainLooper()).post(new MediaScanNotifier(this, cover, this.builder, this.mediaType, this.context,
                this.isFirstBatch, this.title, this.message, this.label));
    }
}
