package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import android.view.Gravity
import android.widget.SeekBar
import android.widget.TextView
import app.core.MiniPlayerBinding
import app.core.OptionContentExtra
import app.core.SeekPreviewPopup
import app.core.SystemUtils
import app.core.TaskAction
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

/**
 * The custom speed row: a seek bar from 0.5x to 3.0x in steps of 0.1, the two step buttons and the
 * speed labels under the bar. A bubble above the thumb shows the speed while dragging; the speed is
 * sent to the listener when the drag ends or a button or label is tapped.
 */
class OptionCustomSpeedViewHolder(context: Context, val binding: MiniPlayerBinding) :
    BaseViewBindingHolder<OptionContent>(context, binding) {

    @JvmField
    val speedFormatterLazy: Lazy<TextView> = lazy {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xCC000000.toInt())
            val pad = (6 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
        }
    }

    private val previewPopup: SeekPreviewPopup by lazy { TaskAction(9, context, this).invoke() as SeekPreviewPopup }

    init {
        binding.seekBar.max = MAX_INDEX
        binding.seekBar.setOnSeekBarChangeListener(previewPopup)
        previewPopup.listeners.add(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                speedFormatterLazy.value.text = SystemUtils.formatPlaybackSpeed(speedOf(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                notifySpeedSelected(seekBar.progress)
            }
        })
        binding.background.setOnClickListener { selectIndex(binding.seekBar.progress - 1) }
        binding.thumbnail.setOnClickListener { selectIndex(binding.seekBar.progress + 1) }
        listOf(
            binding.titleText to 0.5f, binding.artistText to 1.0f, binding.currentTimeText to 1.5f,
            binding.durationText to 2.0f, binding.subtitleText to 2.5f, binding.nextText to 3.0f
        ).forEach { (label, speed) ->
            label.text = SystemUtils.formatPlaybackSpeed(speed)
            label.setOnClickListener { selectIndex(indexOf(speed)) }
        }
    }

    override fun onBindData(dataObj: Any?) {
        dataObj as OptionContent? ?: return
        // The option's value is the playing speed's label (e.g. "1.0X"); the panel's own value ("99.0") marks it chosen.
        val current = (dataObj.value as? String)?.trimEnd('X', 'x')?.toFloatOrNull()
            ?: (getExtra() as? OptionContentExtra)?.currentValue?.toFloatOrNull()
        binding.seekBar.progress = if (current == null) defaultIndex else indexOf(current)
    }

    private fun selectIndex(index: Int) {
        val clamped = index.coerceIn(0, MAX_INDEX)
        binding.seekBar.progress = clamped
        notifySpeedSelected(clamped)
    }

    private fun notifySpeedSelected(index: Int) {
        // The speed goes out as its plain number, e.g. "1.3", which the speed handler parses.
        val option = OptionContent(speedOf(index).toString(), "custom", 6)
        (getExtra() as? OptionContentExtra)?.operation?.onSelected(option, bindingAdapterPosition)
    }

    companion object {
        private const val MIN_SPEED = 0.5f
        private const val MAX_INDEX = 25

        // The bar position of the normal speed, 1.0x.
        const val defaultIndex = 5

        private fun speedOf(index: Int): Float = Math.round((MIN_SPEED + index * 0.1f) * 10) / 10f

        private fun indexOf(speed: Float): Int = Math.round((speed - MIN_SPEED) * 10).coerceIn(0, MAX_INDEX)
    }
}
