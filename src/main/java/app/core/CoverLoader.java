/*
 * Puts a media item's cover into an ImageView through Glide, with a drawable shown as placeholder,
 * or as the whole image when there is no media. loadCoverWithColor picks that drawable, either a
 * theme overlay color or a category resource, then hands off to loadCover. loadCover sets a
 * built-in cover on an LPImageView for unedited items whose playable URI is in recentIds;
 * otherwise it picks a local or remote cover source and starts the request. recentIds is shared
 * static state also read by getCoverType, and reportGlideError filters Glide failures before
 * reporting them.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.GlideException;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.main.MiniBarAnimConfig;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.bratevia.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CoverLoader {
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_TEXT = 2;

    /**
     * Playable URI strings of media that get a default cover; a plain ArrayList, so each contains
     * is a linear scan.
     */
    public static final ArrayList recentIds = new ArrayList();

    public static void loadCoverWithColor(final Context context, final MediaWrapper mediaWrapper,
                                          final ImageView imageView, final int coverType,
                                          final Integer mediaCategory,
                                          final ThemeImageLoadListener themeImageLoadListener) {
        Drawable drawable;
        if (mediaCategory == null) {
            SparseArray colorCache = BannerResources.themes;
            // With no category the placeholder is a solid color: theme id 2000 picks the day
            // overlay color, any other id the night one.
            drawable = AppHelper3.getThemeId(context) == 2000
                    ? new ColorDrawable(ContextCompat.getColor(context, R.color.day_bg_overlay_top))
                    : new ColorDrawable( ContextCompat.getColor(context, R.color.night_bg_overlay_top));
        } else {
            drawable = ResourceUtils.getDrawable(context, mediaCategory);
        }
        loadCover(context, mediaWrapper, imageView, coverType, drawable, themeImageLoadListener, false);
    }

    public static void loadCover(final Context context, final MediaWrapper mediaWrapper,
                                 final ImageView imageView, final int coverType,
                                 final Drawable drawable, final GlideLoadListener themeImageLoadListener,
                                 final boolean disableAnimation) {
        // With no media the drawable is set directly and no Glide request is made.
        if (mediaWrapper == null) {
            imageView.setImageDrawable(drawable);
            return;
        }
        // Media listed in recentIds and not edited gets a built-in default cover, but
        // only on an LPImageView. Other views still load normally.
        if (!mediaWrapper.isEdited() && recentIds.contains(mediaWrapper.getPlayableUriString())) {
            if (imageView instanceof LPImageView) {
                // Maps coverType to the default cover size: 4 gives 2, 2 gives 12, anything else
                // gives 1; for example coverType 3 gives 1.
                final int coverSize = coverType != 4 ? coverType == 2 ? 12 : 1 : 2;
                ((LPImageView) imageView).setThemeSrc(NavigationUtils.getDefaultCoverMap(coverSize));
                return;
            }
        }

        try {
            mediaWrapper.getCoverImage();
            Object targetSource;
            LocalCoverFetcher localCoverFetcher;
            // A local fetch is tried only when the item has no cover URL and LocalCoverFetcher
            // accepts it; otherwise the model comes from MediaWrapperUtils.
            if (TextUtils.isEmpty(mediaWrapper.getCoverUrl())
                    && (localCoverFetcher = LocalCoverFetcher.INSTANCE).canHandle(mediaWrapper)) {
                targetSource = localCoverFetcher.fetch(mediaWrapper);
            } else {
                MediaWrapperUtils registry = MediaWrapperUtils.registry;
                targetSource = MediaWrapperUtils.getCoverModel(mediaWrapper);
            }
            // The same drawable serves as Glide's placeholder while the cover loads.
            final ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions().placeholder(drawable);
            if (coverType == 4) {
                // Only with this flag on does coverType 4 get a square size override, the motion
                // player's cover size.
                if (MiniBarAnimConfig.Companion.getEnableMinibarAnim()) {
                    int overrideSize = ((Number) MotionCoverSize.coverSize.getValue()).intValue();
                    options.override(overrideSize, overrideSize);
                }
            }
            if(disableAnimation) {
                options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
            }
            // Loads as a Bitmap; ThumbnailListener kind 0 gets the media item and the caller's
            // listener for load results.
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(targetSource)
                    .apply(options)
                    .listener(new ThumbnailListener(0, mediaWrapper, themeImageLoadListener))
                    .into(imageView);
        } catch (final Exception e) {
            // Any exception while building or starting the request is printed and dropped, so
            // callers never see it.
            e.printStackTrace();
        }
    }

    public static void reportGlideError(final String tag, final GlideException e) {
        if (e == null) {
            return;
        }
        final List<Throwable> throwables = e.getCauses();
        // A GlideException with no causes is not reported.
        if (throwables.isEmpty()) {
            return;
        }
        // A single cause whose message mentions a missing audio or private-file album is not
        // reported; lowercasing with Locale.ENGLISH keeps the match independent of the device
        // locale.
        if (throwables.size() == 1 && throwables.get(0).getMessage() != null) {
            final String errorMessage = throwables.get(0).getMessage().toLowerCase(Locale.ENGLISH);
            if (errorMessage.contains("cannot find audio album") || errorMessage.contains("cannot find private file album")) {
                return;
            }
        }
        // Everything else is wrapped with the tag as message and reported.
        SystemUtils.reportCaughtException(new IllegalStateException(tag, e));
    }

    /**
     * Returns -1 for null, TYPE_TEXT when the item has a cover URL, 0 when its URI is in
     * recentIds, else TYPE_DEFAULT; the URL check comes first, so an item with both gives
     * TYPE_TEXT.
     */
    public static int getCoverType(final MediaWrapper mediaWrapper) {
        int typeDefault = TYPE_DEFAULT;
        if (mediaWrapper == null) {
            return -1;
        } else if (!TextUtils.isEmpty(mediaWrapper.getCoverUrl())){
            typeDefault = TYPE_TEXT;
        } else if(recentIds.contains(mediaWrapper.getPlayableUriString())) {
            typeDefault = 0;
        }
        return typeDefault;
    }
}
