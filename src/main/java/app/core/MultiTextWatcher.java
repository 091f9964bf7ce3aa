/*
 * Routes text-change callbacks to one of several screens. The choice is fixed by the kind code
 * given at construction, and target is the object that kind casts to. afterTextChanged does the
 * work for kinds 0 to 8: it validates a playlist name, stores a feedback answer, updates feedback
 * and video-title save buttons, forwards text to a callback, switches a search icon, drives search
 * suggestions, or updates a counter. beforeTextChanged acts only for kind 5, where it clears stale
 * suggestions. onTextChanged acts only for kinds outside 0 to 8, where it toggles a SearchView
 * clear button. A kind paired with the wrong target type fails with ClassCastException on the
 * first change.
 */
package app.core;

import rx.Observable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tordevio.larkplayer.gui.dialogs.CreatePlaylistDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssueItem;
import com.tordevio.larkplayer.module.search.ActionBarSearchView;
import com.tordevio.larkplayer.module.search.SearchSuggestionTextView;
import com.tordevio.v4.gui.fragment.media.BaseMediaEditFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditLandFragment;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.SearchViewAccess;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MultiTextWatcher implements TextWatcher {

    /**
     * Selects the branch in all three callbacks. Values 0 to 8 are handled in afterTextChanged,
     * and any other value is treated as a SearchView watcher.
     */
    public final int kind;
    /**
     * Cast to a different type on each callback according to kind, so it must match the kind
     * chosen.
     */
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CharSequence charSequence = editable;
        switch (kind) {
            case 0: {
                CreatePlaylistDialog dialog = (CreatePlaylistDialog) target;
                // A null editable is passed to validation as an empty string.
                CharSequence name = editable == null ? "" : charSequence;
                int defaultValue = CreatePlaylistDialog.defaultValue;
                dialog.validateName(name);
                break;
            }
            case 1: {
                FeedbackConfigIssueItem itemData = ((InputViewHolder) target).getItemData();
                if (itemData != null) {
                    // Stores the text as the item's option value, or null for a null editable.
                    // Nothing happens while the holder has no item data.
                    itemData.setOptionValue(editable != null ? editable.toString() : null);
                }
                break;
            }
            case 2: {
                // Non-empty text hides the detail tip if it is showing. Empty text leaves the
                // tip's visibility as it was.
                if (!TextUtils.isEmpty(editable)) {
                    FeedbackHomeFragment fragment = (FeedbackHomeFragment) target;
                    HomeFragmentBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        // A null binding makes Intrinsics throw
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached. The same pattern guards every binding read below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View detailTip = binding3.detailTip;
                    Intrinsics.checkNotNullExpressionValue(detailTip, "detailTip");
                    if (detailTip.getVisibility() == View.VISIBLE) {
                        HomeFragmentBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.detailTip.setVisibility(View.GONE);
                    }
                }
                FeedbackHomeFragment fragment = (FeedbackHomeFragment) target;
                HomeFragmentBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button state comes from the question input's current text, not from `editable`.
                CharSequence text = binding.questionInput.getText();
                HomeFragmentBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty question, or a submission already in progress, gives button state 64.
                // Otherwise the state is 16. The video-title save buttons below use the same two
                // codes, with 16 paired with enabled.
                if (text == null || text.length() == 0) {
                    binding2.submitButton.setButtonState(64);
                } else if (fragment.isSubmitting()) {
                    binding2.submitButton.setButtonState(64);
                } else {
                    binding2.submitButton.setButtonState(16);
                }
                break;
            }

            case 3:
                ((TextCallback) target).onTextChanged(editable != null ? editable.toString() : null);
                break;

            case 4:
                // Empty text shows the search icon, and any text shows the close icon.
                if (TextUtils.isEmpty(editable)) {
                    ((ActionBarSearchView) target).iv_search_state.setImageResource(R.drawable.ic_search);
                } else {
                    ((ActionBarSearchView) target).iv_search_state.setImageResource(R.drawable.ic_close);
                }
                break;

            case 5: {
                SearchSuggestionTextView view = (SearchSuggestionTextView) target;
                // pasted is cleared only while pasteReset is true. The suggestion branch below
                // sets pasteReset after it reports, and the source tag chosen afterwards reflects
                // the cleared flag.
                if (view.pasteReset && view.pasted) {
                    view.pasted = false;
                }
                // Empty text still reports a search of the parent search box text, tagged
                // paste_search or realtime, and then closes the suggestion dropdown.
                if (TextUtils.isEmpty(editable)) {
                    SearchSubmitListener listener = view.searchListener;
                    if (listener != null) {
                        String actionBarSearchView;
                        if (view.pasted) {
                            actionBarSearchView = "paste_search";
                        } else {
                            actionBarSearchView = "realtime";
                        }
                        // The listener reaches the ActionBarSearchView through
                        // ComponentHub.delegate. The search text is read from that view's search
                        // box, not from editable.
                        CharSequence text = ((ActionBarSearchView) ((ComponentHub) listener).delegate).search_box_edit.getText();
                        if (text != null) {
                            ActionBarSearchView parent = (ActionBarSearchView) ((ComponentHub) listener).delegate;
                            if (parent.search_listener != null) {
                                parent.search_listener.onSearch(text.toString(), actionBarSearchView);
                            }
                        }
                    }
                    view.dismissDropDown();
                } else if (!view.suggestEnabled) {
                    view.suggestEnabled = true;
                } else {
                    String keyword = editable.toString();
                    // Skipped while the view is applying a picked completion, so choosing a
                    // suggestion starts no new search or lookup.
                    if (!view.isPerformingCompletion()) {
                        SearchSubmitListener listener = view.searchListener;
                        if (listener != null) {
                            String actionBarSearchView;
                            if (view.pasted) {
                                actionBarSearchView = "paste_search";
                            } else {
                                actionBarSearchView = "realtime";
                            }
                            CharSequence text = ((ActionBarSearchView) ((ComponentHub) listener).delegate).search_box_edit.getText();
                            if (text != null) {
                                ActionBarSearchView parent = (ActionBarSearchView) ((ComponentHub) listener).delegate;
                                if (parent.search_listener != null) {
                                    parent.search_listener.onSearch(text.toString(), actionBarSearchView);
                                }
                            }
                        }
                        // Runs the callable built from keyword on the I/O scheduler. Its result
                        // goes to SuggestionSubscriber 0 and any error to SuggestionSubscriber 1,
                        // both on the main thread.
                        Observable.fromCallable(new TaskRunnable3(6, this, keyword))
                                .subscribeOn(SchedulerProvider.get().ioScheduler)
                                .observeOn(MainThreadSchedulers.mainThread())
                                .subscribe(
                                        new SuggestionSubscriber(this, 0),
                                        new SuggestionSubscriber(this, 1)
                                );
                    }
                    // Set only after the lookup has started, so the next change may clear pasted.
                    view.pasteReset = true;
                }
                break;
            }

            case 6:
                ((BaseMediaEditFragment) target).updateCounter(editable == null ? "" : charSequence);
                break;

            case 7:
                if (editable != null) {
                    String input = editable.toString();
                    if (input != null) {
                        VideoInfoEditFragment fragment = (VideoInfoEditFragment) target;
                        MediaWrapper wrapper = fragment.getMediaWrapper();
                        // Save is active only when the input differs from the current title. A
                        // missing media wrapper compares against null, so any text counts as
                        // changed. Example: with title "Clip", input "Clip" gives state 64 and a
                        // disabled button, while "Clip2" gives 16 and enabled.
                        boolean changed = !Intrinsics.areEqual(input, wrapper == null ? null : wrapper.getTitle());
                        FragmentVideoInfoEditBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int flags = changed ? 16 : 64;
                        binding.btnSave.setButtonState(flags);
                        FragmentVideoInfoEditBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.btnSave.setEnabled(changed);
                    }
                }
                break;

            // Same steps as kind 7, applied to the landscape fragment and its own binding.
            case 8:
                if (editable != null) {
                    String input = editable.toString();
                    if (input != null) {
                        VideoInfoEditLandFragment fragment = (VideoInfoEditLandFragment) target;
                        MediaWrapper wrapper = fragment.getMediaWrapper();
                        boolean changed = !Intrinsics.areEqual(input, wrapper == null ? null : wrapper.getTitle());
                        FragmentVideoInfoEditLandBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int flags = changed ? 16 : 64;
                        binding.btnSave.setButtonState(flags);
                        FragmentVideoInfoEditLandBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.btnSave.setEnabled(changed);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence fakeSeekSlot, int n, int n2, int n3) {
        switch (kind) {
            default:
                break;

            case 5:
                SearchSuggestionTextView view = (SearchSuggestionTextView) target;
                SuggestionAdapter adapter = view.suggestionListener;
                // Before each edit, existing suggestions are dropped: the adapter data is set to
                // null, the adapter is notified, and an open dropdown is dismissed.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter = view.suggestionListener;
                    adapter.data = null;
                    try {
                        adapter.notifyDataSetChanged();
                    }
                    catch (final IllegalArgumentException ignored) {}
                    if (view.isPopupShowing()) view.dismissDropDown();
                }
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            default: {
                // 0 is View.VISIBLE and 8 is View.GONE, so the clear button shows only while the
                // query has text.
                SearchViewAccess.getClearButton((SearchView) this.target).setVisibility(charSequence.length() > 0 ? 0 : 8);
                break;
            }
            // Kinds 0 to 8 do nothing on this callback.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
        }
    }
}
