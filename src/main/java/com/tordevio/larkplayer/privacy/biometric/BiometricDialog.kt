/*
 * A bottom-anchored biometric prompt dialog built from a DialogConfig, showing an optional image,
 * title, content and cancel button. Everything except title and content is fixed at construction.
 * onCreate inflates the layout, styles the window, then looks up views, attaches listeners and
 * fills data in that order. setTitle and setContent store text and re-run initData, so they may be
 * called before or after the dialog is shown. Back and outside touches close it only when canExit
 * is true, and dismiss clears the cancel listener.
 */
package com.tordevio.larkplayer.privacy.biometric

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.core.DialogConfig
import android.content.DialogInterface.OnCancelListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BiometricDialog(builder: DialogConfig) : AlertDialog(builder.context, builder.themeResId) {
    private val viewType = builder.viewType// 弹框类型
    private val canExit = builder.canExit// 返回键、点击周边是否可退出
    @DrawableRes
    private val imageRes = builder.imageRes// 图片资源
    private var title: String? = builder.title// 弹框标题文字
    private var content: String? = null// 提示信息文字
    private val cancelText: String? = builder.cancelText// 取消按钮文字
    private val contentBuilder: SpannableStringBuilder? = null
    /**
     * Computed once at construction, so the cancel button's visibility cannot change afterwards.
     */
    private val showCancel = builder.cancelListener != null
    private val dismissListener: DialogInterface.OnDismissListener? = builder.onDismissListener
    /**
     * Mutable only so dismiss can clear it; after that, cancel clicks no longer close the dialog.
     */
    private var cancelListener: OnCancelListener? = builder.cancelListener

    private var ivFingerprint: ImageView? = null// 指纹控件（可有可无）
    private var tvTitle: TextView? = null// 标题控件
    private var tvContent: TextView? = null// 提示信息控件
    /**
     * Readable from outside, but settable only inside the dialog.
     */
    var btnCancel: Button? = null// 取消按钮控件
        private set


    /**
     * 初始化数据
     */
    private fun initData() {
        // An image resource of 0 means no image, so the view is hidden.
        if (imageRes != 0) {
            if (ivFingerprint != null) {
                ivFingerprint!!.visibility = View.VISIBLE
            }
            if (ivFingerprint != null) {
                ivFingerprint!!.setImageResource(imageRes)
            }
        } else {
            if (ivFingerprint != null) {
                ivFingerprint!!.visibility = View.GONE
            }
        }
        setView(tvTitle, title)
        setView(tvContent, content, contentBuilder)
        setView(btnCancel, cancelText)
        // A null button reference, as before onCreate, skips this step.
        if (btnCancel != null) {
            btnCancel!!.visibility = if (showCancel) View.VISIBLE else View.GONE
        }
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        ivFingerprint = findViewById(R.id.iv_fingerprint)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnCancel = findViewById(R.id.btn_cancel)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // The handler dismisses the dialog; it does not call the cancel listener itself.
        if (cancelListener != null && btnCancel != null) {
            btnCancel!!.setOnClickListener {
                // 设置了取消监听时，点击取消按钮关闭弹框
                if (cancelListener != null) {
                    dismiss()
                }
            }
        }
        if (dismissListener != null) {
            setOnDismissListener(dismissListener)
        }
    }

    /**
     * 点击后退可操作
     */
    override fun cancel() {
        // Dialog routes back presses and outside touches through cancel(), so canExit false blocks
        // both.
        if (canExit) {
            super.cancel()
        }
    }

    /**
     * setContentView must come before initView, whose lookups need the layout, and initView before
     * initListener and initData, which use the found views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 默认布局文件
        setContentView(R.layout.dialog_biometric)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        // Full width and content height, combined with the bottom gravity above.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(canExit)
        initView()
        initListener()
        initData()
    }

    /**
     * 设置控件View属性
     */
    private fun setView(view: TextView?, content: String?, contentBuilder: SpannableStringBuilder?) {
        // Plain text wins over the spannable; only the spannable path enables link clicks through
        // LinkMovementMethod.
        if (view != null) {
            if (!TextUtils.isEmpty(content)) {
                view.visibility = View.VISIBLE
                view.text = content

            } else {
                if (!TextUtils.isEmpty(contentBuilder)) {
                    view.visibility = View.VISIBLE
                    view.text = contentBuilder
                    view.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置控件View属性
     */
    private fun setView(view: TextView?, content: String?) {
        // Null or empty text hides the view rather than showing an empty line.
        if (view != null) {
            if (!TextUtils.isEmpty(content)) {
                view.visibility = View.VISIBLE
                view.text = content
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    fun setTitle(title: String?) {
        // Called before onCreate, the views are still null, so only the stored value changes and
        // onCreate shows it later.
        this.title = title
        initData()
    }

    /**
     * 设置提示信息
     *
     * @param content 提示信息
     */
    fun setContent(content: String?) {
        this.content = content
        initData()
    }

    /**
     * Clearing the listener afterwards makes later cancel clicks no-ops.
     */
    override fun dismiss() {
        super.dismiss()
        cancelListener = null
    }

    companion object {
        /** The cancel button's click: with a cancel listener set, the dialog closes. */
        @JvmStatic
        fun onCancelClicked(dialog: BiometricDialog, view: View?) {
            // Same condition as the button handler: after dismiss has cleared the listener, this
            // does nothing.
            if (dialog.cancelListener != null) {
                dialog.dismiss()
            }
        }
    }

}
