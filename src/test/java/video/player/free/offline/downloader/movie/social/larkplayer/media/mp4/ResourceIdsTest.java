/*
 * Checks that numeric resource ids written as literals resolve under Robolectric: a layout id by
 * its entry name and XML root element, and an attr id through two app themes.
 */
package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The first commit's ids reach the linked resources under Robolectric, attr ids included. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void firstCommitIdsResolveToTheirResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("dialog_ope_mode", context.getResources().getResourceEntryName(0x7f0d0089));
        XmlResourceParser layout = context.getResources().getLayout(0x7f0d0089);
        // The empty loop skips START_DOCUMENT and any other events up to the first start tag,
        // which is the layout's root element.
        while (layout.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("LinearLayout", layout.getName());

        TypedValue value = new TypedValue();
        context.setTheme(R.style.AppTheme_Day_Default);
        // With resolveRefs true, references are followed to the final value, so data holds the
        // colour itself.
        assertTrue(context.getTheme().resolveAttribute(2130968735, value, true));
        assertEquals(0xFFFFFFFF, value.data);
        // The same TypedValue is reused; each lookup overwrites data, so the assertion reflects
        // the theme just set.
        context.setTheme(R.style.AppTheme_Night_Default);
        assertTrue(context.getTheme().resolveAttribute(com.bratevia.base.R.attr.bg_main, value, true));
        assertEquals(0xFF121212, value.data);
    }
}
