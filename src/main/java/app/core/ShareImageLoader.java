/*
 * Emitter source that produces a shareable image Uri: it looks for a stored image by name,
 * otherwise downloads the image with Glide and writes it as a JPEG into the media store, then
 * emits the Uri once and completes, or reports an error instead.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.FileOutputStream;

/**
 * Stream source for sharing a link with its image: loads the image at imageUrl and stores it as
 * imageName among the device's images, reusing a stored copy of that name. Emits the image's Uri.
 */
public final class ShareImageLoader implements EmitterSource {
    public final Context context;
    public final String imageName;
    public final String imageUrl;

    public ShareImageLoader(Context context, String imageName, String imageUrl) {
        this.context = context;
        this.imageName = imageName;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onShareImageReady(Object o1) {
        ResultEmitter emitter = (ResultEmitter) o1;
        Uri uri = ConfigKey.findExistingImage(this.context, this.imageName);
        if (uri == null) {
            final Bitmap bitmap;
            try {
                // get() blocks the calling thread until Glide loads the image or fails; any
                // failure goes to onError and nothing is stored.
                bitmap = Glide.with(this.context.getApplicationContext()).asBitmap().load(this.imageUrl).submit().get();
            } catch (Exception e) {
                emitter.onError(e);
                return;
            }
            ContentValues values = new ContentValues();
            values.put("_display_name", this.imageName);
            values.put("mime_type", "image/jpeg");
            uri = MediaFactory.insertMediaStoreFile(this.context, values, new OneArgFunction() {
                @Override
                public Object invoke(Object stream) {
                    // Writes at JPEG quality 90 into the stream that the media store insert opens
                    // for the new entry.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, (FileOutputStream) stream);
                    return null;
                }
            });
        }
        // At this point uri is null only when the insert returned none, since a found copy is
        // always non-null.
        if (uri == null) {
            emitter.onError(new IllegalStateException("Share image not stored: " + this.imageName));
            return;
        }
        emitter.onNext(uri);
        emitter.onComplete();
    }
}
