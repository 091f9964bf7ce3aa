/*
 * One-argument callback for a row in the privacy video list, where kind decides how it reacts to
 * the value passed in. Kind 0 acts on a true confirmation by clearing the safe-box status of the
 * playlist items, opening the item and refreshing the whole adapter. Kind 1 refreshes the progress
 * and kind 3 the warning state on a Long update, kind 2 rewrites the title on a String update, and
 * any other kind refreshes the warning state on an Integer. View updates first check that the row
 * is attached, and invoke returns Unit.
 */
package app.core;

import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoViewHolder;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;

public final class PrivacyVideoHandler extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final PrivacyVideoViewHolder holder;
    public final MediaWrapper wrapper;

    public PrivacyVideoHandler(PrivacyVideoViewHolder privacyVideoViewHolder, MediaWrapper mediaWrapper, int i) {
        // Declares an arity of 1 to the Lambda base class.
        super(1);
        this.kind = i;
        this.holder = privacyVideoViewHolder;
        this.wrapper = mediaWrapper;
    }

    // Refreshes the bound item only while its view is still attached.
    public final void refreshIfAttached() {
        int i = this.kind;
        MediaWrapper mediaWrapper = this.wrapper;
        PrivacyVideoViewHolder privacyVideoViewHolder = this.holder;
        // Kind 1 updates the progress; every other kind only updates the warning state.
        switch (i) {
            case 1:
                // Detached rows are skipped because their view may no longer be showing this item.
                if (privacyVideoViewHolder.itemView.isAttachedToWindow()) {
                    int i2 = PrivacyVideoViewHolder.INITIAL_VALUE;
                    privacyVideoViewHolder.updateProgress(mediaWrapper);
                }
                return;
            default:
                if (privacyVideoViewHolder.itemView.isAttachedToWindow()) {
                    int i2 = PrivacyVideoViewHolder.INITIAL_VALUE;
                    privacyVideoViewHolder.updateWarningState(mediaWrapper);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MediaWrapper mediaWrapper = this.wrapper;
        PrivacyVideoViewHolder privacyVideoViewHolder = this.holder;
        switch (i) {
            case 0:
                // A false value does nothing; the cast fails if the value is not a Boolean.
                if (((Boolean) obj).booleanValue()) {
                    SynchronizedLazy mediaState = MediaWrapperUtils.preferencesLazy;
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    // The safe-box status of the current playlist items is cleared before the
                    // click is handled.
                    MediaWrapperUtils.clearSafeBoxStatus(PlaylistManager.getPlaylistItems());
                    int i2 = PrivacyVideoViewHolder.INITIAL_VALUE;
                    privacyVideoViewHolder.onItemClick(mediaWrapper);
                    // The binding adapter is null when the holder is not bound, and in that case
                    // the refresh is skipped.
                    RecyclerView.Adapter bindingAdapter = privacyVideoViewHolder.getBindingAdapter();
                    if (bindingAdapter != null) {
                        bindingAdapter.notifyDataSetChanged();
                    }
                }
                return unit;
            case 1:
                Long l = (Long) obj;
                // The Long value is not read; the row is redrawn from the wrapper.
                refreshIfAttached();
                return unit;
            case 2:
                String str = (String) obj;
                if (privacyVideoViewHolder.itemView.isAttachedToWindow()) {
                    int i3 = PrivacyVideoViewHolder.INITIAL_VALUE;
                    // The tag check skips rows recycled for another item, so a late update cannot
                    // write a title onto the wrong row.
                    if (NullSafety.equal(privacyVideoViewHolder.itemView.getTag(R.id.viewholder_media), mediaWrapper)) {
                        // Videos show their display title and other media show the plain title.
                        privacyVideoViewHolder.getBinding().titleView.setText(mediaWrapper.isVideo() ? mediaWrapper.getDisplayTitle() : mediaWrapper.getTitle());
                    }
                }
                return unit;
            case 3:
                Long l2 = (Long) obj;
                // Shares refreshIfAttached with kind 1 but reaches the warning-state branch.
                refreshIfAttached();
                return unit;
            default:
                // The Integer is not read; only the warning state is rebuilt from the wrapper.
                Integer num = (Integer) obj;
                if (privacyVideoViewHolder.itemView.isAttachedToWindow()) {
                    int i2 = PrivacyVideoViewHolder.INITIAL_VALUE;
                    privacyVideoViewHolder.updateWarningState(mediaWrapper);
                }
                return unit;
        }
    }
}
