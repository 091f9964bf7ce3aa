package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Gives data back for a second read: a file descriptor is sought back to its start, any other
 * data is given back as it is.
 */
public final class a_2 implements DataRewinder {
    public final Object data;
    public final ParcelFileDescriptorRewinder fileRewinder;

    public a_2(Object data) {
        this.data = data;
        this.fileRewinder = null;
    }

    public a_2(ParcelFileDescriptor data) {
        this.data = data;
        this.fileRewinder = new ParcelFileDescriptorRewinder(data);
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        if (this.fileRewinder != null) {
            return this.fileRewinder.rewindAndGet();
        }
        return this.data;
    }

    @Override
    public final void cleanup() {
    }
}
