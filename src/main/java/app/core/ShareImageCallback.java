/*
 * Gives an emitter the uri of a share image: it reuses the media store image with the fixed name
 * if one exists, and otherwise inserts a new one whose content StreamWriter writes.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public final class ShareImageCallback implements EmitterSource {
    public final Context context;

    public ShareImageCallback(FragmentActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onShareImageReady(Object o1) {
        ResultEmitter cg = (ResultEmitterImpl) o1;
        Context context = this.context;
        // Looking the name up first avoids inserting another copy on every share.
        Uri uri = ConfigKey.findExistingImage(context, "player_local_media_share_img_v2.jpg");
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put("_display_name", "player_local_media_share_img_v2.jpg");
            values.put("mime_type", "image/jpeg");
            uri = MediaFactory.insertMediaStoreFile(context, values, new StreamWriter(context));
        }
        // Whatever uri results is emitted and the emitter is then completed, so each call produces
        // exactly one value.
        cg.onNext(uri);
        cg.onComplete();
    }
}
