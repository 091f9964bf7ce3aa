/*
 * A ViewPager adapter that shows remote banner content as pages and wraps the list so paging seems
 * endless. getCount adds two extra pages when there is more than one item. instantiateItem maps
 * each pager position back to a list index, reuses or inflates a cached view for that position,
 * and fills it through an image loader. It sets a placeholder that follows the theme, plus a debug
 * overlay and a click action bound to the real index. Views are cached in a SparseArray by pager
 * position and are never removed, so each position inflates its layout only once.
 */
package app.core;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tordevio.larkplayer.module.base.widget.BEDeBugView;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.v4.gui.model.RemoteContent;

import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class BannerPagerAdapter extends PagerAdapter {

    public final Context context;
    public BannerHolderRef callbacks;
    public final List contents;

    public final BannerHolderRef host;

    /**
     * Views keyed by pager position, not by list index, so the two wrap-around pages get their own
     * views even though they show the same content as real pages.
     */
    public final SparseArray views;

    public BannerPagerAdapter(Context context, BannerHolderRef bannerHolderRef, ArrayList arrayList) {
        this.context = context;
        this.host = bannerHolderRef;
        this.contents = arrayList;
        this.views = new SparseArray<>();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object any) {
        if (container == null) {
            RuntimeChecks.throwParameterIsNull("container");
            throw null;
        }
        if (any == null) {
            RuntimeChecks.throwParameterIsNull("any");
            throw null;
        }
    }

    @Override
    public final int getCount() {
        List list = this.contents;
        if (!list.isEmpty()) {
            // A single item gets no wrap-around copies. With n > 1 items there are n + 2 pages,
            // for example 3 items give 5 pages.
            return list.size() == 1 ? list.size() : list.size() + 2;
        }
        return 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (container == null) {
            RuntimeChecks.throwParameterIsNull("container");
            throw null;
        }
        List list = this.contents;
        // the first and last pages are copies of the opposite ends, for endless paging
        int i = position == 0 ? list.size() - 1 : position == this.getCount() + -1 ? 0 : position - 1;
        SparseArray sparseArray = this.views;
        View view = (View) sparseArray.get(position);
        Context context = this.context;
        BannerHolderRef bannerHolderRef = this.host;
        // The first request for a position inflates the banner layout and caches it, and later
        // requests reuse that view.
        if (view == null) {
            bannerHolderRef.getClass();
            if (context == null) {
                RuntimeChecks.throwParameterIsNull("context");
                throw null;
            }
            view = LayoutInflater.from(context).inflate(R.layout.content_banner, null);
            RuntimeChecks.checkNotNullExpression(view, "inflate(...)");
            sparseArray.put(position, view);
        }
        ViewParent parent = view.getParent();
        // A cached view may still be attached from an earlier instantiation, and adding a view
        // that already has a parent throws, so it is detached first.
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        Object item = list.get(i);
        bannerHolderRef.getClass();
        RemoteContent content = (RemoteContent) item;
        if (context == null) {
            RuntimeChecks.throwParameterIsNull("context");
            throw null;
        }
        // A null item skips image and debug setup, but the view still gets its click listener and
        // is added.
        if (content != null) {
            Number dayBanner = R.drawable.bg_default_banner_day;
            Number nightBanner = R.drawable.bg_default_banner_night;
            SparseArray themeEntries = BannerResources.themes;
            // theme 2000 takes the day placeholder, any other theme the night one
            int defaultBannerRes = AppHelper3.getThemeId(context) == 2000 ? dayBanner.intValue() : nightBanner.intValue();
            int i2 = LPImageView.DEFAULT_STYLE;
            // Maps theme ids to the day and night placeholders, so the load listener can pick the
            // right one for the current theme.
            Map buildMap = AppHelper3.themeIdMap(R.drawable.bg_default_banner_day, R.drawable.bg_default_banner_night);
            LPImageView lPImageView = (LPImageView) view.findViewById(R.id.cover);
            // The placeholder shows while loading, and the cover gets rounded corners with a 4 dp
            // radius converted to pixels.
            BaseRequestOptions transformed = ((ImageRequestOptions) new ImageRequestOptions().placeholder(defaultBannerRes)).transform(new RoundCornerShape(UiUtils.dpToPx(4)));
            RuntimeChecks.checkNotNullExpression(transformed, "transform(...)");
            ImageRequestOptions options = (ImageRequestOptions) transformed;
            GlideImageUtils.loadWithOptions(context, content.getCoverUrl(), options, lPImageView, new ThemeImageLoadListener(lPImageView, buildMap));
            BEDeBugView bEDeBugView = (BEDeBugView) view.findViewById(R.id.debug_view);
            Object extra = bannerHolderRef.holder.getExtra();
            BannerExtra bannerExtra = null;
            // The debug overlay shows only when the holder's extra is a BannerExtra with
            // debugEnabled set, and is hidden in every other case, including a null extra.
            if (extra instanceof BannerExtra) {
                bannerExtra = (BannerExtra) extra;
            }
            if (bannerExtra != null && bannerExtra.debugEnabled) {
                bEDeBugView.showData(content);
            } else {
                bEDeBugView.hide();
            }
        }
        // The click action gets the real list index and item, not the pager position, so a
        // wrap-around page reports the same item as the page it copies.
        view.setOnClickListener(new BannerClickAction(this, i, item));
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        if (view == null) {
            RuntimeChecks.throwParameterIsNull("view1");
            throw null;
        }
        if (obj == null) {
            RuntimeChecks.throwParameterIsNull("view2");
            throw null;
        }
        // The object returned by instantiateItem is the page view itself, so a page matches only
        // its own view.
        return RuntimeChecks.areEqual(view, obj);
    }
}
