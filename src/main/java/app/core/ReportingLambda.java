/*
 * Kotlin one-argument function whose behaviour is fixed by the constructor used. One constructor
 * makes a callback that creates a named playlist and opens a screen for adding media. The other
 * three make callbacks that fill a ReportBuilder with analytics properties. invoke dispatches on
 * kind and sends kinds 1 to 3 to report. count and target serve every kind, while source holds
 * whichever Activity, fragment or type string that kind reads.
 */
package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportingLambda extends Lambda<Object> implements OneArgFunction {
    // Selects which of the four behaviours this instance performs
    public final int kind;
    public final int count;
    public final Object source;
    public final String target;

    /**
     * Kind 0: invoke receives the playlist name. The activity is kept in source for addPlaylist
     * and navigation, and target is the source name given to the next screen.
     */
    public ReportingLambda(int count, Activity activity, String target) {
        super(1);
        this.kind = 0;
        this.count = count;
        this.source = activity;
        this.target = target;
    }

    /**
     * Kind 2: the type argument is stored in source and read back as the "type" property.
     */
    public ReportingLambda(int count, String target, String type) {
        super(1);
        this.kind = 2;
        this.count = count;
        this.target = target;
        this.source = type;
    }

    /**
     * Kind 1: the fragment in source supplies the position source and page name when report runs.
     */
    public ReportingLambda(VideoFolderDetailFragment videoFolderDetailFragment, int count, String target) {
        super(1);
        this.kind = 1;
        this.source = videoFolderDetailFragment;
        this.count = count;
        this.target = target;
    }

    /**
     * Kind 3: report only dereferences this fragment with getClass and reads no value from it.
     */
    public ReportingLambda(MultipleOperationFragment multipleOperationFragment, String target, int count) {
        super(1);
        this.kind = 3;
        this.source = multipleOperationFragment;
        this.target = target;
        this.count = count;
    }

    public final void report(ReportBuilder builder) {
        // setProperty takes the value first and the key second; for example, kind 2 with count 12
        // adds songs_count = 12.
        switch (this.kind) {
            case 1:
                builder.getClass();
                ((AnalyticsEvent) builder).setProperty(((VideoFolderDetailFragment) this.source).getSourceName(), "position_source");
                ((AnalyticsEvent) builder).setProperty(Integer.valueOf(this.count), "videos_count");
                ((AnalyticsEvent) builder).setProperty(this.target, "category");
                ((AnalyticsEvent) builder).setProperty(((VideoFolderDetailFragment) this.source).getPageName(), "url");
                return;
            case 2:
                builder.getClass();
                ((AnalyticsEvent) builder).setProperty(Integer.valueOf(this.count), "songs_count");
                ((AnalyticsEvent) builder).setProperty(this.target, "from");
                ((AnalyticsEvent) builder).setProperty((String) this.source, "type");
                return;
            default:
                // The default branch serves kind 3. It sets type "video" and operation_source
                // "multiple_operation", plus target as from and count as videos_count.
                builder.getClass();
                ((AnalyticsEvent) builder).setProperty("video", "type");
                ((MultipleOperationFragment) this.source).getClass();
                ((AnalyticsEvent) builder).setProperty("multiple_operation", "operation_source");
                ((AnalyticsEvent) builder).setProperty(this.target, "from");
                ((AnalyticsEvent) builder).setProperty(Integer.valueOf(this.count), "videos_count");
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String it = (String) value;
                it.getClass();
                // The name is registered with PlaylistManager before the PlaylistItem is built.
                // count is passed as the second argument to both addToPlaylist and addPlaylist.
                PlaylistManager.addToPlaylist(it, this.count, new ArrayList(), false);
                // The subtitle is the empty playlist's count text for its media type.
                PlaylistItem item = new PlaylistItem("", it, AtomicHelper.formatCount(LarkPlayerApplication.appContext, this.count, 0), "", new ArrayList(), 6, 0L, 0, false, null);
                // Navigation happens only when addPlaylist returns true. count 1 opens the
                // add-songs screen, and any other count, such as 2, opens the add-videos screen. A
                // null target falls back to "new_playlist".
                if (PlaylistOperations.addPlaylist(item, this.count, (Activity) this.source, null)) {
                    String sourceName = this.target;
                    if (this.count == 1) {
                        NavigationUtils.openAddSongsFragment((Activity) this.source, sourceName != null ? sourceName : "new_playlist", it);
                    } else {
                        NavigationUtils.openAddVideos((Activity) this.source, sourceName != null ? sourceName : "new_playlist", null, it, 0);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 3 expect a ReportBuilder argument. Every kind returns
                // Unit.INSTANCE.
                report((ReportBuilder) value);
                return Unit.INSTANCE;
            case 2:
                report((ReportBuilder) value);
                return Unit.INSTANCE;
            default:
                report((ReportBuilder) value);
                return Unit.INSTANCE;
        }
    }
}
