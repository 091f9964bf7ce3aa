/*
 * Looks up twelve views by id once, when a page's holder is created, so that code binding the page
 * can reach its pictures without searching the view tree again on each bind.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One page of the player guide. Each page layout holds the pictures of its own step only, so the
 * fields of the other steps stay null.
 */
public final class GuideViewHolder extends RecyclerView.ViewHolder {
    /**
     * These four fields take their views from ids with the step1 prefix, big and sm, each in a _1
     * and a _3 form.
     */
    public final View step1Button1;
    public final View step1Text1;
    public final View step2Button1;
    public final View step2Text1;
    /**
     * These four take their views from ids with the step2 prefix, in the same big and sm, _1 and
     * _3 forms.
     */
    public final View step1Button2;
    public final View step1Text2;
    public final View step2Button2;
    public final View step2Text2;
    /**
     * These four take their views from ids with the step3 prefix, in the same forms.
     */
    public final View step1Thumb;
    public final View step1Track;
    public final View step2Thumb;
    public final View step2Track;

    /**
     * findViewById gives null for an id that the inflated layout lacks, so any field can be null
     * and must be checked before use.
     */
    public GuideViewHolder(View itemView) {
        super(itemView);
        this.step1Button1 = itemView.findViewById(R.id.iv_step1_useless_big_1);
        this.step1Text1 = itemView.findViewById(R.id.iv_step1_useless_big_3);
        this.step2Button1 = itemView.findViewById(R.id.iv_step1_useless_sm_1);
        this.step2Text1 = itemView.findViewById(R.id.iv_step1_useless_sm_3);
        this.step1Button2 = itemView.findViewById(R.id.iv_step2_useless_big_1);
        this.step1Text2 = itemView.findViewById(R.id.iv_step2_useless_big_3);
        this.step2Button2 = itemView.findViewById(R.id.iv_step2_useless_sm_1);
        this.step2Text2 = itemView.findViewById(R.id.iv_step2_useless_sm_3);
        this.step1Thumb = itemView.findViewById(R.id.iv_step3_useless_big_1);
        this.step1Track = itemView.findViewById(R.id.iv_step3_useless_big_3);
        this.step2Thumb = itemView.findViewById(R.id.iv_step3_useless_sm_1);
        this.step2Track = itemView.findViewById(R.id.iv_step3_useless_sm_3);
    }
}
