/*
 * Click listener that asks its RecommendPlaylistCard to request recommendations, passing true. The
 * mode given at construction selects a switch branch, but both branches do the same thing.
 */
package app.core;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final RecommendPlaylistCard owner;

    public ToggleClickListener(RecommendPlaylistCard recommendPlaylistCard, int mode) {
        this.mode = mode;
        this.owner = recommendPlaylistCard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RecommendPlaylistCard recommendPlaylistCard = this.owner;
                // A null owner is reported through NullChecks as this$0, so a listener without an
                // owner fails on its first click.
                if (recommendPlaylistCard != null) {
                    recommendPlaylistCard.requestRecommendations(true);
                    return;
                } else {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
            default:
                RecommendPlaylistCard recommendPlaylistCard2 = this.owner;
                if (recommendPlaylistCard2 != null) {
                    recommendPlaylistCard2.requestRecommendations(true);
                    return;
                } else {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
        }
    }
}
