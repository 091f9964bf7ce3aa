package app.core;

import android.view.View;

/**
 * A click on the recommendation card's refresh icon (kind 0) or refresh text (kind 1) asks the
 * server for new recommendations.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final RecommendPlaylistCard card;
    public final int kind;

    public RefreshClickListener(RecommendPlaylistCard card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                this.card.requestRecommendations(true);
                return;
            default:
                return;
        }
    }
}
