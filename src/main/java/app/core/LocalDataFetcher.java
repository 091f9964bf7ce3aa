/*
 * Glide data fetcher for local data. Kind 0 reads a File into a ByteBuffer, and any other kind
 * hands its payload back unchanged. Both kinds report DataSource.LOCAL and have nothing to cancel
 * or clean up.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class LocalDataFetcher implements AsyncJob {

	public final int kind;
	public final Object payload;

	public LocalDataFetcher(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final void cleanup() {}

	@Override
	public final Class getType() {
		// For non-zero kinds the payload's runtime class is reported, so the payload must be
		// non-null.
		switch (kind) {
			case 0:
				return ByteBuffer.class;
			default:
				return this.payload.getClass();
		}
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final com.bumptech.glide.load.DataSource getDataSource() {
		return com.bumptech.glide.load.DataSource.LOCAL;
	}

	@Override
	public final void load(Priority priority, DataCallback callback) {
		switch (this.kind) {
			case 0:
				try {
					// In kind 0 the payload must be a File, and read errors reach onLoadFailed.
					callback.onDataReady(ByteBufferUtils.fromFile((File) this.payload));
				} catch (IOException e) {
					Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
					callback.onLoadFailed(e);
				}
				return;
			default:
				callback.onDataReady(this.payload);
				return;
		}
	}

}
