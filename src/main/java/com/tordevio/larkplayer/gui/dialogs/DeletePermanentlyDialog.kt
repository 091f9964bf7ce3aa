/*
 * Shows a confirmation dialog for permanent deletion, built from constructor values rather than
 * fragment arguments. onCreateView inflates the layout, wires both buttons to onClick and keeps
 * the text and image views. onActivityCreated then fills those views, picks one of three cover
 * styles and reports an exposure event. The action stored by setConfirmAction runs only when the
 * sure button is tapped, just before the dialog closes, and cancel only closes it.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AnalyticsEvent
import app.core.ExposureTracker
import app.core.NoArgFunction
import app.core.SystemUtils
import com.tordevio.larkplayer.module.base.widget.RoundAvatarView
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Every value is fixed at construction. positionSource and type are also sent with the exposure
 * event, and a type equal to "video" makes loadCover treat the cover as a video.
 */
class DeletePermanentlyDialog(
    private val defaultCoverRes: Int = R.drawable.ic_default_video_cover,
    private val avatarColor: Int? = null,
    private val coverSource: Any? = null,
    private val title: String? = null,
    private val message: String? = null,
    private val content: String? = null,
    private val subContent: String? = null,
    @JvmField val positionSource: String? = null,
    private val type: String? = null,
    private val showCoverImage: Boolean = false
) : BaseDialogFragment(),
    View.OnClickListener {

    private var coverIcon: ImageView? = null
    private var avatarCover: RoundAvatarView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var contentView: TextView? = null
    private var subContentView: TextView? = null
    private var deleteInfoLayout: LinearLayout? = null

    /**
     * Stays null until setConfirmAction is called, and a tap on sure while it is null just closes
     * the dialog.
     */
    private var confirmAction: NoArgFunction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_delete_song_permanently, container, false)

        view.findViewById<TextView>(R.id.tv_sure)!!.apply {
            setOnClickListener(this@DeletePermanentlyDialog)
        }
        view.findViewById<TextView>(R.id.tv_cancel)!!.apply {
            setOnClickListener(this@DeletePermanentlyDialog)
        }
        titleView = view.findViewById(R.id.tv_title)
        messageView = view.findViewById(R.id.tv_message)
        deleteInfoLayout = view.findViewById(R.id.ll_delete_info)
        contentView = view.findViewById(R.id.tv_content)
        subContentView = view.findViewById(R.id.tv_subContent)
        coverIcon = view.findViewById(R.id.iv_icon_url)
        avatarCover = view.findViewById(R.id.avatar_cover)
        return view
    }

    /**
     * Runs after onCreateView, so the view fields are already assigned here. Each assignment uses
     * ?. so a view the layout lacks is skipped instead of failing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.text = title
        messageView?.text = message
        // Hidden only when there is a sub content but no main content
        deleteInfoLayout?.visibility =
            if (content.isNullOrEmpty() && !subContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView?.text = content
        subContentView?.visibility = if (subContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        subContentView?.text = subContent
        // Exactly one cover style is used, checked in this order: showCoverImage shows
        // defaultCoverRes in the round avatar; otherwise a non-null avatarColor draws content as
        // text on that colour; otherwise the plain icon loads coverSource. For example,
        // showCoverImage false with avatarColor set gives the avatar with content's text, and
        // coverIcon keeps its inflated visibility.
        if (showCoverImage) {
            avatarCover?.visibility = View.VISIBLE
            avatarCover?.setImageResource(defaultCoverRes)
        } else if (avatarColor != null) {
            avatarCover?.visibility = View.VISIBLE
            avatarCover?.setText(content)
            avatarCover?.setColor(avatarColor)
        } else {
            coverIcon?.visibility = View.VISIBLE
            SystemUtils.loadCover(coverIcon, coverSource, type == "video", null)
        }
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("delete_double_check_popup")
        // setProperty takes the value first and the key second, and a null positionSource or type
        // is passed through unchanged.
        event.setProperty(positionSource, "position_source")
        event.setProperty("more", "operation_source")
        event.setProperty(type, "type")
        // The default exposure step sees the event before report() sends it, and onEventReported runs after
        // sending.
        ExposureTracker.INSTANCE.invoke(event)
        event.report()
        SystemUtils.onEventReported()
    }

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            R.id.tv_sure -> {
                // The caller's action runs before dismissDialog, so if the action throws, the
                // dialog is not dismissed.
                this.confirmAction?.invoke()
                this.dismissDialog()
            }
            R.id.tv_cancel -> this.dismissDialog()
        }
    }

    fun setConfirmAction(confirmAction: NoArgFunction) {
        this.confirmAction = confirmAction
    }

}
