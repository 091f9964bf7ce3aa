/*
 * One View.OnClickListener type serves several unrelated screens. The int mode picks a branch in
 * onClick, and that branch casts first, second and third to the objects it needs, so each mode
 * requires its own argument order at construction. Mode 0 moves the selected feedback category
 * chip and reconfigures the feedback form. Mode 1 refreshes a list and dismisses a dialog, mode 2
 * opens an artist page, and mode 3 cycles the play mode. Mode 4 hides a recommendation popup, and
 * any other mode switches between matched and original media info. Modes 4 and above also report a
 * named click event through PlaybackReporter2.
 */
package app.core;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig;
import com.tordevio.larkplayer.module.video.VideoOpeModeDialog;
import com.tordevio.v4.gui.fragment.ArtistsBottomFragment;
import com.tordevio.v4.gui.fragment.PlayingListFragment;
import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Shared click listener; {@code mode} selects which captured objects are used and how. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Read only in onClick: values 0 to 4 have their own branches, and every other value falls to
     * the default branch.
     */
    public final int mode;
    /**
     * The three captured objects have no fixed type. Each branch casts them, so a wrong order for
     * the mode throws ClassCastException on the first click.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller must pass first, second and third in the order the chosen
     * mode casts them.
     */
    public ClickHandler(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for mode 4. It stores the view in third, the media in first and the fragment in
     * second, which is the order case 4 casts them back.
     */
    public ClickHandler(View view, MediaWrapper mediaWrapper, MediaInfoEditFragment mediaInfoEditFragment) {
        this.mode = 4;
        this.third = view;
        this.first = mediaWrapper;
        this.second = mediaInfoEditFragment;
    }

    @Override
    public final void onClick(View v) {
        // Boxed 0 used as a non-null change payload, so the RecyclerView can rebind item 0
        // partially instead of fully.
        Integer payload = 0;
        switch(this.mode) {
            case 0: {
                CategoryAdapter adapter = (CategoryAdapter) first;
                ChipViewHolder holder = (ChipViewHolder) second;
                // Clicking the chip that is already selected does nothing. Otherwise the new
                // position is rebound, and so is the old one unless nothing was selected before
                // (-1), so both chips redraw.
                if(adapter.selectedPosition != holder.getAdapterPosition()) {
                    int nowPos = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getAdapterPosition();
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    if(nowPos != -1) {
                        adapter.notifyItemChanged(nowPos);
                    }
                    // getOrNull guards against a position outside items, such as the -1 that
                    // getAdapterPosition returns for a holder no longer bound. A null item ends
                    // the branch after the chips redraw.
                    CategoryItem item = (CategoryItem) CollectionHelpers.getOrNull(adapter.selectedPosition, adapter.items);
                    if(item != null) {
                        CategorySelectListener listener = (CategorySelectListener) adapter.listener;
                        if(listener != null) {
                            holder.getAdapterPosition();
                            int companionMarker = FeedbackHomeFragment.INITIAL_STATE;
                            FeedbackHomeFragment fragment = listener.fragment;
                            fragment.getViewModel().selectedCategory = item;
                            FeedbackState viewModel = fragment.getViewModel();
                            // A file is required when the view model demands one outright, or when
                            // the selected category reports a missing or unplayable file.
                            boolean needsFile;
                            if(!viewModel.requireFile) {
                                CategoryItem selected = viewModel.selectedCategory;
                                needsFile = selected != null && (selected.fileNotFound() || selected.fileCannotPlay());
                            }
                            else {
                                needsFile = true;
                            }
                            // The title text, its colour and the adapter's showRequired flag
                            // switch together, so the header and the first file row agree on
                            // whether a file is required.
                            if(needsFile) {
                                fragment.binding.fileSelectTitle.setText(R.string.import_file_new);
                                Context activity = fragment.getActivity();
                                int color = AppHelper2.resolveAttrColor(activity != null ? activity.getTheme() : null, com.bratevia.base.R.attr.brand_main);
                                fragment.binding.fileSelectTitle.setTextColor(color);
                                FileSelectAdapter fileSelectAdapter = fragment.fileSelectAdapter;
                                fileSelectAdapter.showRequired = true;
                                fileSelectAdapter.notifyItemChanged(0, payload);
                            }
                            else {
                                fragment.binding.fileSelectTitle.setText(R.string.import_media);
                                Context activity = fragment.getActivity();
                                int color = AppHelper2.resolveAttrColor(activity != null ? activity.getTheme() : null, com.bratevia.base.R.attr.content_main);
                                fragment.binding.fileSelectTitle.setTextColor(color);
                                FileSelectAdapter fileSelectAdapter = fragment.fileSelectAdapter;
                                fileSelectAdapter.showRequired = false;
                                fileSelectAdapter.notifyItemChanged(0, payload);
                            }
                            RemoteFeedbackConfig config = fragment.remoteConfig;
                            Collection adIssues;
                            // A missing config or a null ad issue list falls back to an empty
                            // list, which hides the ad issue section below.
                            if(config == null || (adIssues = config.getAdIssues()) == null) {
                                adIssues = new ArrayList<>();
                            }
                            // The ad issue list is set up once per view. Later clicks reuse the
                            // existing adapter, so the shuffled order stays fixed. The layout
                            // manager is vertical and not reversed.
                            if(fragment.binding.rvAdIssue.getAdapter() == null) {
                                List shuffled = CollectionHelpers.toMutableList(adIssues);
                                Collections.shuffle(shuffled);
                                AdIssueAdapter adIssueAdapter = new AdIssueAdapter(shuffled);
                                fragment.binding.rvAdIssue.setAdapter(adIssueAdapter);
                                fragment.getActivity();
                                LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), 1, false);
                                fragment.binding.rvAdIssue.setLayoutManager(manager);
                            }
                            // 0 and 8 are View.VISIBLE and View.GONE. The title and list are shown
                            // only for an ad category with at least one issue, and are removed
                            // from layout otherwise.
                            boolean showAdIssues = item.isAd() && !adIssues.isEmpty();
                            View adIssueTitle = fragment.binding.adIssueTitle;
                            adIssueTitle.setVisibility(showAdIssues ? 0 : 8);
                            View rvAdIssue = fragment.binding.rvAdIssue;
                            rvAdIssue.setVisibility(showAdIssues ? 0 : 8);
                        }
                    }
                }
                return;
            }
            case 1: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                DialogFragment dialog = (VideoOpeModeDialog) second;
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            }
            // Mode 2 opens the artist detail only while the fragment is attached. When it is
            // detached, nothing happens, not even dismiss().
            case 2: {
                ArtistsBottomFragment fragment = (ArtistsBottomFragment) first;
                Artists artists = (Artists) second;
                ArtistAdapter helper = (ArtistAdapter) third;
                if(fragment.getActivity() != null) {
                    NavigationUtils.openArtistPage(fragment.getActivity(), artists, (MediaWrapper) helper.source, (String) helper.extra);
                    fragment.dismiss();
                }
                return;
            }
            case 3: {
                ImageView modeButton = (ImageView) first;
                TextView modeText = (TextView) second;
                PlayingListFragment fragment = (PlayingListFragment) third;
                int companionMarker = PlayingListFragment.DEFAULT_VALUE;
                // cycle the play mode: 0 -> 1, 1 -> 2, 2 -> 0
                int playMode = PlaybackManager2.getPlayMode(false);
                // nextMode starts at 1, so any play mode outside 0 to 2 also moves to 1.
                int nextMode = 1;
                if(playMode != 0) {
                    if(playMode != 1) {
                        if(playMode == 2) {
                            nextMode = 0;
                        }
                    }
                    else {
                        nextMode = 2;
                    }
                }
                // The new mode is stored first and the icon and label are taken from it; the
                // fragment's pending callback, if set, runs last.
                PlaybackManager2.setPlayMode(nextMode);
                modeButton.setImageDrawable(CommonUtils.getPlayModeIcon(nextMode));
                modeText.setText(CommonUtils.getPlayModeName(nextMode));
                NoArgFunction callback = fragment.pendingAdapter;
                if(callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 4: {
                View popup = (View) third;
                MediaWrapper media = (MediaWrapper) first;
                MediaInfoEditFragment fragment = (MediaInfoEditFragment) second;
                int companionMarker = MediaInfoEditFragment.MAX_VALUE;
                // 8 is View.GONE, so the popup stops taking space. The close event carries the
                // match source, or null when no match result is attached.
                popup.setVisibility(8);
                String positionSource = fragment.positionSource;
                SongMatchResult matchResult = fragment.editInfo;
                PlaybackReporter2.reportWithSource("click_media_info_rcmd_popup_close", media, positionSource, matchResult != null ? matchResult.source : null);
                return;
            }
            default: {
                MediaInfoEditFragment fragment = (MediaInfoEditFragment) first;
                TextView actionText = (TextView) second;
                MediaWrapper media = (MediaWrapper) third;
                int companionMarker = MediaInfoEditFragment.MAX_VALUE;
                // When isInfoChanged is true, the current text of both fields is saved as the
                // originals and replaced by the matched title and artist, and the button then
                // offers undo. Otherwise the saved originals are written back and the button
                // offers replace.
                if(fragment.isInfoChanged) {
                    EditText nameEdit = fragment.editName;
                    Editable nameText;
                    String title;
                    // A missing field or null text saves null as the original, which setText later
                    // shows as empty text.
                    if(nameEdit != null && (nameText = nameEdit.getText()) != null) {
                        title = nameText.toString();
                    }
                    else {
                        title = null;
                    }
                    fragment.originalTitle = title;
                    EditText artistEdit = fragment.artistName;
                    Editable artistText;
                    String artist;
                    if(artistEdit != null && (artistText = artistEdit.getText()) != null) {
                        artist = artistText.toString();
                    }
                    else {
                        artist = null;
                    }
                    fragment.originalArtist = artist;
                    TextView nameView = fragment.editName;
                    if(nameView != null) {
                        SongMatchResult matchResult = fragment.editInfo;
                        nameView.setText(matchResult != null ? matchResult.title : null);
                    }
                    TextView artistView = fragment.artistName;
                    if(artistView != null) {
                        SongMatchResult matchResult = fragment.editInfo;
                        artistView.setText(matchResult != null ? matchResult.artist : null);
                    }
                    actionText.setText(R.string.undo);
                    String positionSource = fragment.positionSource;
                    SongMatchResult matchResult = fragment.editInfo;
                    PlaybackReporter2.reportWithSource("click_media_info_rcmd_popup_replace", media, positionSource, matchResult != null ? matchResult.source : null);
                }
                else {
                    TextView nameView = fragment.editName;
                    if(nameView != null) {
                        nameView.setText(fragment.originalTitle);
                    }
                    TextView artistView = fragment.artistName;
                    if(artistView != null) {
                        artistView.setText(fragment.originalArtist);
                    }
                    actionText.setText(R.string.replace);
                    String positionSource = fragment.positionSource;
                    SongMatchResult matchResult = fragment.editInfo;
                    PlaybackReporter2.reportWithSource("click_media_info_rcmd_popup_undo", media, positionSource, matchResult != null ? matchResult.source : null);
                }
                fragment.isInfoChanged();
                return;
            }
        }
    }
}
