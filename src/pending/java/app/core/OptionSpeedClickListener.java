package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListViewHolder;

/**
 * Each instance is bound to one of four speed buttons. classId 0 to 2 pick buttons 1 to 3, and any
 * other value picks button 4.
 */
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
        // Each button is passed together with its own speed value, so the button and the value
        // must stay paired.
        switch (this.classId) {
            case 0: {
                LPButton btnSpeed1 = holder.binding.btnSpeed1;
                holder.selectSpeed(btnSpeed1, holder.speed1);
                return;
            }
            case 1: {
                LPButton btnSpeed2 = holder.binding.btnSpeed2;
                holder.selectSpeed(btnSpeed2, holder.speed2);
                return;
            }
            case 2: {
                LPButton btnSpeed3 = holder.binding.btnSpeed3;
                holder.selectSpeed(btnSpeed3, holder.speed3);
                return;
            }
            default: {
                LPButton btnSpeed4 = holder.binding.btnSpeed4;
                holder.selectSpeed(btnSpeed4, holder.speed4);
                return;
            }
        }
    }
}
