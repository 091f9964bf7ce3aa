package app.core;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

/**
 * The video player's operation panel (scale, subtitles, audio track, share ...): the delegate's
 * list as a panel. Variant 1 is the landscape panel and 0 the portrait one.
 */
public final class OperationDialog extends ActivityComponent {

    public OperationDialog(AppCompatActivity activity, OpePanelDelegate controller, int variant) {
        super(activity, variant == 1, controller);
    }

    @Override
    public void initView(AppCompatActivity activity) {
        this.contentView = controller.createItemView(LayoutInflater.from(activity), landscape);
        controller.dismissListener = animate -> {
            dismiss();
            return Unit.INSTANCE;
        };
        controller.setupRecycler();
    }
}
