/*
 * A bottom-sheet dialog with a header above a RecyclerView list. The header's layout id and data
 * come from the fragment arguments; the list comes from itemSource, which the caller must set,
 * together with provider, before onCreate runs. onCreate reads the arguments and builds the sheet
 * item beans. onCreateView splices the header between the drag handle and the list. onViewCreated
 * then fills the header and attaches a MultiTypeAdapter over the provided items. isActive is true
 * from onCreate until onDestroy, and dismissListener runs on each dismissal.
 */
package com.tordevio.v4.gui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import app.core.ActionRunnable
import app.core.BottomSheetClickListener
import app.core.CoverLoader
import app.core.ItemsProvider
import app.core.JsonStore
import app.core.LifecycleCallbacks
import app.core.MultiTypeAdapter
import app.core.PlayingListConfig
import app.core.SheetItemAction
import app.core.SheetItemBean
import app.core.SystemUtils
import app.core.ThemeImageLoadListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var rootView: ConstraintLayout
    private lateinit var titleView: TextView
    /**
     * Assigned from the header layout in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subtitleView: TextView
    private lateinit var mediaCoverView: LPImageView
    /**
     * Nullable because findViewById returns null when the supplied header layout lacks that id;
     * every use below goes through ?.
     */
    private var tagIcon: ImageView? = null
    private var editIcon: ImageView? = null
    private var shareIcon: ImageView? = null
    private lateinit var rvBottomSheet: RecyclerView

    /**
     * Evaluated once, on the first bindHeader that takes the non-video cover branch, and then
     * reused.
     */
    val coverPlaceholders = lazy { PlayingListConfig.DEFAULT.invoke() }

    /**
     * These entries are built in onCreate, so reading any of them before then throws.
     */
    lateinit var playNextItem: SheetItemBean
    lateinit var playAsAudioItem: SheetItemBean
    lateinit var shareItem: SheetItemBean
    lateinit var deleteItem: SheetItemBean
    lateinit var lockInPrivateItem: SheetItemBean
    lateinit var hideItem: SheetItemBean
    lateinit var speedItem: SheetItemBean
    @JvmField var isActive = false
    @JvmField var adapter: MultiTypeAdapter? = null
    @JvmField var header: SheetHeaderBean? = null
    private var headerResId: Int = 0
    /**
     * Plain property, not kept in arguments, so a fragment instance created by the system starts
     * with it null and dismisses itself in onCreate.
     */
    var provider: LifecycleCallbacks? = null
    var itemSource: ItemsProvider? = null

    /**
     * Called from onDismiss after the superclass handles the dismissal.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        header = arguments?.getParcelable("HEADER_BEAN")
        headerResId = arguments?.getInt("HEADER_RES_ID")!!
        // Close the sheet when required data is missing
        if (header == null) {
            dismiss()
        }
        if (provider == null) {
            dismiss()
        }
        if (itemSource == null) {
            dismiss()
        }
        // dismiss() above does not return, so these items are still built when data is missing.
        // Each item gets a string, an icon, 0, an action bound to this fragment with its own code,
        // and 12.
        playNextItem = SheetItemBean(R.string.play_next, R.drawable.ic_list_play_next, 0, SheetItemAction(this, 10), 12)
        playAsAudioItem = SheetItemBean(R.string.play_as_audio, R.drawable.ic_listen, 0, SheetItemAction(this, 11), 12)
        shareItem = SheetItemBean(R.string.share, R.drawable.ic_share, 0, SheetItemAction(this, 13), 12)
        deleteItem = SheetItemBean(R.string.delete_from_device, R.drawable.ic_trash, 0, SheetItemAction(this, 14), 12)
        lockInPrivateItem = SheetItemBean(R.string.lock_in_private_folder, R.drawable.ic_folder_lock, 0, SheetItemAction(this, 15), 12)
        hideItem = SheetItemBean(R.string.hide, R.drawable.ic_hide, 0, SheetItemAction(this, 0), 12)
        speedItem = SheetItemBean(R.string.speed, R.drawable.ic_speed, 0, SheetItemAction(this, 6), 12)

        isActive = true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.bottom_dialog_layout, container, false) as ConstraintLayout
        // rootView is passed only for layout params; the header is attached by hand below.
        val headerView = inflater.inflate(headerResId, rootView, false)
        // A fresh id is needed because ConstraintSet refers to views only by id.
        headerView.id = View.generateViewId()

        val dl = ConstraintSet()
        // The view is added before clone so the cloned set includes it. applyTo must follow the
        // connects, or the chain drag handle, header, list is never applied.
        rootView.addView(headerView, 0)
        dl.clone(rootView)
        dl.connect(R.id.rv_bottom_sheet, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
        dl.connect(headerView.id, ConstraintSet.TOP, R.id.btn_drag, ConstraintSet.BOTTOM)
        dl.applyTo(rootView)

        titleView = headerView.findViewById(R.id.tv_title)
        subtitleView = headerView.findViewById(R.id.tv_subtitle)
        mediaCoverView = headerView.findViewById(R.id.avatar_cover)
        tagIcon = headerView.findViewById(R.id.iv_tag)
        editIcon = headerView.findViewById(R.id.iv_edit)
        shareIcon = headerView.findViewById(R.id.iv_share)
        rvBottomSheet = rootView.findViewById(R.id.rv_bottom_sheet)
        // Clears the dialog window's background so only the inflated layout is drawn.
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The runnable is queued on the list view and runs on the UI thread after onCreateView
        // returns.
        rvBottomSheet.post(ActionRunnable(16, this))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        view?.parent.apply {
            (this as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHeader()
        // itemSource must be set by now, otherwise the sheet closes before reaching the !! below.
        if (itemSource == null) {
            dismiss()
            return
        }
        // The list is read once; later changes must go through the adapter.
        val list = itemSource!!.getItems()
        this.adapter = MultiTypeAdapter(this, list)
        rvBottomSheet.layoutManager = LinearLayoutManager(activity)
        rvBottomSheet.adapter = this.adapter
        // With no animator, item updates redraw without change animations.
        rvBottomSheet.itemAnimator = null
    }

    fun bindHeader() {
        // With a null header nothing is bound, and the views keep their layout defaults.
        header?.also { data ->
            titleView.text = data.title ?: ""
            subtitleView.text = data.subtitle ?: ""
            // A subtitle of "  " counts as blank, so the view is GONE.
            subtitleView.visibility = if (data.subtitle.isNullOrBlank().not()) View.VISIBLE else View.GONE

            // The edit icon stays hidden even though a click listener is attached below.
            editIcon?.visibility = View.GONE

            data.mediaWrapper.let {
                // A null mediaWrapper gives null == false, which is false, so the share icon is
                // hidden as well as for locked media.
                shareIcon?.visibility = if (it?.isLocked() == false) View.VISIBLE else View.GONE
            }
            editIcon?.setOnClickListener(BottomSheetClickListener(this, 0))
            shareIcon?.setOnClickListener(BottomSheetClickListener(this, 1))

            // When tagRes is null the also block is skipped and run hides the icon.
            data.tagRes?.also {
                tagIcon?.visibility = View.VISIBLE
                tagIcon?.setImageResource(it)
            } ?: kotlin.run {
                tagIcon?.visibility = View.GONE
            }

            val mediaWrapper = data.mediaWrapper
            // Only video media use SystemUtils; audio and a null mediaWrapper both go to
            // CoverLoader.
            if (mediaWrapper != null && mediaWrapper.isVideo()) {
                SystemUtils.loadMediaCover(mediaCoverView, mediaWrapper, null)
            } else {
                CoverLoader.loadCoverWithColor(
                    mediaCoverView.context,
                    data.mediaWrapper,
                    mediaCoverView,
                    1,
                    null,
                    ThemeImageLoadListener(mediaCoverView, coverPlaceholders.value as MutableMap<Any?, Any?>)
                )
            }
        }
    }
}
