/*
 * kind is final, so for any one fetcher the descriptor type that is loaded, closed and reported
 * stays the same.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a Uri's file descriptor: kind 0 as an AssetFileDescriptor, any other kind as a ParcelFileDescriptor. */
public final class DescriptorUriFetcher extends UriFetcher {
    public final int kind;

    public DescriptorUriFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
        this.kind = kind;
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Both kinds first open an AssetFileDescriptor in read mode. If the provider returns null,
        // that becomes a FileNotFoundException that names the Uri.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // For any non-zero kind, only the inner ParcelFileDescriptor is handed on, not the
        // AssetFileDescriptor that wraps it.
        return this.kind == 0 ? descriptor : descriptor.getParcelFileDescriptor();
    }

    @Override
    public final void close(Object data) throws IOException {
        // data must be what loadResource returned for the same kind, or this cast throws.
        if (this.kind == 0) {
            ((AssetFileDescriptor) data).close();
        } else {
            ((ParcelFileDescriptor) data).close();
        }
    }

    @Override
    public final Class getType() {
        return this.kind == 0 ? AssetFileDescriptor.class : ParcelFileDescriptor.class;
    }
}
