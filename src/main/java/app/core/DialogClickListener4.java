/*
 * Handles a dialog button press by branching on a type code fixed at construction, so one listener
 * class serves many dialogs. The branch comes only from the type; the pressed button index plays
 * no part. Types 5 and 8 dismiss the dialog. Type 6 clears the saved search history, posts a clear
 * event and reports a click. Type 12 reports a cancel click on the missing-file popup. Type 14
 * posts a playlist deletion and clears the playback queue.
 */
package app.core;

import android.content.DialogInterface;

import com.tordevio.larkplayer.eventbus.ClearHistoryEvent;
import com.tordevio.larkplayer.eventbus.DeletePlaylistEvent;
import com.tordevio.larkplayer.feature.share.ShareMediaFragment;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.module.other.setting.NotificationSettingFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;
import com.tordevio.v4.gui.fragment.PlayingListFragment;
import com.tordevio.v4.gui.mixlist.viewholder.RecommendSitesViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHiddenAudioViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {

    /**
     * Picks the branch that onClick takes, and stays the same for the listener's whole lifetime.
     */
    public final int type;

    public DialogClickListener4(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            // Type 0 breaks instead of returning; nothing follows the switch, so the effect is the
            // same.
            case 0:
                break;
            case 1:
                int i2 = ShareMediaFragment.DEFAULT_POSITION2;
                break;
            case 2:
                int i3 = ShareMediaFragment.DEFAULT_POSITION2;
                return;
            case 3:
                int i4 = YourInformationFragment.DEFAULT_FLAG;
                return;
            case 4:
                int i5 = YourInformationFragment.DEFAULT_FLAG;
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                // Removes the stored history key and applies the edit before posting the event and
                // reporting the click, so the preference is already changed when the event goes
                // out.
                PrefsEditor editor2 = (PrefsEditor) AppPrefs.getPrefs();
                editor2.remove("KEY_SEARCH_HISTORY");
                editor2.apply();
                ClearHistoryEvent clearHistoryEvent = new ClearHistoryEvent();
                // clearAll tells subscribers to drop every history entry.
                clearHistoryEvent.clearAll = true;
                EventBus.getDefault().post(clearHistoryEvent);
                AnalyticsEvent clearEvent = new AnalyticsEvent();
                clearEvent.category = "Click";
                clearEvent.setAction("delete_search_history_all");
                clearEvent.report();
                return;
            // Type 8 dismisses and then falls into type 7's return; type 7 on its own returns
            // without dismissing.
            case 8:
                dialogInterface.dismiss();
                // falls through
            case 7:
                return;
            case 9:
                int i6 = NotificationSettingFragment.NO_VALUE;
                return;
            case 10:
                AppUtils appUtils = MultipleOperationFragment.sizeSpec;
                return;
            case 11:
                AppUtils appUtils2 = MultipleOperationFragment.sizeSpec;
                return;
            case 12:
                int i7 = PrivacyFolderFragment.DEFAULT_FLAG;
                // Type 12 reports the cancel but leaves the dialog open as far as this code goes.
                AnalyticsEvent cancelEvent = new AnalyticsEvent();
                cancelEvent.category = "Click";
                cancelEvent.setAction("file_not_exist_popup_cancel");
                cancelEvent.report();
                return;
            case 14:
                int i8 = PlayingListFragment.DEFAULT_VALUE;
                // Type 14 posts the playlist deletion before the playing queue is cleared, then
                // falls into type 13's return.
                EventBus.getDefault().post(new DeletePlaylistEvent());
                PlaybackManager2.getService("clearMedia").clearMedia();
                // falls through
            case 13:
                return;
            case 15:
                int i9 = RecommendSitesViewHolder.DEFAULT_INDEX;
                return;
            // Any type not listed above, including negative values, ends up here.
            default:
                int i10 = SearchHiddenAudioViewHolder.DEFAULT_TYPE;
                return;
        }
    }
}
