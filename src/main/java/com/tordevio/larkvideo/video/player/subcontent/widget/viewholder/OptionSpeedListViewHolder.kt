/*
 * Shows four playback-speed buttons (0.5, 1.0, 1.5 and 2.0) in a list row and keeps one of them
 * highlighted. On construction it applies the shared button height, resets every button to the
 * normal style, sets the labels and wires the clicks. On bind, it highlights the button whose
 * speed string equals the extra's currentValue, and it pins a dark theme unless the extra asks for
 * a custom one. A click highlights its button at once and passes an OptionContent carrying that
 * speed string, plus the adapter position, to the extra's operation. The height lives in a
 * companion field shared by all instances and is mirrored in preferences.
 */
package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.ActionRunnable
import app.core.AppComponent
import app.core.AppGlobals
import app.core.AppHelper3
import app.core.ButtonBarBinding2
import app.core.OptionContentExtra
import app.core.SystemUtils
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import com.bratevia.base.R

open class OptionSpeedListViewHolder(context: Context, val binding: ButtonBarBinding2) :
    BaseViewBindingHolder<OptionContent>(context, binding) {

    /**
     * Matched by exact string equality against OptionContentExtra.currentValue, so "1" would not select the 1.0
     * button.
     */
    val speedHalf = "0.5"
    val speedNormal = "1.0"
    val speedOneAndHalf = "1.5"
    val speedDouble = "2.0"

    companion object {
        // 竖屏速度按钮高度 key
        private const val KEY_SPEED_HEIGHT_PORTRAIT = "key_speed_height_portrait"

        /**
         * Read once, when the companion is first loaded, and shared by every holder; it is -1 when
         * nothing was stored, and applyButtonHeight then leaves the layout height unchanged.
         */
        @JvmField
        var speedHeight: Int = AppGlobals.getAppContext().let { appContext ->
            (appContext.applicationContext.getSystemService("DaggerService") as AppComponent)
                .preferencesFactory()
                .get(appContext.packageName + "_preferences")
                .preferences
                .getInt(KEY_SPEED_HEIGHT_PORTRAIT, -1)
        }

        /**
         * Colours are given as theme attribute pairs: the fill for state 32 goes to
         * positive_content, and the stroke uses positive_content in both slots.
         */
        @JvmStatic
        fun applySelectedStyle(button: LPButton) {
            button.setFillColorForState(
                32,
                Pair(R.attr.transparent, R.attr.positive_content)
            )
            button.setStrokeColorForOverride(
                Pair(R.attr.positive_content, R.attr.positive_content)
            )
        }

        /**
         * Mirrors applySelectedStyle with content_soft, so calling both styles on a button in turn
         * restores it to the unselected look.
         */
        @JvmStatic
        fun applyNormalStyle(button: LPButton) {
            button.setFillColorForState(
                32,
                Pair(R.attr.transparent, R.attr.content_soft)
            )
            button.setStrokeColorForOverride(
                Pair(R.attr.content_soft, R.attr.content_soft)
            )
        }
    }

    init {
        applyButtonHeight(speedHeight)
        // Every button starts unselected; the highlight appears only after onBindData or a click.
        resetButtonStyles()
        binding.positiveButton.text = SystemUtils.formatPlaybackSpeed(0.5f)
        binding.negativeButton.text = SystemUtils.formatPlaybackSpeed(1.0f)
        binding.neutralButton.text = SystemUtils.formatPlaybackSpeed(1.5f)
        binding.extraButton.text = SystemUtils.formatPlaybackSpeed(2.0f)

        // Posting queues the runnable on the button's message queue, so it runs after construction
        // finishes rather than inside it.
        binding.positiveButton.post(ActionRunnable(13, this))

        binding.positiveButton.setOnClickListener {
            notifySpeedSelected(binding.positiveButton, speedHalf)
        }
        binding.negativeButton.setOnClickListener {
            notifySpeedSelected(binding.negativeButton, speedNormal)
        }
        binding.neutralButton.setOnClickListener {
            notifySpeedSelected(binding.neutralButton, speedOneAndHalf)
        }
        binding.extraButton.setOnClickListener {
            notifySpeedSelected(binding.extraButton, speedDouble)
        }
    }

    final override fun onBindData(dataObj: Any?) {
        // A null item returns early and keeps whatever highlight the row had before.
        val data = dataObj as OptionContent?
        if (data == null) {
            return
        }

        val extra = getExtra() as? OptionContentExtra
        // Resetting first leaves exactly one highlight; for example, currentValue "1.5" clears all
        // four buttons and then highlights only neutralButton.
        resetButtonStyles()
        when (extra?.currentValue) {
            speedHalf -> applySelectedStyle(binding.positiveButton)
            speedNormal -> applySelectedStyle(binding.negativeButton)
            speedOneAndHalf -> applySelectedStyle(binding.neutralButton)
            speedDouble -> applySelectedStyle(binding.extraButton)
            else -> resetButtonStyles()
        }

        // A null extra, or one that is not an OptionContentExtra, also gets the dark theme,
        // because null is not equal to true.
        if (extra?.customTheme != true) {
            binding.positiveButton.setFixedTheme(AppHelper3.getDarkTheme())
            binding.negativeButton.setFixedTheme(AppHelper3.getDarkTheme())
            binding.neutralButton.setFixedTheme(AppHelper3.getDarkTheme())
            binding.extraButton.setFixedTheme(AppHelper3.getDarkTheme())
        }
    }

    /**
     * Heights of zero or below, including the -1 default, are ignored; assigning the params back
     * triggers a new layout with the new height.
     */
    fun applyButtonHeight(height: Int) {
        binding.positiveButton.apply {
            if (height > 0) {
                val params = layoutParams
                params.height = height
                layoutParams = params
            }
        }
        binding.negativeButton.apply {
            if (height > 0) {
                val params = layoutParams
                params.height = height
                layoutParams = params
            }
        }
        binding.neutralButton.apply {
            if (height > 0) {
                val params = layoutParams
                params.height = height
                layoutParams = params
            }
        }
        binding.extraButton.apply {
            if (height > 0) {
                val params = layoutParams
                params.height = height
                layoutParams = params
            }
        }
    }

    /**
     * Restyles right away instead of waiting for a rebind, so the highlight shows even when no
     * listener reacts.
     */
    fun notifySpeedSelected(button: LPButton, type: String) {
        resetButtonStyles()
        applySelectedStyle(button)
        val option = OptionContent(type, "list", 6)
        // The listener runs only when the extra is an OptionContentExtra with a listener set.
        val extra = (getExtra() as? OptionContentExtra)
        extra?.let { extraItem ->
            extraItem.operation?.onSelected(option, bindingAdapterPosition)
        }
    }

    fun resetButtonStyles() {
        applyNormalStyle(binding.positiveButton)
        applyNormalStyle(binding.negativeButton)
        applyNormalStyle(binding.neutralButton)
        applyNormalStyle(binding.extraButton)
    }

    /**
     * Updates the value every holder reads and writes it to preferences only when it changed. It
     * does not resize the current buttons; applyButtonHeight must be called for that.
     */
    open fun setSpeedHeight(speedHeight: Int) {
        if (Companion.speedHeight != speedHeight) {
            Companion.speedHeight = speedHeight
            val appContext = AppGlobals.getAppContext()
            val editor = (appContext.applicationContext.getSystemService("DaggerService") as AppComponent)
                .preferencesFactory()
                .get(appContext.packageName + "_preferences")
            editor.putInt(KEY_SPEED_HEIGHT_PORTRAIT, speedHeight)
            editor.apply()
        }
    }

    open fun getSpeedHeight(): Int = Companion.speedHeight

}
