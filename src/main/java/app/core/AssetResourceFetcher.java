/*
 * Asset-backed fetcher whose reported resource class depends on mode: 0 reports
 * AssetFileDescriptor and any other value reports InputStream, while the asset manager and path go
 * to BaseFetcher.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.InputStream;

public final class AssetResourceFetcher extends BaseFetcher {
    public final int mode;

    public AssetResourceFetcher(AssetManager assets, String assetPath, int i) {
        super(assets, assetPath);
        this.mode = i;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }
}
