/*
 * Glide rewinder factory whose type picks the wrapper: 0 wraps any object in DefaultRewinder, 1
 * wraps a ParcelFileDescriptor, and every other value wraps a ByteBuffer.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;


public final class MultiSourceModelLoader implements com.bumptech.glide.load.data.DataRewinder.Factory
{
    public final int type;
    
    public MultiSourceModelLoader(final int type) {
        this.type = type;
    }
    
    @Override
    public final com.bumptech.glide.load.data.DataRewinder build(final Object o) {
        return switch (this.type) {
            default -> new ByteBufferSource((ByteBuffer)o, 0);
            case 1 -> new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor)o);
            case 0 -> new com.bumptech.glide.load.data.DefaultRewinder(o);
        };
    }
    
    @Override
    public final Class getDataClass() {
        return switch (this.type) {
            default -> ByteBuffer.class;
            case 1 -> ParcelFileDescriptor.class;
            // Type 0 can build rewinders but has no data class to report, so it throws
            // UnsupportedOperationException here.
            case 0 -> throw new UnsupportedOperationException("Not implemented");
        };
    }
}
