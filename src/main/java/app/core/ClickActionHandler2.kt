/*
 * Routes many unrelated single-argument UI callbacks through one object: a case number chosen at
 * construction picks the branch, and the stored target is cast to whatever type that branch
 * expects. invoke is the single entry point. It runs some cases inline and hands the click,
 * analytics and result cases to onClick, reportEvent and onResult, which switch on the same case
 * number again. The branches share no state beyond the two constructor values, so an instance's
 * behaviour is fixed once it is built. A target of the wrong type for its case fails with a
 * ClassCastException the moment the branch casts it.
 */
package app.core

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.main.MainActivity
import com.tordevio.larkplayer.main.MiniBarAnimConfig
import com.tordevio.larkplayer.media.MediaListHelper
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment
import com.tordevio.larkvideo.activity.VerticalPlayerActivity
import com.tordevio.larkvideo.feature.permission.PartialPermissionLostDialog
import com.tordevio.larkvideo.feature.permission.VideoPermissionFeatureDialog
import com.tordevio.larkvideo.feature.search.viewholder.SearchPermissionHeaderHolder
import com.tordevio.larkvideo.fragment.main.ShortsMultipleOperationFragment
import com.tordevio.larkvideo.fragment.main.holder.MainShortsViewHolder
import com.tordevio.larkvideo.video.videolist.holder.FindMoreViewHolder
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.fragment.AddSongsFragment
import com.tordevio.v4.gui.fragment.AddVideosFragment
import com.tordevio.v4.gui.fragment.MainPlaylistFragment
import com.tordevio.v4.gui.fragment.MainVideoFragment
import com.tordevio.v4.gui.fragment.PlayerFragment
import com.tordevio.v4.gui.fragment.StorageGuideFragment
import com.tordevio.v4.gui.fragment.bottomsheet.SortBottomSheetFragment
import com.tordevio.v4.gui.fragment.media.BaseMediaEditFragment
import com.tordevio.v4.gui.fragment.playlist.AlbumPlaylistFragment
import com.tordevio.v4.gui.fragment.playlist.ArtistPlaylistFragment
import com.tordevio.v4.gui.mixlist.viewholder.AuthorizeDirectFolderViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.FilterDurationViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/** Groups several single-argument callbacks; [caseId] selects which one [invoke] runs on [target]. */
class ClickActionHandler2(c: Int, o: Any?) : Lambda<Any?>(1), OneArgFunction {
    /**
     * The object every branch casts to its own expected type: a fragment, dialog, view holder,
     * activity, list or text, depending on caseId.
     */
    @JvmField
    val target: Any? = o
    /**
     * Fixed at construction; invoke and the three helper methods all branch on it, so it must name
     * a case that the target's type fits.
     */
    @JvmField
    val caseId: Int = c

    /**
     * Reached from invoke for cases 8, 9, 14 and 22; the builder is cast to AnalyticsEvent and
     * gets one property, passed as value first and key second.
     */
    fun reportEvent(u: ReportBuilder) {
        when (caseId) {
            8 -> {
                // Case 8 and case 9 differ only in which add-media fragment the target is cast to;
                // both record its query origin under "from".
                val n = (target as AddSongsFragment).queryFrom
                (u as AnalyticsEvent).setProperty(n, "from")
            }

            9 -> {
                val n = (target as AddVideosFragment).queryFrom
                (u as AnalyticsEvent).setProperty(n, "from")
            }

            14 -> {
                // Reads the sort order saved for the sheet's source and records the name that
                // AppVersions gives it, not the raw order value.
                val n = AppVersions.getSortOrderName(
                    SortBottomSheetFragment.getSavedSortOrder((target as SortBottomSheetFragment).source)
                )
                (u as AnalyticsEvent).setProperty(n, "sort_type")
            }

            else -> {
                // Reached only by case 22, so the target must be a List; a selection of three
                // songs records songs_count = 3.
                val selectSize = (target as List<*>).size
                (u as AnalyticsEvent).setProperty(selectSize, "songs_count")
            }
        }
    }

