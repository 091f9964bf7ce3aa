/*
 * Configures the app's Glide instance. applyOptions sets default request options from
 * LarkGlideConfig and, unless the shared RemoteConfigUpdater reports a period of 0, installs a
 * disk cache built from that period. registerComponents adds model loaders that turn audio covers,
 * audio sources and private video covers into InputStreams and app icon data into Drawables. It
 * then registers a component that wraps the application's SharedService.
 */
package com.tordevio.larkplayer.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.privacy.cover.PrivacyVideoCover;
import com.alvatix.glide.AudioCover;

import java.io.InputStream;

import app.core.AppIconData;
import app.core.AudioSource;
import app.core.Checks;
import app.core.ConfigHolder6;
import app.core.CoverModelLoaderFactory;
import app.core.LarkGlideConfig;
import com.bumptech.glide.Registry;
import app.core.PlayerFactory;
import app.core.RemoteConfigUpdater;
import app.core.SchedulerFactory;
import app.core.SharedService;
import app.core.SharedServiceComponent;
import app.core.SystemUtils;
import app.core.TypedModelLoaderFactory;

/**
 * Glide module that sets default request options, an optional disk cache, and the loaders for
 * covers, icons and the shared service.
 */
@GlideModule
public class LarkGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new ConfigHolder6(LarkGlideConfig.getDefaultOptions()));
        // lazily create the shared instance
        if (RemoteConfigUpdater.instance == null) {
            // Double-checked creation under the class lock, so concurrent callers end up with one
            // instance; the second null check catches a thread that created it while this one
            // waited.
            synchronized (RemoteConfigUpdater.class) {
                if (RemoteConfigUpdater.instance == null) {
                    RemoteConfigUpdater.instance = new RemoteConfigUpdater();
                }
            }
        }
        long period = RemoteConfigUpdater.instance.period;
        // A period of 0 returns early and leaves the builder's disk cache unset.
        if (0 == period) {
            return;
        }
        // Any non-zero period, including a negative one, reaches this line.
        builder.setDiskCache(new SchedulerFactory(context, period));
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Only the audio cover loader is guarded: if appending it throws, the error is reported
        // with the process name in its message and the remaining loaders are still registered.
        try {
            registry.append(AudioCover.class, InputStream.class, new CoverModelLoaderFactory(context, 0));
        } catch (Exception e) {
            String processName = "process:" + Checks.getProcessName(context);
            IllegalStateException wrappedEx = new IllegalStateException(processName, e);
            SystemUtils.reportCaughtException(wrappedEx);
        }
        registry.append(AudioSource.class, InputStream.class, new CoverModelLoaderFactory(context, 1));
        registry.append(PrivacyVideoCover.class, InputStream.class, new PlayerFactory(context, 3));

        registry.append(AppIconData.class, Drawable.class, new TypedModelLoaderFactory(8));
        // Reads the app-wide singleton directly, so this needs the application instance to be set
        // before Glide registers components; otherwise the next lines throw NullPointerException.
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        application.getDaggerComponent();
        SharedService sharedService = application.sharedService;
        registry.register(new SharedServiceComponent(sharedService));
    }
}
