/*
 * Fills a notification builder with images and custom layouts for a push message, then returns
 * that same builder. call() blocks on Glide futures, which Glide refuses on the main thread, so it
 * must run on a background thread. Below API 31, the middle_cover style with a cover URL gets one
 * custom layout with title, body, time and cover. Otherwise the builder gets a large icon and,
 * when a cover URL exists, an expanded view with the cover. Image failures are reported or logged
 * and leave the cover unset, while the icon falls back to a bundled resource.
 */
package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class NotificationBuilderTask implements Callable {
    public final BasePushHandler owner;
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final String displayStyle;
    public final String iconUrl;
    public final String coverUrl;
    public final String title;
    public final String body;

    public NotificationBuilderTask(BasePushHandler owner, NotificationCompat.Builder builder, Context context, String displayStyle, String iconUrl, String coverUrl, String title, String body) {
        this.owner = owner;
        this.builder = builder;
        this.context = context;
        this.displayStyle = displayStyle;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.title = title;
        this.body = body;
    }

    @Override
    public final Object call() {
        BasePushHandler owner = this.owner;
        Bitmap bitmap = null;
        if (owner == null) {
            Intrinsics.throwParameterIsNullNPE("this$0");
            throw null;
        }
        NotificationCompat.Builder builder = this.builder;
        if (builder == null) {
            Intrinsics.throwParameterIsNullNPE("$builder");
            throw null;
        }
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("$context");
            throw null;
        }
        String displayStyle = this.displayStyle;
        if (displayStyle == null) {
            Intrinsics.throwParameterIsNullNPE("$displayStyle");
            throw null;
        }
        String title = this.title;
        if (title == null) {
            Intrinsics.throwParameterIsNullNPE("$title");
            throw null;
        }
        String body = this.body;
        if (body == null) {
            Intrinsics.throwParameterIsNullNPE("$body");
            throw null;
        }
        String coverUrl = this.coverUrl;

        // On API 31 and above the style is forced to small_cover, so the middle-cover layout
        // appears only below 31, and only with a non-null cover URL that is not blank.
        if (Intrinsics.areEqual("middle_cover", Build.VERSION.SDK_INT >= 31 ? "small_cover" : displayStyle) && coverUrl != null && !StringUtils.isBlank(coverUrl)) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.push_notification_middle_style);
            remoteViews.setTextViewText(R.id.tv_title, title);
            remoteViews.setTextViewText(R.id.tv_subtitle, body);
            int timeViewId = R.id.tv_push_time;
            int timeFormatId = R.string.notification_time;
            Object[] formatArgs = new Object[1];
            // The current time is formatted as 24-hour HH:mm with US digits, for example 14:05,
            // and inserted into the notification_time string.
            formatArgs[0] = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis()));
            remoteViews.setTextViewText(timeViewId, context.getString(timeFormatId, formatArgs));
            remoteViews.setInt(R.id.iv_lp, "setColorFilter", ContextCompat.getColor(context, com.bratevia.base.R.color.night_brand_main));

            try {
                // The cover is requested at 164 by 92 dp converted to pixels; a failed load is
                // reported and the cover view keeps its layout default.
                bitmap = (Bitmap) com.bumptech.glide.Glide.with(context).asBitmap().load(coverUrl).submit(UiUtils.dpToPx(164), UiUtils.dpToPx(92)).get();
            } catch (Exception e) {
                SystemUtils.reportCatchError("Occurred in loadBigContentView", new RuntimeException(e));
            }
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.iv_cover, bitmap);
            }
            builder.setCustomContentView(remoteViews);
        } else {
            IconUrlResolver formatter = new IconUrlResolver(displayStyle, coverUrl);

            String iconUrl = this.iconUrl;
            Object url = iconUrl;
            // Icon source fallback order: the given iconUrl, then the URL IconUrlResolver builds
            // from the display style and cover URL, then owner.createExtraData(), and finally an
            // empty string.
            if (url == null || StringUtils.isBlank(iconUrl)) {
                iconUrl = (String) formatter.invoke(url);
                url = iconUrl;
            }
            int iconSize = UiUtils.dpToPx(48);
            Bitmap largeIcon;
            try {
                RequestBuilder request = Glide.with(context).asBitmap();
                if (url == null || StringUtils.isBlank(iconUrl)) {
                    Object extraData = owner.createExtraData();
                    url = extraData == null ? "" : extraData;
                }
                // The icon is fetched square at 48 dp; any exception here, including one from
                // createExtraData, falls back to decoding the drawable whose id
                // owner.getPriority() returns.
                largeIcon = (Bitmap) request.load(url).submit(iconSize, iconSize).get();
            } catch (Exception e1) {
                e1.printStackTrace();
                largeIcon = BitmapFactory.decodeResource(context.getResources(), owner.getPriority());
            }
            // decodeResource can return null, so the large icon is set only when a bitmap exists.
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }

            if (coverUrl != null && !StringUtils.isBlank(coverUrl)) {
                RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.push_notification_big_view);
                bigView.setTextViewText(R.id.title, title);

                try {
                    // The expanded cover is requested at a fixed 600 by 300 pixels, not scaled
                    // from dp like the other images.
                    bitmap = (Bitmap) com.bumptech.glide.Glide.with(context).asBitmap().load(coverUrl).submit(600, 300).get();
                } catch (Exception e1) {
                    SystemUtils.reportCatchError("Occurred in loadBigContentView", new RuntimeException(e1));
                }
                if (bitmap != null) {
                    bigView.setImageViewBitmap(R.id.cover, bitmap);
                }
                // The expanded view is attached even when the cover failed to load, with only its
                // title text set.
                builder.setCustomBigContentView(bigView);
            }
        }
        // Returns the builder that was passed in, now modified.
        return builder;
    }
}
