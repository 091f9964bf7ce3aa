package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.Serializable;
import java.security.MessageDigest;

import app.core.d04;
import app.core.fo0;
import app.core.fx0;
import app.core.nr1;
import app.core.v83;
import app.core.zc4;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class GlideImageUtils {
    /**
     * Shared options applied by loadBlurred, with corners rounded by 4 dp converted to pixels and
     * ARGB_8888 decoding preferred.
     */
    public static final ImageRequestOptions DEFAULT_OPTIONS = (ImageRequestOptions) LazyFactory2.createOptions()
            .c()
            .f(fx0.c)
            .i(fo0.PREFER_ARGB_8888)
            .D(new RoundCornerShape(UiUtils.dpToPx(4)), true)
            .u(d04.HIGH);

    public static void loadCover(Context context, Object obj, Integer num, boolean disableOption, ImageView imageView, zc4 listener) {
        // A null target returns before any request is built.
        if (imageView == null) {
            return;
        }
        // No load starts for an activity that is finishing or destroyed; other context types are
        // not checked here.
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                return;
            }
        }
        GlideRequestBuilder options = LazyFactory2.createOptions();
        if (disableOption) {
            options.w(ImageOptions.i, Boolean.FALSE);
        }
        // A null num falls back to the default cover placeholder.
        GlideRequest2 request = (GlideRequest2) ((GlideRequest2) ((GlideRequest2) ((GlideRequest2) com.bumptech.glide.a_2.d(context).f(context).b().S(obj).w(nr1.b, Boolean.TRUE)).f(fx0.c)).I(options).c()).s(num == null ? R.drawable.ic_placeholder_cover : num.intValue());
        if (listener != null) {
            request = request.P(listener);
        }
        request.N(imageView);
    }

    public static void loadResource(Context context, String str, int placeholder, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        ((GlideRequest2) ((GlideRequest2) ((GlideRequest2) com.bumptech.glide.a_2.d(context).f(context).e(str).w(nr1.b, Boolean.TRUE)).f(fx0.c)).s(placeholder)).P(null).I(ImageRequestOptions.getInstance()).N(imageView);
    }

    public static void loadBlurred(Serializable serializable, ImageView imageView, ColorDrawable colorDrawable, float f) {
        if (imageView == null) {
            return;
        }
        ((GlideRequest2) ((GlideRequest2) ((GlideRequest2) com.bumptech.glide.a_2.i(LarkPlayerApplication.instance).e(serializable).w(nr1.b, Boolean.TRUE)).t(colorDrawable)).I(DEFAULT_OPTIONS).D(new v83(new BlurTransformation(), new AspectRatioCrop(3.0f, f)), true)).N(imageView);
    }

    public static void loadWithOptions(Context context, Object obj, ImageRequestOptions imageRequestOptions, AppCompatImageView appCompatImageView, ThemeImageLoadListener themeImageLoadListener) {
        com.bumptech.glide.a_2.d(context).f(context).e(obj).I(imageRequestOptions).P(themeImageLoadListener).N(appCompatImageView);
    }

    // Appends the string's bytes to the current digest and feeds the result back in.
    public static void updateDigest(MessageDigest messageDigest, String str) {
        // digest() finishes and resets the digest, so earlier input is replaced: a 32-byte hash
        // plus the string "ab" feeds exactly 34 bytes.
        byte[] digest = messageDigest.digest();
        if (digest == null) {
            digest = new byte[0];
        }
        // getBytes() uses the platform default charset, so the fed bytes depend on it.
        byte[] bytes = str.getBytes();
        byte[] combined = new byte[digest.length + bytes.length];
        int i = 0;
        // Hash bytes fill the front of combined, then the string bytes follow from index
        // digest.length.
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