    /**
     * Reached from invoke for cases 1 to 6, 13 and 16; case 16 has no branch of its own and falls
     * through to the final else.
     */
    fun onClick(view: View) {
        when (caseId) {
            1 -> {
                val permissionLostDialog = target as PartialPermissionLostDialog
                // The click is reported before anything else, so it is counted even when no
                // activity can be found below.
                AnalyticsEvent().run {
                    category = "Click"
                    setAction("permission_lost_settings_click")
                    report()
                }
                val mContext = permissionLostDialog.context
                // Falls back to the top activity when the dialog's context is not an Activity; if
                // neither exists, the permission request and the dismissal are both skipped.
                val baseMusicActivity = mContext as? Activity ?: ActivityHelper.getTopActivity()
                baseMusicActivity?.let {
                    PermissionUtils.requestPermission(
                        it,
                        PermissionUtils.getMediaPermission(),
                        permissionLostDialog.source,
                        "permission_lost_popup_request",
                        true
                    )
                    permissionLostDialog.dismissDialog()
                }
            }

            // Unlike case 1, this dialog is dismissed whether or not the permission request was
            // made.
            2 -> (target as VideoPermissionFeatureDialog).run {
                AnalyticsEvent().apply {
                    category = "Click"
                    setAction("play_more_videos_settings_click")
                    setProperty("play_detail_more", "position_source")
                    SubtitleAnalyticsAction.EXIT_PLAY_CLICK.invoke(this)
                    report()
                }
                // The permission is requested only when the hosting activity is a
                // BaseMusicActivity; any other host gets only the analytics event.
                if (getActivity() is BaseMusicActivity) {
                    PermissionUtils.requestPermission(
                        getActivity() as BaseMusicActivity,
                        PermissionUtils.getMediaPermission(),
                        source,
                        "permission_feature_request",
                        true
                    )
                }
                this.dismissDialog()
            }

            3 -> {
                AnalyticsEvent().run {
                    category = "Click"
                    setAction("allow_search_local_videos")
                    report()
                }
                (target as SearchPermissionHeaderHolder).context.let {
                    val baseMusicActivity = it as? BaseMusicActivity
                    baseMusicActivity?.let {
                        // When the system says a rationale should be shown, the request goes
                        // through requestPermissionDefault with a scan-filter handler as its
                        // callback; otherwise it calls requestPermission directly, as cases 1 and
                        // 2 do.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                baseMusicActivity,
                                PermissionUtils.getMediaPermission()
                            )
                        ) {
                            AppVersions.requestPermissionDefault(
                                baseMusicActivity,
                                PermissionUtils.getMediaPermission(), "library_search", "search_permission_tip",
                                VideoScanFilterHandler(baseMusicActivity, 6),
                                8
                            )
                        } else {
                            PermissionUtils.requestPermission(
                                baseMusicActivity,
                                PermissionUtils.getMediaPermission(),
                                "library_search",
                                "search_permission_tip",
                                true
                            )
                        }
                    }
                }
            }

            4 -> (target as ShortsMultipleOperationFragment).run {
                activity?.let {
                    // Only list entries that are ItemData with a SelectionExtra marked selected
                    // count; entries that are not media wrappers are dropped next, and
                    // filterDeletable narrows the list again.
                    val listSelected = getViewModel().items.filterIsInstance<ItemData>().filter {
                        (it.extra as? SelectionExtra)?.selected == true
                    }
                    val videos = MediaListHelper.filterDeletable(listSelected.mapNotNull {
                        it.data as? MediaWrapper
                    })
                    // With nothing deletable selected the click does nothing at all, with no
                    // dialog and no report.
                    if (videos.isNotEmpty()) {
                        val callback = DispatchRunnable(4, videos, it)
                        // On API 30 and above the delete callback runs straight away, without this
                        // confirmation dialog; below that it runs only from the dialog's positive
                        // button.
                        if (Build.VERSION.SDK_INT >= 30) {
                            callback.run()
                        } else {
                            NavigationUtils.showCommonDialog(
                                it,
                                it.getString(R.string.delete_videos),
                                it.resources?.getQuantityString(
                                    R.plurals.multiple_delete_from_device,
                                    videos.size, videos.size
                                ) ?: "",
                                it.getString(R.string.delete),
                                it.getString(R.string.cancel),
                                null,
                                DialogClickListener2(callback, 1),
                                DialogClickListener4(13)
                            )
                        }
                    }
                }
            }

            5 -> {
                val viewHolder = target as MainShortsViewHolder
                // The extra must be a PlaylistExposureTask and the item a non-null MediaWrapper;
                // only then is the click passed on with the holder's current adapter position.
                if (viewHolder.getExtra() is PlaylistExposureTask) {
                    val e = viewHolder.extra as? PlaylistExposureTask
                    val wrapper = viewHolder.item as MediaWrapper?
                    if (wrapper != null && e != null) {
                        e.listener?.onMediaClick(viewHolder.bindingAdapterPosition, wrapper)
                    }
                }
            }

