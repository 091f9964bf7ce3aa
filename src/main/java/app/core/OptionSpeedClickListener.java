/*
 * Reports a speed choice for one of four buttons of an OptionSpeedListViewHolder, with classId
 * choosing which button and speed are passed to notifySpeedSelected.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListViewHolder;

public final class OptionSpeedClickListener implements View.OnClickListener {
    public final int classId;
    public final OptionSpeedListViewHolder holder;

    public OptionSpeedClickListener(OptionSpeedListViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        OptionSpeedListViewHolder holder = this.holder;
        // 0 pairs positiveButton with getSpeedHalf, 1 negativeButton with getSpeedNormal, and 2
        // neutralButton with getSpeedOneAndHalf. Every other value pairs extraButton with
        // getSpeedDouble.
        switch (this.classId) {
            case 0: {
                LPButton btnSpeed1 = holder.getBinding().positiveButton;
                holder.notifySpeedSelected(btnSpeed1, holder.getSpeedHalf());
                return;
            }
            case 1: {
                LPButton btnSpeed2 = holder.getBinding().negativeButton;
                holder.notifySpeedSelected(btnSpeed2, holder.getSpeedNormal());
                return;
            }
            case 2: {
                LPButton btnSpeed3 = holder.getBinding().neutralButton;
                holder.notifySpeedSelected(btnSpeed3, holder.getSpeedOneAndHalf());
                return;
            }
            default: {
                LPButton btnSpeed4 = holder.getBinding().extraButton;
                holder.notifySpeedSelected(btnSpeed4, holder.getSpeedDouble());
                return;
            }
        }
    }
}
