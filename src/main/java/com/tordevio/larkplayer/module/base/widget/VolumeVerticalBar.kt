/*
 * Volume variant of AbsVerticalBar that puts the inner vSeekbar in trackMode 1 and shows an icon
 * and a numeric label for the current percent. When ServiceProvider2.isFeatureEnabled(),
 * updateForProgress picks the icon and its width itself and builds the label through roundToStep
 * and mapVolumeLabel, which turn 70..100 percent into boosted values up to 300. Otherwise it hands
 * the percent to volumeController.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import app.core.ServiceProvider2
import app.core.AppUtils2
import app.core.PlaybackEventRelay
import app.core.TypedDelegate
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import kotlin.math.abs
import kotlin.math.max

class VolumeVerticalBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsVerticalBar(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 根据用户是否拖动应用不同的取舍逻辑
         * @param rawValue 原始输入 [0..100]
         * @param isTracking 是否正在拖动；拖动时 70 及以上不对齐，否则取最近的刻度
         * @return 对齐到 0~100 的刻度值（Int）
         */
        @JvmStatic
        fun VolumeVerticalBar.roundToStep(rawValue: Int, isTracking: Boolean): Int {
            // Default step is 3 * 14 / 9 ≈ 4.67; while tracking, 50 / 4.67 ≈ 10.7 leaves a
            // remainder of about 3.33, more than half a step, so the result is 11 * 4.67 ≈ 51.3,
            // truncated to 51.
            val s = stepSize ?: 3f * 14f / 9f
            val v = rawValue
            val threshold = 70

            if (isTracking && v >= threshold) {
                return v
            }
            // When not tracking, any value above about 95.3 snaps to 100.
            if (!isTracking && v > 100 - s) {
                return 100
            }
            val quotient = (v / s)
            val remainder = abs(v % s)
            val needCeil = remainder > s / 2f
            val sign = if (v > 0) 1 else -1
            val delta = if (needCeil) sign else 0
            return ((quotient.toInt() + delta) * s).toInt()
        }

        /**
         * 将音量百分比（经过 roundToStep 对齐后）映射为显示用的 0..300 数值
         */
        @JvmStatic
        fun mapVolumeLabel(volPercent: Int): Int {
            return if (volPercent < 70) {
                // Below 70 the label scales linearly to just under 100, e.g. 35 gives 50 and 69
                // gives 98; 70 gives 100, and 71–80, 81–90 and above 90 give 150, 200 and 300.
                max(0, (volPercent.toFloat() / 7f * 10f).toInt())
            } else if (volPercent == 70) {
                100
            } else if (volPercent <= 80) {
                150
            } else if (volPercent <= 90) {
                200
            } else {
                300
            }
        }
    }


    @JvmField
    var stepSize: Float? = null

    // 图标基础宽度（px）
    @JvmField
    val iconBaseWidth = AppUtils2.dpToPx(context, 20f)

    // 图标全宽度（px）
    private val iconFullWidth = AppUtils2.dpToPx(context, 49f)

    private val volumeController = TypedDelegate(17, this)
    private val viewUpdater = PlaybackEventRelay(14, this)

    init {
        // Touch on the inner bar starts disabled until setEnableTouch turns it on; trackMode 1
        // makes VerticalSeekBar route moves through its stepped boost-zone logic.
        vSeekbar.setEnableTouch(false)
        vSeekbar.trackMode = 1

    }


    override fun updateForProgress(percent: Float) {
        if (ServiceProvider2.isFeatureEnabled()) {
            val volume = (percent * 100).toInt()
            when {
                volume <= 0 -> ivIcon.setImageResource(R.drawable.ic_volume_muted)
                volume < 70 -> ivIcon.setImageResource(R.drawable.ic_volume_low)
                volume == 70 -> ivIcon.setImageResource(R.drawable.ic_volume_loud_max)
                volume <= 80 -> ivIcon.setImageResource(R.drawable.ic_volume_enhance_level1)
                volume <= 90 -> ivIcon.setImageResource(R.drawable.ic_volume_enhance_level1)
                else -> ivIcon.setImageResource(R.drawable.ic_volume_enhance_level2)
            }
            // 增强音量时使用更宽的图标
            val icon = ivIcon
            val layoutParams = icon.layoutParams
            // Up to 70 the icon uses the 20 dp width, above it the 49 dp width.
            layoutParams.width = if (volume <= 70) iconBaseWidth else iconFullWidth
            icon.layoutParams = layoutParams
            // Tracking is passed as true so values of 70 and up keep their raw value, e.g. 85 maps
            // to 200. super.setText is called directly because this class's setText would apply
            // mapVolumeLabel a second time.
            super.setText(mapVolumeLabel(roundToStep(volume, true)))
        } else {
            volumeController.updateVolumeIcon(percent)
        }
    }


    fun setEnableTouch(enabled: Boolean) {
        vSeekbar.setEnableTouch(enabled)
    }

    fun setNeedVibrate(needVibrate: Boolean) {
        vSeekbar.setNeedVibrate(needVibrate)
    }

    fun setOnTrackChangeListener(
        onTrackStart: () -> Unit,
        onTracking: (percent: Float, deltaY: Float) -> Unit,
        onTrackEnd: () -> Unit
    ) {
        vSeekbar.setOnTrackChangeListener(onTrackStart, onTracking, onTrackEnd)
    }

    override fun setText(value: Int) {
        // Labels are remapped only when ServiceProvider2.isFeatureEnabled(); otherwise the raw value is
        // shown.
        if (ServiceProvider2.isFeatureEnabled()) {
            super.setText(mapVolumeLabel(value))
        } else {
            super.setText(value)
        }
    }
}
