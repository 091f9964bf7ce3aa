package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.core.SectionIndexBar;
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Songs tab's letter index, with SortLibraryTest's library and sort sheet. A class of its own, so a process of its
 * own: the scans of its songs ran on into the next case's start there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LetterIndexTest {

    private final SortLibraryTest library = new SortLibraryTest();

    @Before
    public void setUp() throws Exception {
        library.setUp();
    }

    @After
    public void clearSortChoices() {
        library.clearSortChoices();
    }

    /**
     * The Songs tab in the name order: a fling shows the letter bar, and a touch on the middle of a drawn letter jumps
     * to its songs (songs under # A B C G K M P R S W, the last ones enough for a list to scroll W's to the top: a touch
     * on "B" selected A, on "R" selected S).
     */
    @Test
    public void lettersOfTheNameOrderJumpTheSongsList() throws Exception {
        List<String> words = List.of("1999", "2Step", "Alpha", "Anthem", "Aria", "Blues", "Bravo", "Canon", "Charlie",
                "Golf", "Gospel", "Kilo", "Koto", "Mambo", "Mike", "Minuet", "Papa", "Polka", "Romeo", "Rumba", "Samba",
                "Sierra", "Swing", "Waltz", "Whiskey", "Willow", "Wind", "Winter", "Wolf", "Wonder", "Wood",
                "Wren");
        for (int i = 0; i < words.size(); i++) {
            library.addSong("Music/" + words.get(i) + ".wav", 1_000 + i);
        }
        library.startAndScan("Alpha", "Whiskey");
        ScanLibraryTest.clickTab(library.main.findViewById(R.id.tab_layout), "Songs");
        library.sortBy("A to Z");
        library.assertRows(R.id.song_title, "1999", "2Step");
        IndexableRecyclerView list = indexable(library.main.getWindow().getDecorView());

        // A fling of the list shows the letter bar (SectionIndexBar), a letter of each song's first letter.
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 450, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 5 * i, MotionEvent.ACTION_MOVE, x, 450 - 30 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 45, MotionEvent.ACTION_UP, x, 180, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SectionIndexBar bar = list.fastScroller;
        assertTrue(bar.isVisible());
        assertEquals(List.of("#", "A", "B", "C", "G", "K", "M", "P", "R", "S", "W"), List.of(bar.sections));

        // A touch on the middle of a letter's row as draw lays the rows (the bar less its padding at each end) brings
        // the letter's first song to the top of the list.
        float row = (bar.bounds.height() - 2 * bar.padding) / bar.sections.length;
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        for (String first : List.of("Blues", "Alpha", "Romeo", "Samba", "1999", "Canon", "Golf", "Kilo", "Mambo", "Papa", "Waltz")) {
            int i = List.of(bar.sections).indexOf(first.substring(0, 1).replaceAll("[0-9]", "#"));
            float y = bar.bounds.top + bar.padding + (i + 0.5f) * row;
            now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.bounds.centerX(), y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.bounds.centerX(), y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            TextView top = rows.findViewByPosition(rows.findFirstCompletelyVisibleItemPosition()).findViewById(R.id.song_title);
            assertEquals(first, top.getText().toString());
        }
    }

    private static IndexableRecyclerView indexable(View view) {
        if (view instanceof IndexableRecyclerView && view.isShown()) {
            return (IndexableRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                IndexableRecyclerView found = indexable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
