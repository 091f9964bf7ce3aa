/*
 * Click handler whose behaviour is fixed at construction by an integer action id. Ids 0 and 1 open
 * playlist operations, and 2 and 3 open folder screens. Any other id clears search history and
 * asks for confirmation. Each branch needs a non-null context and throws otherwise.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tordevio.v4.gui.mixlist.viewholder.AddSongPlaylistHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddVideoPlaylistHolder;
import com.tordevio.v4.gui.mixlist.viewholder.ManageScanListViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHistoryViewHolder;


import org.greenrobot.eventbus.EventBus;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls to the search-history branch.
     */
    public final int actionId;
    public final Context context;

    public ActionClickListener(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Context context = this.context;
        // Every branch checks the context first and throws a null-pointer error naming "$context"
        // when it is missing, so a null context never reaches a dialog or screen.
        switch (i) {
            // Reached by any id not in 0 to 3, for example 4 or -1. It posts
            // ClearSearchHistoryEvent to the default bus, then shows a confirm dialog built from
            // the clear-history string resources.
            default:
                if (context != null) {
                    int defaultType = SearchHistoryViewHolder.DEFAULT_TYPE;
                    EventBus.getDefault().post(new ClearSearchHistoryEvent());
                    NavigationUtils.showCommonDialog(this.context, this.context.getString(R.string.clear_search_history), this.context.getString(R.string.confirm_clear_search_history), this.context.getString(R.string.yes), this.context.getString(R.string.cancel), new DialogCancelListener(2), new DialogClickListener4(6), new DialogClickListener4(7));
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$context");
                throw null;
            case 0:
                if (context != null) {
                    int defaultValue = AddSongPlaylistHolder.DEFAULT_VALUE;
                    // Uses the context as the host when it is an Activity, otherwise falls back to
                    // the current activity, and does nothing if neither exists.
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    if (activity == null) {
                        activity = ActivityHelper.getCurrentActivity();
                    }
                    if (activity != null) {
                        // The "new_playlist" tag is passed both to show and to the reporting
                        // callback together with the same activity.
                        PlaylistOperations.show(activity, "new_playlist", true, 1, new ReportingLambda(1, activity, "new_playlist"));
                        return;
                    }
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$context");
                throw null;
            case 1:
                if (context != null) {
                    int defaultIndex = AddVideoPlaylistHolder.DEFAULT_INDEX;
                    Activity activity2 = context instanceof Activity ? (Activity) context : null;
                    if (activity2 == null) {
                        activity2 = ActivityHelper.getCurrentActivity();
                    }
                    if (activity2 != null) {
                        // Video counterpart of case 0: tag "main_video_playlist" and integer 0,
                        // with the same activity fallback and reporting callback.
                        PlaylistOperations.show(activity2, "main_video_playlist", true, 0, new ReportingLambda(0, activity2, "main_video_playlist"));
                        return;
                    }
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$context");
                throw null;
            case 2:
                if (context != null) {
                    int viewType = ManageScanListViewHolder.VIEW_TYPE;
                    // Opens the hidden-files screen with an empty second argument; case 3 differs
                    // by opening scan folders with "videos".
                    NavigationUtils.openHiddenFiles(context, "");
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$context");
                throw null;
            case 3:
                if (context != null) {
                    int viewType = ManageScanListViewHolder.VIEW_TYPE;
                    NavigationUtils.openScanFolders(context, "videos");
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$context");
                throw null;
        }
    }
}
