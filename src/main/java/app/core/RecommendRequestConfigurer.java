/*
 * Fills in the three callbacks of a recommendation request when invoked with its
 * RecommendRequestCallbacks; each callback closes over the card and the loadMore flag. The mapping
 * step filters the loaded list down to its MediaWrapper items, and the success step stores and
 * shows that list, so onMap runs before onSuccess.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up a recommendation request of the card: the loaded media are cached under
 * "songs_recommend" and shown; a refresh (loadMore) also ends the icon's spin. A failure ends the
 * spin, and on an initial load hides the card.
 */
public final class RecommendRequestConfigurer extends Lambda implements kotlin.jvm.functions.Function1 {
    public final RecommendPlaylistCard card;
    public final boolean loadMore;
    public final int kind;

    public RecommendRequestConfigurer(RecommendPlaylistCard card, boolean loadMore, int kind) {
        super(1);
        this.card = card;
        this.loadMore = loadMore;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        RecommendRequestCallbacks callbacks = (RecommendRequestCallbacks) obj;
        callbacks.onMap = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object loaded) {
                List<MediaWrapper> medias = new ArrayList<>();
                // Items of any other type, and nulls, are dropped; a loaded list of three entries
                // with one MediaWrapper maps to a one-item list.
                for (Object item : (List) loaded) {
                    if (item instanceof MediaWrapper) {
                        medias.add((MediaWrapper) item);
                    }
                }
                return medias;
            }
        };
        callbacks.onSuccess = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object medias) {
                // The entry is replaced on every success, so the cache holds the last list loaded,
                // whether from an initial load or a refresh.
                RecommendRepository.recommendCache.put("songs_recommend", medias);
                RecommendPlaylistCard.applyRecommendations(card, (List<MediaWrapper>) medias, loadMore);
                return Unit.INSTANCE;
            }
        };
        callbacks.onError = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object error) {
                card.stopRotation();
                // Only an initial load hides the card on failure; a failed refresh keeps the media
                // already shown.
                if (!loadMore) {
                    card.hideAll();
                }
                return Unit.INSTANCE;
            }
        };
        return Unit.INSTANCE;
    }
}
