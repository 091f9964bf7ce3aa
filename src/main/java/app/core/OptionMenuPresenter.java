package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkvideo.video.player.subcontent.widget.GestureConstraintLayout;

/**
 * A panel that shows an option delegate's list: createView builds it for the activity, and the
 * panel is laid out at getWidth by getHeight on the themed overlay background.
 */
public abstract class OptionMenuPresenter extends BasePopup {
    public final Context context;
    public final OpePanelDelegate controller;

    public OptionMenuPresenter(AppCompatActivity activity, boolean landscape, OpePanelDelegate controller) {
        super(activity, landscape);
        this.context = activity;
        this.controller = controller;
    }

    public abstract View createView(AppCompatActivity activity);

    @Override
    public void initView(AppCompatActivity activity) {
        this.contentView = createView(activity);
    }

    public void setLayoutBackground(GestureConstraintLayout layout) {
        if (layout != null) {
            layout.setBackgroundColor(ThemeUtils.resolveThemeColor(this.context.getTheme(), com.bratevia.base.R.attr.bg_overlay));
        }
    }
}
