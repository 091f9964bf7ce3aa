/*
 * Uses one Lambda class whose type field decides what invoke() builds: type 0 returns a new
 * CoverImageLoader on each call, and any other type decodes the default song cover drawable into a
 * bitmap. ITEM_FACTORY and COVER_PROVIDER are the shared instances for types 0 and 1.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements Function0, NoArgFunction {

    public static final ProviderFactory ITEM_FACTORY = new ProviderFactory(0);
    public static final ProviderFactory COVER_PROVIDER = new ProviderFactory(1);
    public final int type;

    public ProviderFactory(int i) {
        super(0);
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new CoverImageLoader();
            default:
                ResourceProvider resourceProvider = PlayerDefaults2.resourceProvider;
                int ic_song_default_cover = R.drawable.ic_song_default_cover;
                // If the first lookup returns null, the same resource is requested once more
                // before conversion.
                Drawable drawable = ContextCompat.getDrawable(LarkPlayerApplication.instance, ic_song_default_cover);
                if (drawable == null) {
                    drawable = ContextCompat.getDrawable(LarkPlayerApplication.instance, R.drawable.ic_song_default_cover);
                }
                // Each call converts the drawable again, so callers get a newly made bitmap every
                // time.
                return ViewUtils.drawableToBitmap(drawable);
        }
    }
}
