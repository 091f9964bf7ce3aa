package app.core;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.io.ByteArrayOutputStream;

/**
 * Lookups in the shared image store, and covers read through a MediaMetadataRetriever.
 */
public final class ConfigKey {
    private ConfigKey() {
    }

    /** The content uri of a stored image with that display name; null when there is none. */
    public static Uri findExistingImage(Context context, String displayName) {
        Uri collection = MediaStore.Images.Media.getContentUri(Build.VERSION.SDK_INT >= 29 ? "external_primary" : "external");
        Cursor cursor = context.getApplicationContext().getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + " = ?",
                new String[]{displayName}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? ContentUris.withAppendedId(collection, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The frame that the retriever picks as representative of its video source, scaled to fit
     * width x height, as JPEG bytes; null when there is no frame.
     */
    public static byte[] extractFrame(MediaMetadataRetriever retriever, long durationMs, int width, int height) {
        return encodeScaled(retriever.getFrameAtTime(), width, height);
    }

    /**
     * The picture embedded in the retriever's source, scaled to fit width x height, as JPEG bytes;
     * null when the source has none.
     */
    public static byte[] extractScaledCover(MediaMetadataRetriever retriever, long key, int width, int height) {
        byte[] picture = retriever.getEmbeddedPicture();
        if (picture == null) {
            return null;
        }
        return encodeScaled(BitmapFactory.decodeByteArray(picture, 0, picture.length), width, height);
    }

    /** The picture embedded in the file at path (or at the uri's path when path is empty). */
    public static byte[] extractPicture(MediaMetadataRetriever retriever, String path, Uri uri) {
        retriever.setDataSource(!TextUtils.isEmpty(path) ? path : uri.getPath());
        return retriever.getEmbeddedPicture();
    }

    private static byte[] encodeScaled(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
    /** Starts the activity of the intent with extras added to it; from a non-activity context in a new task. */
    public static void launch(Context context, Intent intent, Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Gives the text the appearance of the style; a null style leaves it as it is. */
    public static void applyTextStyle(TextView view, Integer style) {
        if (style != null) {
            TextViewCompat.setTextAppearance(view, style);
        }
    }

    /** A country code in the upper case that the rate tables use. */
    public static String normalize(String code) {
        return code == null ? null : code.toUpperCase(java.util.Locale.US);
    }
}