            6 -> (target as FindMoreViewHolder).run {
                // With only partial media access the user gets the partial-permission dialog;
                // otherwise the folder-scan screen opens with the "videos" source.
                if (PermissionUtils.isPartialAccessGranted()) {
                    // Without a music activity nothing is shown and nothing is reported
                    val baseMusicActivity = context as? BaseMusicActivity
                        ?: ActivityHelper.getTopActivity() as? BaseMusicActivity
                        ?: return
                    AppVersions.showDialogFragmentSafely(
                        baseMusicActivity,
                        AppUtils.createPartialPermissionDialog(1, "find_more_videos", false),
                        "PartialPermissionDialog"
                    )
                } else {
                    NavigationUtils.openScanFolders(context, "videos")
                }
                // The analytics below run on both paths, except when the early return above fires
                // because no BaseMusicActivity was found.
                val source = this.source

                AnalyticsEvent().apply {
                    category = "Click"
                    setAction("find_more_videos")
                    setProperty(source, "position_source")
                    FindMoreReportExtras.INSTANCE.invoke(this)
                    report()
                }
            }

            13 -> {
                (target as StorageGuideFragment).activity?.let { ct ->
                    val appCompatActivity = ct as? AppCompatActivity
                    appCompatActivity?.let {
                        // The same callback is used on both paths: it is called with true at once
                        // when storage permission is already held, and it is passed into the
                        // permission request otherwise.
                        val lambdaExt2 = DispatchLambda2(28, target, appCompatActivity)
                        if (PermissionUtils.hasStoragePermission()) {
                            lambdaExt2.invoke(true)
                        } else {
                            val permission = PermissionUtils.getMediaPermission()
                            // The permission settings screen is opened only when the guide's
                            // binding reports granted == false and the system would show no
                            // rationale; a null binding leads to the in-app request instead.
                            val isAllow = target.binding?.granted == false &&
                                    !PermissionUtils.shouldShowRationale(appCompatActivity, permission)
                            if (isAllow) {
                                AppVersions.startStoragePermissionScreen(appCompatActivity)
                            } else {
                                // Records whether the action button currently reads the localized
                                // "allow" text, sent as the string "true" or "false".
                                val str = target.binding?.actionButton?.text ==
                                        AppGlobals.appContext.getString(R.string.allow)
                                AppUtils2.sendWatchEventMap(
                                    "permission_request",
                                    "clickGiveAccess",
                                    mapOf("str_data" to permission, "arg1" to str.toString())
                                )
                                AppVersions.requestPermissionDefault(
                                    appCompatActivity,
                                    permission,
                                    "appstart_permission_guide",
                                    null,
                                    ActivityCallback(appCompatActivity, lambdaExt2, 1),
                                    10
                                )
                            }
                        }
                    }
                }
            }

