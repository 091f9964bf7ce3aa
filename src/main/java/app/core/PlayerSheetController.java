/*
 * Builds and shows a bottom sheet for one media item, and supplies that sheet's list of items.
 * showSheet builds the header from the item's title, artist names and cover, creates the fragment
 * with this controller as its items provider, stores it in bottomSheet and then shows it. getItems
 * reads the share, speed and delete items back from that stored fragment, so it only works after
 * showSheet has run. The speed item's label comes from the float stored under "song_play_speed" in
 * the lazily loaded preferences.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.SheetHeaderBean;
import com.tordevio.v4.gui.fragment.bottomsheet.PlayerBottomSheetOperation;

import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

public final class PlayerSheetController implements ItemsProvider
{
    public final AppCompatActivity activity;
    /**
     * Resolved on first getValue call and cast to SharedPreferences when the speed is read.
     */
    public final SynchronizedLazy preferences;
    public final MediaRepository playerSettings;
    public Function0 settingsProvider;
    public MediaWrapper mediaWrapper;
    public BottomSheetFragment bottomSheet;
    
    public PlayerSheetController(final AppCompatActivity activity, final MediaWrapper mediaWrapper) {
        this.activity = activity;
        this.mediaWrapper = mediaWrapper;
        this.preferences = LazyFactory2.lazy(PreferencesNameProvider.preferencesNameProvider);
        this.playerSettings = MediaRepository.lock.getSharedComponent();
    }
    
    @Override
    public final ArrayList getItems() {
        final ArrayList list = new ArrayList();
        final BottomSheetFragment bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            final SheetItemBean shareItem = bottomSheet.shareItem;
            if (shareItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("share");
                throw null;
            }
            list.add(shareItem);
            final BottomSheetFragment bottomSheet2 = this.bottomSheet;
            if (bottomSheet2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                throw null;
            }
            final SheetItemBean speedItem = bottomSheet2.speedItem;
            if (speedItem != null) {
                // A missing preference counts as normal speed, 1.0.
                final float speed = ((SharedPreferences)this.preferences.getValue()).getFloat("song_play_speed", 1.0f);
                String formatPlaybackSpeed;
                // Only an exact 1.0 clears the label, so normal speed shows no text; a stored 1.5
                // gets a label from formatPlaybackSpeed.
                if (1.0f == speed) {
                    formatPlaybackSpeed = null;
                }
                else {
                    formatPlaybackSpeed = SystemUtils.formatPlaybackSpeed(speed);
                }
                speedItem.label = formatPlaybackSpeed;
                list.add(speedItem);
                final BottomSheetFragment bottomSheet3 = this.bottomSheet;
                if (bottomSheet3 != null) {
                    list.add(bottomSheet3.getDeleteItem());
                    return list;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                throw null;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("speed");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
        throw null;
    }
    
    public final void showSheet() {
        final SheetHeaderBean sheetHeaderBean = new SheetHeaderBean(this.mediaWrapper.getTitle(), this.mediaWrapper.getJoinedArtistNames(), null, this.mediaWrapper.getDisplayCover(), this.mediaWrapper, null, null);
        final PlayerBottomSheetOperation playerBottomSheet$show$operation$1 = new PlayerBottomSheetOperation(this);
        final int default_FLAG = BottomSheetFragment.DEFAULT_FLAG;
        // Passing this as the last argument makes the fragment take its items from getItems.
        final BottomSheetFragment fragment = MediaFactory.createBottomSheetFragment(sheetHeaderBean, R.layout.bottom_sheet_header_square_cover, playerBottomSheet$show$operation$1, this);
        fragment.setDismissListener(PreferencesNameProvider.emptyProvider);
        // Stored before showing, because getItems reads the share, speed and delete items from
        // this field.
        this.bottomSheet = fragment;
        // Shown through a helper under the tag "player_bottom_sheet".
        AppUtils3.showDialogFragmentSafely(this.activity, fragment, "player_bottom_sheet");
    }
}
