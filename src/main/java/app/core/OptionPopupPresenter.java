package app.core;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

/**
 * Shows one video option (speed, subtitles, audio track ...) as a panel: the option list's own
 * view, rebuilt by refresh.
 */
public abstract class OptionPopupPresenter extends BasePopup {
    public final OptionPanel panel;

    public OptionPopupPresenter(AppCompatActivity activity, OptionPanel panel, boolean landscape) {
        super(activity, landscape);
        this.panel = panel;
        // The list's back button closes this panel.
        panel.dismissListener = animate -> {
            dismiss();
            return Unit.INSTANCE;
        };
        initView(activity);
    }

    public final OptionPanel getPanel() {
        return panel;
    }

    @Override
    public void initView(AppCompatActivity activity) {
        this.contentView = panel.createItemView(LayoutInflater.from(activity), landscape);
        panel.setupRecycler();
    }

    public final void refresh() {
        panel.setupRecycler();
    }
}
