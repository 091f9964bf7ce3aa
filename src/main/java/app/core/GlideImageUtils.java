/*
 * Wraps Glide image loading for covers, plain resources, blurred backgrounds and themed images;
 * each helper starts a request and binds it to an ImageView. Most requests use the DATA disk cache
 * strategy, which caches the source bytes rather than transformed results, and most skip the load
 * when the view is null. A separate helper chains a string onto a MessageDigest by feeding the
 * previous hash back in with the string's bytes.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.Serializable;
import java.security.MessageDigest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class GlideImageUtils {
    /**
     * Shared options: center crop, source-data caching, ARGB_8888 decoding, 4 dp rounded corners
     * and high priority; loadBlurred applies these before adding its own transformation.
     */
    public static final ImageRequestOptions DEFAULT_OPTIONS = (ImageRequestOptions) new ImageRequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .transform(new RoundCornerShape(UiUtils.dpToPx(4)))
            .priority(Priority.HIGH);

    public static void loadCover(Context context, Object obj, Integer num, boolean disableOption, ImageView imageView, RequestListener listener) {
        if (imageView == null) {
            return;
        }
        // Glide rejects loads for a destroyed activity, so loads for a finishing or destroyed one
        // are dropped here; other context types are passed to Glide unchecked.
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                return;
            }
        }
        RequestOptions options = new ImageRequestOptions();
        // disableOption turns off hardware bitmap decoding for this request only, since a fresh
        // options object is made on each call.
        if (disableOption) {
            options.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
        }
        // Loaded as a still bitmap with GIF animation off; a null num falls back to the default
        // cover placeholder.
        RequestBuilder request = Glide.with(context).asBitmap().load(obj).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).diskCacheStrategy(DiskCacheStrategy.DATA).apply(options).centerCrop().placeholder(num == null ? R.drawable.ic_placeholder_cover : num.intValue());
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(imageView);
    }

    public static void loadResource(Context context, String str, int placeholder, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // ImageRequestOptions.getInstance() is applied last, so any setting it also defines
        // overrides the placeholder and cache strategy chosen before it.
        Glide.with(context).load(str).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholder).listener(null).apply(ImageRequestOptions.getInstance()).into(imageView);
    }

    public static void loadBlurred(Serializable serializable, ImageView imageView, ColorDrawable colorDrawable, float f) {
        if (imageView == null) {
            return;
        }
        // Uses the application instance, so the request is not tied to an activity lifecycle; blur
        // and aspect-ratio crop run in that order as one transformation, with f as the crop's
        // second argument.
        Glide.with(LarkPlayerApplication.instance).load(serializable).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).placeholder(colorDrawable).apply(DEFAULT_OPTIONS).transform(new MultiTransformation(new BlurTransformation(), new AspectRatioCrop(3.0f, f))).into(imageView);
    }

    /**
     * Unlike the other loaders, this one does not check the view for null.
     */
    public static void loadWithOptions(Context context, Object obj, ImageRequestOptions imageRequestOptions, AppCompatImageView appCompatImageView, ThemeImageLoadListener themeImageLoadListener) {
        Glide.with(context).load(obj).apply(imageRequestOptions).listener(themeImageLoadListener).into(appCompatImageView);
    }

    // Appends the string's bytes to the current digest and feeds the result back in.
    public static void updateDigest(MessageDigest messageDigest, String str) {
        // digest() returns the hash so far and resets the MessageDigest, so the update below
        // starts from a fresh state holding that hash followed by the string.
        byte[] digest = messageDigest.digest();
        if (digest == null) {
            digest = new byte[0];
        }
        byte[] bytes = str.getBytes();
        // For example, a 32-byte hash and "ab" give a 34-byte array, hash bytes first.
        byte[] combined = new byte[digest.length + bytes.length];
        int i = 0;
        while (i < combined.length) {
            if (i < digest.length) {
                combined[i] = digest[i];
            } else {
                combined[i] = bytes[i - digest.length];
            }
            i++;
        }
        messageDigest.update(combined);
    }
}
