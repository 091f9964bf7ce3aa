package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tordevio.larkplayer.module.base.widget.TabLayout;
import com.tordevio.v4.gui.model.RemoteContent;

/**
 * Click on a tab of a {@link TabLayout}, which turns the pager to that tab, or on a banner page,
 * which opens the banner content's action inside the app.
 */
public final class BannerClickAction implements View.OnClickListener {
    private final int index;
    private final ViewPager viewPager;
    private final TabLayout tabLayout;
    private final BannerPagerAdapter adapter;
    private final Object item;

    public BannerClickAction(int index, ViewPager viewPager, TabLayout tabLayout) {
        this.index = index;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.adapter = null;
        this.item = null;
    }

    public BannerClickAction(BannerPagerAdapter adapter, int index, Object item) {
        this.index = index;
        this.viewPager = null;
        this.tabLayout = null;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
            return;
        }
        if (!(item instanceof RemoteContent)) {
            return;
        }
        String action = ((RemoteContent) item).getAction();
        if (action == null || action.isEmpty()) {
            return;
        }
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
        intent.setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no screen of the app handles this action
        }
    }
}
