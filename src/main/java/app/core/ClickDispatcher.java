/*
 * One click listener class serves many unrelated screens: the integer type picks a branch of
 * onClick, and target holds the object that branch casts and acts on. The two values must match,
 * because a target of another class makes the cast throw ClassCastException on the first click.
 * Most branches reject a null target, then do one of a few things: run a callback held by the
 * target or its bound item, flip a checkbox and tell a listener the new state, report an analytics
 * event, or open a screen. Any type without its own case runs the default branch.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.imagecrop.CoverPickFragment;
import com.tordevio.larkplayer.module.other.setting.BatteryGuideActivity;
import com.tordevio.larkplayer.module.playlist.PlayListEditFragment;
import com.tordevio.larkplayer.module.trending.ArtistContentViewHolder;
import com.tordevio.larkplayer.module.trending.ChartPlaylistContentViewHolderA;
import com.tordevio.larkplayer.module.trending.PlaylistContentViewHolder;
import com.tordevio.larkplayer.module.video.VideoFolderFragment;
import com.tordevio.larkplayer.module.video.opepanel.OpeModeViewHolder;
import com.tordevio.larkplayer.module.video.opepanel.OpePanelViewHolder;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.biometric.BiometricDialog;
import com.tordevio.larkplayer.privacy.dialog.ForgetPasswordGuideDialog;
import com.tordevio.larkplayer.privacy.fragment.GoogleLoginWebViewFragment;
import com.tordevio.larkplayer.privacy.fragment.ImportVideosFragment;
import com.tordevio.larkplayer.privacy.fragment.SecurityEmailFragment;
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyTitleViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyVideoViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoOperationHolder;
import com.tordevio.larkvideo.feature.permission.VideoPartialExpandDialog;
import com.tordevio.larkvideo.feature.permission.VideoPermissionFeatureDialog;
import com.tordevio.larkvideo.fragment.main.holder.MultipleShortsViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.larkvideo.video.player.subcontent.widget.GestureConstraintLayout;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSubtitleSelectionViewHolder;
import com.tordevio.v4.gui.base.BaseMusicActivity;
import com.tordevio.v4.gui.fragment.AddMediasFragment;
import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import com.tordevio.v4.gui.fragment.bottomsheet.BottomSheetItemViewHolder;
import com.tordevio.v4.gui.fragment.bottomsheet.ModeItemViewHolder;
import com.tordevio.v4.gui.model.RemoteContent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Each instance is fixed to one branch and one target, so adding a new action means adding a case
 * number and pairing it with the right target class wherever the dispatcher is built.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 28 have their own case, and any other value,
     * negatives included, runs the default branch.
     */
    public final int type;
    /**
     * The object the chosen branch casts to its expected class. It is never reassigned, so one
     * dispatcher acts on one target for its whole life.
     */
    public final Object target;

    /**
     * Nothing is checked here. A null or mismatched target only fails when the view is clicked.
     */
    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The branches share no state, and each one ends in break, so exactly one runs per click.
        switch (type) {
            case 0: {
                // A wrong target class fails at this cast, before the null check runs.
                BatteryGuideActivity self = (BatteryGuideActivity) this.target;
                // The throw null after the helper call stops the branch from going on with a null
                // target even if the helper returns, since throwing null raises a
                // NullPointerException. The same guard is used in most branches below.
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The click is reported before finish() closes the activity.
                final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.category = "Click";
                analyticsEvent.setAction("ignore_battery_optimization_detail_got_it");
                analyticsEvent.report();
                self.finish();
                break;
            }
            case 1: {
                PlayListEditFragment self = (PlayListEditFragment) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Logs the cover-change click with the fragment's source and the fixed value
                // "normal". The other slots are null.
                Analytics3.logPlaylistOptional("click_change_playlist_cover", self.getSource(), null, null, null, "normal", null);
                CoverPickFragment fragment = new CoverPickFragment();
                // The same picker class serves both sources: it is given 0 for the camera slot and
                // 1 for the album slot, each bound to this fragment.
                fragment.setCameraPicker(new PlayListMediaPicker(self, 0));
                fragment.setAlbumPicker(new PlayListMediaPicker(self, 1));
                // The picker is shown under the tag "cover_pick" through a helper, using the
                // fragment's current activity.
                AppVersions.showDialogFragmentSafely(self.getActivity(), fragment, "cover_pick");
                break;
            }
            case 2: {
                ArtistContentViewHolder self = (ArtistContentViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Cases 2, 3 and 4 differ only in the holder class. The bound item is read as
                // RemoteContent and reported, and a click made while no item is bound does
                // nothing.
                RemoteContent item = (RemoteContent) self.item;
                if (item != null) {
                    self.reportContent(item);
                    break;
                } else {
                    break;
                }
            }
            case 3: {
                ChartPlaylistContentViewHolderA self = (ChartPlaylistContentViewHolderA) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                RemoteContent item = (RemoteContent) self.item;
                if (item != null) {
                    self.reportContent(item);
                    break;
                } else {
                    break;
                }
            }
            case 4: {
                PlaylistContentViewHolder self = (PlaylistContentViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                RemoteContent item = (RemoteContent) self.item;
                if (item != null) {
                    self.reportContent(item);
                    break;
                } else {
                    break;
                }
            }
            case 5: {
                OpeModeViewHolder self = (OpeModeViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Three things are needed before anything runs: a bound item, an extra that is an
                // OptionContentExtra, and a non-null operation in it. If any is missing, the click
                // is ignored.
                OptionContent item = (OptionContent) self.item;
                if (item != null) {
                    final Object extra = self.getExtra();
                    final OptionContentExtra optionExtra;
                    if (extra instanceof OptionContentExtra) {
                        optionExtra = (OptionContentExtra) extra;
                    } else {
                        optionExtra = null;
                    }
                    if (optionExtra != null) {
                        final OptionListener listener = optionExtra.operation;
                        if (listener != null) {
                            self.getBindingAdapterPosition();
                            listener.onOptionClick(item);
                        }
                    }
                    break;
                } else {
                    break;
                }
            }
            case 6: {
                OpePanelViewHolder self = (OpePanelViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The action comes from the bound PanelItem, not the holder, so rebinding the
                // holder to another item changes what the click does.
                PanelItem item = (PanelItem) self.item;
                if (item != null) {
                    Function0 action = item.action;
                    if (action != null) {
                        action.invoke();
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            case 7: {
                OptionPanel self = (OptionPanel) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The callback is read at click time, so one set after this dispatcher was built
                // still runs.
                kotlin.jvm.functions.Function0 onPlaylistSelected = self.getOnPlaylistSelected();
                if (onPlaylistSelected != null) {
                    onPlaylistSelected.invoke();
                    break;
                } else {
                    break;
                }
            }
            case 8: {
                OpePanelDelegate self = (OpePanelDelegate) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Sharing happens only when the playback manager reports a current media, and the
                // panel is dismissed with false before the share starts. After that, whether or
                // not there was media, the panel's operation is cast to BaseVideoPlayerFragment
                // and its permissionErrorHandled flag is set to true. An operation of any other
                // class throws here.
                MediaWrapper media = PlaybackManager2.getCurrentMedia();
                if (media != null) {
                    self.dismiss(false);
                    final String sourceName = media.getSourceName();
                    ShareUtils.shareMedia(self.activity, media, "video_detail_more", sourceName);
                }
                ((BaseVideoPlayerFragment) self.operation).permissionErrorHandled = true;
                break;
            }
            case 9: {
                FolderViewHolder self = (FolderViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The folder screen is opened as a fragment inside a container intent built from
                // the holder's context, with no extra arguments.
                final Context context = self.getContext();
                final VideoFolderFragment videoFolderFragment = new VideoFolderFragment();
                SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, videoFolderFragment, null), null);
                break;
            }
            case 10: {
                // Only this branch and cases 22 and 26 skip the null guard. Here the work is
                // handed to BiometricDialog's static handler along with the clicked view.
                final BiometricDialog biometricDialog = (BiometricDialog) this.target;
                BiometricDialog.onCancelClicked(biometricDialog, view);
                break;
            }
            case 11: {
                ForgetPasswordGuideDialog self = (ForgetPasswordGuideDialog) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The reset callback is read from the dialog at click time and run if set.
                Function0 resetButtonListener = self.getResetButtonListener();
                if (resetButtonListener != null) {
                    resetButtonListener.invoke();
                    break;
                } else {
                    break;
                }
            }
            case 12: {
                GoogleLoginWebViewFragment self = (GoogleLoginWebViewFragment) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The page reloads only when a current URL exists. The URL is read again and
                // checked non-null before loading. The error view is hidden whether or not a
                // reload happened.
                if (!TextUtils.isEmpty(self.getCurrentUrl())) {
                    final String currentUrl = self.getCurrentUrl();
                    NullChecks.checkNotNull(currentUrl);
                    self.loadUrl(currentUrl);
                }
                self.showError(false);
                break;
            }
            case 13: {
                ImportVideosFragment self = (ImportVideosFragment) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // A null cache makes the click do nothing. Otherwise the items go through two
                // passes: the first keeps items whose extra is a SelectionExtra marked selected,
                // and the second keeps those whose data is a MediaWrapper. For example, with five
                // cached items, two selected, and one of those two holding non-media data, one
                // media is locked. A null cached item throws.
                final ArrayList itemCache = self.getItemCache();
                if (itemCache != null) {
                    final ArrayList<Object> selectedItems = new ArrayList<>();
                    for (final Object next : itemCache) {
                        final ItemData adapterItem = (ItemData) next;
                        if (adapterItem == null) {
                            NullChecks.throwParameterIsNull("<this>");
                            throw null;
                        }
                        final Object itemExtra = adapterItem.extra;
                        final SelectionExtra extra;
                        if (itemExtra instanceof SelectionExtra) {
                            extra = (SelectionExtra) itemExtra;
                        } else {
                            extra = null;
                        }
                        if (extra != null && extra.selected) {
                            selectedItems.add(next);
                        }
                    }
                    final ArrayList<MediaWrapper> medias = new ArrayList<>();
                    for (final Object next : selectedItems) {
                        Object data = ((ItemData) next).data;
                        if (!(data instanceof MediaWrapper)) {
                            data = null;
                        }
                        final MediaWrapper media = (MediaWrapper) data;
                        if (media != null) {
                            medias.add(media);
                        }
                    }
                    // A detached fragment has no activity, so nothing is locked and the click is
                    // lost.
                    final FragmentActivity activity = self.getActivity();
                    if (activity != null) {
                        // The count is taken from the filtered list before the lock starts and is
                        // passed to the loading listener with the activity.
                        final int size = medias.size();
                        PrivacyFolder.lockMedia(activity, "import_videos", medias, "privacy_folder", new LockLoadingListener(self, activity, size, 1));
                    }
                    break;
                }
                break;
            }
            case 14: {
                SecurityEmailFragment self = (SecurityEmailFragment) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The account picker opens when the view model holds no email, or when emailType
                // is 3. If the intent cannot start, a watch event is sent and a short toast is
                // shown. In both outcomes the branch ends without opening the login page.
                if (TextUtils.isEmpty((CharSequence) self.getViewModel().helper.getValue()) || self.emailType == 3) {
                    try {
                        self.startActivityForResult(SecurityEmailFragment.ACCOUNT_PICKER_INTENT, 1024);
                        break;
                    } catch (Exception ex) {
                        AppUtils2.sendWatchEvent("watch", "waiting_request_failed", "AccountPicker fail", self.getSource(), 1L);
                        ToastUtils.showShortToast(R.string.get_email_failed);
                        break;
                    }
                }
                // From here on an email is known. A null value is turned into an empty string so
                // the emptiness check below covers both cases.
                String email = (String) self.getViewModel().helper.getValue();
                if (email == null) {
                    email = "";
                }
                if (TextUtils.isEmpty((CharSequence) email)) {
                    break;
                }
                // The email is passed to the login fragment under the key "key.save_email".
                final Bundle arguments = new Bundle();
                arguments.putString("key.save_email", email);
                final Fragment loginFragment = new GoogleLoginWebViewFragment();
                loginFragment.setArguments(arguments);
                // Only a ContainerActivity can host the page. Any other activity, or none, ends
                // the click silently.
                if (!(self.getActivity() instanceof ContainerActivity)) {
                    break;
                }
                final ContainerActivity containerActivity = (ContainerActivity) self.getActivity();
                if (containerActivity == null) {
                    break;
                }
                // The canonical class name is the tag. If a fragment with that tag is already
                // present, the click is ignored, so repeated taps never stack a second login page.
                if (containerActivity.getSupportFragmentManager().findFragmentByTag(GoogleLoginWebViewFragment.class.getCanonicalName()) != null) {
                    break;
                }
                final androidx.fragment.app.FragmentManager supportFragmentManager = containerActivity.getSupportFragmentManager();
                final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The same two animations are used for enter, exit, pop-enter and pop-exit, in
                // that argument order.
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_left);
                final String canonicalName = GoogleLoginWebViewFragment.class.getCanonicalName();
                final int containerId = containerActivity.getContentViewId();
                // The fragment is added on top of the current content rather than replacing it,
                // inside the activity's content view.
                transaction.add(containerId, loginFragment, canonicalName);
                // The transaction goes on the back stack under the same name, so Back removes the
                // login page and shows the screen beneath.
                transaction.addToBackStack(GoogleLoginWebViewFragment.class.getCanonicalName());
                // The commit also goes through after the activity has saved its state, where a
                // plain commit would throw. The cost is that the change can be lost if the state
                // is restored.
                transaction.commitAllowingStateLoss();
                break;
            }
            case 15: {
                MultiplePrivacyTitleViewHolder self = (MultiplePrivacyTitleViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                final boolean allChecked;
                // A checkbox state value of 1 counts as all checked.
                if (self.getBinding().checkBox.getCheckedState() == 1) {
                    allChecked = true;
                } else {
                    allChecked = false;
                }
                final SelectAllState item2 = (SelectAllState) self.item;
                if (item2 != null) {
                    final OnItemCheckListener stateListener = item2.stateListener;
                    if (stateListener != null) {
                        // Asks for the opposite of the current state: a fully checked box clears
                        // everything, and any other state selects everything.
                        stateListener.selectAll(!allChecked);
                    }
                    break;
                } else {
                    break;
                }
            }
            case 16: {
                MultiplePrivacyVideoViewHolder self = (MultiplePrivacyVideoViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Cases 16, 17 and 20 follow one pattern. The checkbox flips first, then the
                // listener gets the item's position and the new value. With no SelectionExtra or
                // no listener, the box still flips but nothing is told. Only this branch also
                // requires a bound item.
                if (self.item != null) {
                    final boolean checked = self.getCheckBox().isChecked();
                    boolean checked2;
                    if (!checked) {
                        checked2 = true;
                    } else {
                        checked2 = false;
                    }
                    // The new value is set on the box before the listener runs, so the listener
                    // sees the box already changed.
                    self.getCheckBox().setChecked(checked2);
                    final Object extra3 = self.getExtra();
                    final SelectionExtra extra;
                    if (extra3 instanceof SelectionExtra) {
                        extra = (SelectionExtra) extra3;
                    } else {
                        extra = null;
                    }
                    if (extra != null) {
                        final OnItemCheckListener listener2 = extra.listener;
                        if (listener2 != null) {
                            // This branch reports the binding-adapter position. Case 17 uses
                            // getAdapterPosition instead.
                            final int bindingAdapterPosition = self.getBindingAdapterPosition();
                            listener2.onItemChecked(bindingAdapterPosition, checked2);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            case 17: {
                PrivacyVideoOperationHolder self = (PrivacyVideoOperationHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Unlike case 16, this branch does not need a bound item before flipping.
                final OperationBinding binding2 = self.getBinding();
                final boolean checked3 = binding2.checkBox.isChecked();
                final boolean newChecked;
                if (!checked3) {
                    newChecked = true;
                } else {
                    newChecked = false;
                }
                binding2.checkBox.setChecked(newChecked);
                final Object extra4 = self.getExtra();
                final SelectionExtra extra;
                if (extra4 instanceof SelectionExtra) {
                    extra = (SelectionExtra) extra4;
                } else {
                    extra = null;
                }
                if (extra != null) {
                    final OnItemCheckListener listener3 = extra.listener;
                    if (listener3 != null) {
                        final int adapterPosition = self.getAdapterPosition();
                        listener3.onItemChecked(adapterPosition, newChecked);
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            case 18: {
                final VideoPartialExpandDialog videoPartialExpandDialog = (VideoPartialExpandDialog) this.target;
                if (videoPartialExpandDialog == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The event's action is set to "play_more_videos_cancel_click" with a
                // position_source property, and the EXIT_PLAY_CLICK_2 constant is applied to the
                // event before it is reported.
                final SubtitleAnalyticsAction exit_PLAY_CLICK_2 = SubtitleAnalyticsAction.EXIT_PLAY_CLICK_2;
                final AnalyticsEvent analyticsEvent2 = new AnalyticsEvent();
                analyticsEvent2.category = "Click";
                analyticsEvent2.setAction("play_more_videos_cancel_click");
                analyticsEvent2.setProperty("play_detail_more", "position_source");
                exit_PLAY_CLICK_2.invoke(analyticsEvent2);
                analyticsEvent2.report();
                // The dialog is dismissed first, and then its listener, if any, is called.
                videoPartialExpandDialog.dismiss();
                final DialogListener listener4 = videoPartialExpandDialog.getListener();
                if (listener4 != null) {
                    listener4.invoke();
                    break;
                } else {
                    break;
                }
            }
            case 19: {
                final VideoPermissionFeatureDialog videoPermissionFeatureDialog = (VideoPermissionFeatureDialog) this.target;
                if (videoPermissionFeatureDialog == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Here the dialog is dismissed before the event is reported, the reverse of case
                // 18. The action string and property match case 18, but the SUBTITLE_CLICK_2
                // constant is applied instead.
                videoPermissionFeatureDialog.dismiss();
                final SubtitleAnalyticsAction subtitle_CLICK_2 = SubtitleAnalyticsAction.SUBTITLE_CLICK_2;
                final AnalyticsEvent analyticsEvent3 = new AnalyticsEvent();
                analyticsEvent3.category = "Click";
                analyticsEvent3.setAction("play_more_videos_cancel_click");
                analyticsEvent3.setProperty("play_detail_more", "position_source");
                subtitle_CLICK_2.invoke(analyticsEvent3);
                analyticsEvent3.report();
                break;
            }
            case 20: {
                MultipleShortsViewHolder self = (MultipleShortsViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Same flip-and-notify pattern as case 16, using the cbSelect box from the binding
                // and the binding-adapter position.
                final MultipleShortsItemBinding binding3 = self.getBinding();
                final boolean checked4 = binding3.cbSelect.isChecked();
                final boolean newChecked;
                if (!checked4) {
                    newChecked = true;
                } else {
                    newChecked = false;
                }
                binding3.cbSelect.setChecked(newChecked);
                final Object extra5 = self.getExtra();
                final SelectionExtra extra;
                if (extra5 instanceof SelectionExtra) {
                    extra = (SelectionExtra) extra5;
                } else {
                    extra = null;
                }
                if (extra != null) {
                    final OnItemCheckListener listener5 = extra.listener;
                    if (listener5 != null) {
                        final int bindingAdapterPosition2 = self.getBindingAdapterPosition();
                        listener5.onItemChecked(bindingAdapterPosition2, newChecked);
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            case 21: {
                GesturePanel self = (GesturePanel) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The layout may not be set yet. In that case, or when no scroll-touch-up listener
                // is set, nothing happens.
                final GestureConstraintLayout layout = self.layout;
                if (layout != null) {
                    final Function0 scrollTouchUpListener = layout.getScrollTouchUpListener();
                    if (scrollTouchUpListener != null) {
                        scrollTouchUpListener.invoke();
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            case 22: {
                OptionContent self = (OptionContent) this.target;
                // The callback is taken from the OptionContent target itself, not from a bound
                // item.
                final Function0 callback = self.getCallback();
                if (callback != null) {
                    callback.invoke();
                    break;
                } else {
                    break;
                }
            }
            case 23: {
                OptionSubtitleSelectionViewHolder self = (OptionSubtitleSelectionViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Same as case 5, but with the subtitle-selection holder.
                final OptionContent item3 = (OptionContent) self.item;
                if (item3 != null) {
                    final Object extra6 = self.getExtra();
                    final OptionContentExtra optionExtra;
                    if (extra6 instanceof OptionContentExtra) {
                        optionExtra = (OptionContentExtra) extra6;
                    } else {
                        optionExtra = null;
                    }
                    if (optionExtra != null) {
                        final OptionListener listener6 = optionExtra.operation;
                        if (listener6 != null) {
                            self.getBindingAdapterPosition();
                            listener6.onOptionClick(item3);
                        }
                    }
                    break;
                } else {
                    break;
                }
            }
            case 24: {
                // The target must be a PermissionHolder.
                MediaViewHolder self = (PermissionHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The click is reported before any activity lookup, so it is logged even when the
                // branch stops early.
                final AnalyticsEvent analyticsEvent4 = new AnalyticsEvent();
                analyticsEvent4.category = "Click";
                analyticsEvent4.setAction("manage_permission_go");
                analyticsEvent4.report();
                // Looks for a BaseMusicActivity, first from the view's context and then from the
                // current activity. If neither gives one, the branch stops.
                final Context context2 = self.getView().getContext();
                BaseMusicActivity activity;
                if (context2 instanceof BaseMusicActivity) {
                    activity = (BaseMusicActivity) context2;
                } else {
                    activity = null;
                }
                if (activity == null) {
                    final Activity currentActivity = ActivityHelper.getCurrentActivity();
                    if (currentActivity instanceof BaseMusicActivity) {
                        activity = (BaseMusicActivity) currentActivity;
                    } else {
                        activity = null;
                    }
                    if (activity == null) {
                        break;
                    }
                }
                // A destroyed or finishing activity gets no permission request and no settings
                // screen.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    break;
                }
                // If the permission-request check passes, the video permission is requested
                // directly, with a scan handler built from the activity and 7. Otherwise the app
                // settings are opened for the same permission with the same labels.
                if (Checks.checkPermissionRequestState(activity, AppVersions.getVideoPermission())) {
                    AppVersions.requestStoragePermission(activity, AppVersions.getVideoPermission(), "videos", "permission_banner_request", true, new VideoScanFilterHandler(activity, 7));
                    break;
                }
                Checks.openAppSettingsForPermission(activity, AppVersions.getVideoPermission(), "videos", "permission_banner_request", true);
                break;
            }
            case 25: {
                AddMediasFragment self = (AddMediasFragment) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The confirm task runs as a coroutine on the fragment's lifecycle scope, so the
                // click returns right away.
                AppUtils4.launchCoroutine(LifecycleUtils.getLifecycleScope(self), null, 0, new AddMediasConfirmTask(self, null), 3);
                break;
            }
            case 26: {
                // Here the target is a view binding, not a fragment or holder.
                final ToolbarActionBinding binding = (ToolbarActionBinding) this.target;
                final CharSequence text = binding.title.getText();
                // Only non-empty title text is copied, and then a "copy success" toast is posted.
                // Empty text does nothing.
                if (!TextUtils.isEmpty(text)) {
                    ActivityStarter.copyToClipboard(text.toString());
                    ToastUtils.postToast(0, "copy success", 0, 0);
                    break;
                } else {
                    break;
                }
            }
            case 27: {
                LocalSearchFragment self = (LocalSearchFragment) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The history-clear event goes out on the default EventBus to any subscribers
                // before the query link opens.
                EventBus.getDefault().post(new ClearSearchHistoryEvent());
                final Context context3 = view.getContext();
                NullChecks.checkNotNullExpression(context3, "getContext(...)");
                // The clicked view's context is used, not the fragment's, with
                // "library_search_empty" as the source label.
                self.openQueryLink(context3, "library_search_empty");
                break;
            }
            case 28: {
                BottomSheetItemViewHolder self = (BottomSheetItemViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Same as case 6, but with a bottom-sheet item.
                SheetItemBean item4 = (SheetItemBean) self.item;
                if (item4 != null) {
                    Function0 action = item4.action;
                    if (action != null) {
                        action.invoke();
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            default: {
                // The default branch handles every type that has no case, so the target must be a
                // ModeItemViewHolder.
                ModeItemViewHolder self = (ModeItemViewHolder) this.target;
                if (self == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                ModeItem item5 = (ModeItem) self.item;
                if (item5 != null) {
                    // The item's mode, which may be null as an Integer, is passed as it is to
                    // onModeSelected. The callback is called without a null check.
                    final Integer mode = item5.mode;
                    item5.onModeSelected.invoke(mode);
                    break;
                } else {
                    break;
                }
            }
        }
    }
}
