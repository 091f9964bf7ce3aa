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
 * own: the scans of its 26 songs ran on into the next case's start there.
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

    /** The Songs tab in the name order: a fling shows the letter bar, and a touch on a letter jumps to its songs. */
    @Test
    public void lettersOfTheNameOrderJumpTheSongsList() throws Exception {
        List<String> words = List.of("Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel", "India",
                "Juliet", "Kilo", "Lima", "Mike", "November", "Oscar", "Papa", "Quebec", "Romeo", "Sierra", "Tango",
                "Uniform", "Victor", "Whiskey", "Xray", "Yankee", "Zulu");
        for (int i = 0; i < words.size(); i++) {
            library.addSong("Music/" + words.get(i) + ".wav", 1_000 + i);
        }
        library.startAndScan("Alpha", "Zulu");
        ScanLibraryTest.clickTab(library.main.findViewById(R.id.tab_layout), "Songs");
        library.sortBy("A to Z");
        library.assertRows(R.id.song_title, "Alpha", "Bravo");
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
        assertEquals(26, bar.sections.length);
        assertEquals("T", bar.sections[19]);

        // A touch on the bar's "T" brings Tango to the top of the list.
        float row = (bar.bounds.height() - 2 * bar.verticalPadding) / bar.sections.length;
        float y = bar.bounds.top + bar.verticalPadding + 19.5f * row;
        now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.bounds.centerX(), y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.bounds.centerX(), y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        TextView top = rows.findViewByPosition(rows.findFirstCompletelyVisibleItemPosition()).findViewById(R.id.song_title);
        assertEquals("Tango", top.getText().toString());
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
