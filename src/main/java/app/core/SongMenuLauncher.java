package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Card;

import java.util.List;

/**
 * Opens the bottom-sheet menu of the song that a card shows.
 */
public final class SongMenuLauncher {
    private SongMenuLauncher() {
    }

    public static void show(FragmentActivity activity, int position, Card card, List<Card> songs, String source, TaskAction callback) {
        MediaWrapper media = card.mediaWrapper;
        if (media == null || !(activity instanceof AppCompatActivity)) {
            return;
        }
        new SongBottomSheetHelper((AppCompatActivity) activity, media, source, null, callback, 0).showBottomSheet();
    }
}
