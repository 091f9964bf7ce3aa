package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.proto.Card;

import java.util.List;

/**
 * A long press on a song card: the songs multi-select screen with that card's song selected, as a
 * playlist's long press opens it (ViewUtils.showMultipleOperations).
 */
public final class SongMenuLauncher {
    private SongMenuLauncher() {
    }

    public static void show(FragmentActivity activity, int position, Card card, List<Card> songs, String source, String sourcePage) {
        ViewUtils.showMultipleOperations(activity, position, card, songs, source, sourcePage);
    }
}