            else -> (target as AudioCarouselController).run {
                // Taken before the branch below because the run receiver also exposes an activity,
                // and the transition at the end is made on this fragment.
                val host = this.fragment
                // Nothing happens while the motion layout is mid-transition, and nothing happens
                // when the current media is missing or is not a video.
                if (!ChartDataRef.isTransitioning(motionLayout)) {
                    PlaybackManager2.getCurrentMedia()?.takeIf { it.isVideo() }?.let {
                        if (it.isVideo()) {
                            // The queue is cut down to videos. The items are changed in place: the
                            // current one resumes at its position (flag 2), and every kept item is
                            // opened as video (flag 4).
                            val filteredMusics = PlaybackManager2.getPlaylist().mapNotNull {
                                if (it.isVideo()) it else null
                            }.map { ym ->
                                ym.apply {
                                    if (this == it) {
                                        addFlag(2)
                                    }
                                    addFlag(4)
                                }
                            }
                            val indexPlay = filteredMusics.indexOf(it)
                            val updateEvent = CurrentPlayListUpdateEvent().apply {
                                updateType = filteredMusics.size
                                playlistSource = "play_detail"
                            }
                            // Play mode 2 is kept as it is; any other mode is replaced by mode 1
                            // before the filtered list starts playing.
                            val p =
                                PlaybackManager2.getPlayMode(false) == 2
                            PlaybackManager2.setPlayMode(if (p) 2 else 1)
                            PlaybackManager2.playFromList(it, filteredMusics, indexPlay, updateEvent)
                            PlaybackReporter2.reportTrackEvent(it, "back_to_video", "play_detail")
                        }
                        this.setVisible(false)
                        // With the mini bar animation switched off (mode 2) the hosting activity is
                        // finished unless it is MainActivity. Other modes collapse to the mini
                        // audio state instead.
                        if (MiniBarAnimConfig.config.switchMiniBarAnim == 2) {
                            val baseActivity = activity
                            if (baseActivity !is MainActivity) {
                                baseActivity.finish()
                            }
                        } else {
                            host.transitionToState(R.id.audio_mini_state)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached from invoke for cases 18, 19 and 21; case 21 falls through to the final else and
     * uses the string as duration text.
     */
    fun onResult(s: String) {
        when (caseId) {
            18 -> (target as AlbumPlaylistFragment).run {
                // The playlist size is sent as null when playlistInfo or its media list is null;
                // cases 18 and 19 differ only in their cast and the final "album" or "artist"
                // label.
                Analytics3.logPlaylistWithCallback(
                    "delete_playlist_succeed",
                    getSourceName(),
                    "more",
                    playlistName,
                    playlistInfo?.medias?.size,
                    "album"
                )
            }

            19 -> (target as ArtistPlaylistFragment).run {
                Analytics3.logPlaylistWithCallback(
                    "delete_playlist_succeed",
                    getSourceName(),
                    "more",
                    playlistName,
                    playlistInfo?.medias?.size,
                    "artist"
                )
            }

            else -> (target as FilterDurationViewHolder).run {
                // A result that arrives after the holder's view has left the window is dropped, so
                // a recycled or detached row is not changed.
                if (binding.root.isAttachedToWindow) {
                    binding.durationView.text = s
                    // The duration view looks active only while CustomFolders says videos are
                    // filtered by time.
                    binding.durationView.isActivated = CustomFolders.shouldFilterVideoByTime()
                }
            }
        }
    }

    /**
     * Returns Unit for every case except 10, which returns a Boolean, and 23 and the final else,
     * which return strings.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The argument is ignored; the task for the vertical player activity is posted to
                // the main thread after a 20 ms delay.
                MainThreadExecutor.postDelayed(VerticalPlayerTask(target as VerticalPlayerActivity, 1), 20L)
                Unit
            }

            1, 2, 3, 4, 5, 6, 13, 16 -> {
                // The argument must be a View; the result is always Unit, whatever onClick does.
                onClick(p as View)
                Unit
            }

            // Closes the popup passed in first, then sends a back press to the target activity.
            7 -> {
                (p as ClosablePopup).close()
                (target as FragmentActivity).onBackPressed()
                Unit
            }

            8, 9, 14, 22 -> {
                reportEvent(p as ReportBuilder)
                Unit
            }

            // True when the row at the given position is not a PlaylistItem, and also true when
            // that row holds no ItemData; an index outside the current list throws.
            10 -> {
                ((target as MainPlaylistFragment).adapter.currentList[(p as Number).toInt()] as ItemData?)?.data !is PlaylistItem
            }

            11 -> {
                ((target as MainVideoFragment).activity as? BaseMusicActivity)?.onStoragePermissionResult(0)
                Unit
            }

            12 -> {
                val video = p as MediaWrapper
                (target as PlayerFragment).run {
                    // Updates for a media object other than the one now playing are ignored, so a
                    // late callback cannot replace the title shown.
                    if (video == PlaybackManager2.getCurrentMedia()) {
                        updateTitle(video.getTitle())
                        bindMedia(video)
                    }
                }
                Unit
            }

            15 -> {
                val errorCode = (p as Number).toInt()
                val d = target as BaseVideoPlayerFragment
                d.lockLoadingDialog?.dismissDialog()
                // Code 2000 shows the singular form of the locked-video tip with a count of 1;
                // every other code shows the failed-to-unlock message. In both cases the loading
                // dialog is dismissed first.
                if (errorCode == 2000) {
                    val s = d.resources.getQuantityString(R.plurals.video_locked_tip, 1, 1)
                    ToastUtils.showShortToast(s)
                } else {
                    ToastUtils.showShortToast(R.string.failed_to_unlock)
                }
                Unit
            }

            17 -> {
                // A null result intent is ignored; otherwise its data uri is sent to the image
                // crop screen, provided the fragment is still attached to an activity.
                val intent = p as Intent?
                if (intent != null) {
                    (target as BaseMediaEditFragment).run {
                        activity?.let { NavigationUtils.openImageCrop(it, intent.getData(), getSourceName()) }
                    }
                }
                Unit
            }

            18, 19, 21 -> {
                onResult(p as String)
                Unit
            }

            20 -> {
                val uri = p as Uri
                // Once the folder uri is granted the entrance layout is hidden, and the grant is
                // reported together with the file path resolved from that uri.
                val whatsAppFileBinding = (target as AuthorizeDirectFolderViewHolder).waLayout
                whatsAppFileBinding.setVisibility(View.GONE)
                AnalyticsEvent().apply {
                    category = "Permission"
                    setAction("permission_granted")
                    setProperty("document_file_permission", "name")
                    setProperty("whatsapp_file_list_entrance", "type")
                    setProperty(UriUtils.getFilePath(uri, AppGlobals.appContext), "path")
                    report()
                }
                Unit
            }

            // Prints an element that is the collection itself as a placeholder, so a collection
            // that contains itself does not recurse into its own toString.
            23 -> if (p === target) "(this Collection)" else p.toString()
            else -> (p as IndexRange).let { (target as CharSequence).subSequence(it.start, it.end + 1).toString() }
        }
    }
}
