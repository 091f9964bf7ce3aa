/*
 * Compound view that inflates a heart layout into itself and looks up six image views after XML
 * inflation. It switches between the plain and filled icons through setMedia. The companion builds
 * keyframe animators for fade and pop effects. The class itself never starts them: it only checks
 * and cancels likeAnimatorSet and rippleAnimatorSet. setMedia remembers the bound item and its
 * liked flag, so binding the same state again does nothing.
 */
package com.tordevio.larkplayer.module.base.widget

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordevio.larkplayer.media.MediaWrapper
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Heart button whose outline and filled icons follow the media item's isFavorite flag. btn_position
 * picks the layout.
 */
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Fades from 0.8 to 0.2 by the halfway point and to 0 at the end, linear between
         * keyframes. At fraction 0.25, alpha is 0.5. No duration is set here.
         */
        @JvmStatic
        fun createAlphaAnimator(v: AppCompatImageView) =
            ObjectAnimator.ofPropertyValuesHolder(
                v,
                PropertyValuesHolder.ofKeyframe(
                    "alpha", Keyframe.ofFloat(0.0f, 0.8f), Keyframe.ofFloat(0.5f, 0.2f),
                    Keyframe.ofFloat(1.0f, 0.0f)
                )
            ).apply {
                interpolator = LinearInterpolator()
            }

        /**
         * Grows from 0 to 1 by the halfway point, then to 1.4. At fraction 0.75, scaleX is 1.2.
         */
        @JvmStatic
        fun createScaleXAnimator(v: AppCompatImageView) = ObjectAnimator.ofPropertyValuesHolder(
            v, PropertyValuesHolder.ofKeyframe(
                "scaleX", Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.5f, 1.0f),
                Keyframe.ofFloat(1.0f, 1.4f)
            )
        ).apply {
            interpolator = LinearInterpolator()
        }

        /**
         * Uses the same keyframes as createScaleXAnimator, so the two used together scale the view
         * uniformly.
         */
        @JvmStatic
        fun createScaleYAnimator(v: AppCompatImageView) = ObjectAnimator.ofPropertyValuesHolder(
            v, PropertyValuesHolder.ofKeyframe(
                "scaleY", Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.5f, 1.0f),
                Keyframe.ofFloat(1.0f, 1.4f)
            )
        ).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * These are filled in by onFinishInflate. The framework calls that method only after XML
     * inflation, so for a button built in code they stay null and every ?. use is skipped.
     */
    @JvmField var loveIcon: AppCompatImageView? = null
    @JvmField var loveFillIcon: AppCompatImageView? = null
    @JvmField var loveIconAnimate: AppCompatImageView? = null
    @JvmField var loveFillIconAnimate: AppCompatImageView? = null
    @JvmField var loveRipple1: AppCompatImageView? = null
    @JvmField var loveRipple2: AppCompatImageView? = null

    /**
     * Held here so that setMedia and cancelAnimations can cancel them; this class never starts or
     * assigns them.
     */
    @JvmField var likeAnimatorSet: AnimatorSet? = null
    @JvmField var rippleAnimatorSet: AnimatorSet? = null

    @JvmField var mediaItem: MediaWrapper? = null
    /**
     * Mirrors isFavorite of the last item passed to setMedia.
     */
    @JvmField var liked = false
    /**
     * Read from enable_animate in init, with a default of true; it cannot be changed from outside
     * the class.
     */
    var animateEnabled = true
        private set(value) {
            field = value
        }
    private var position = DEFAULT_POSITION

    init {
        attrs?.also {
            context.theme.obtainStyledAttributes(it, R.styleable.LikeButton, 0, 0).apply {
                position = getInteger(R.styleable.LikeButton_btn_position, DEFAULT_POSITION)
                animateEnabled = getBoolean(R.styleable.LikeButton_enable_animate, true)
                recycle()
            }
        }
        // A value of 1 picks the player layout; any other value, including the default 0, picks
        // the standard one.
        if (position == 1) {
            // Inflated with this view as root, so the layout's views become children of this
            // ConstraintLayout.
            LayoutInflater.from(context).inflate(R.layout.button_like_player, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.button_like, this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        loveIcon = findViewById(R.id.love_icon)
        loveFillIcon = findViewById(R.id.lovefill_icon)
        loveIconAnimate = findViewById(R.id.love_icon_animate)
        loveFillIconAnimate = findViewById(R.id.lovefill_icon_animate)
        loveRipple1 = findViewById(R.id.love_ripple_1)
        loveRipple2 = findViewById(R.id.love_ripple_2)
    }

    /**
     * Hides the four overlay views first and then cancels both sets. The static icons are left as
     * they are.
     */
    fun cancelAnimations() {
        loveIconAnimate?.visibility = View.INVISIBLE
        loveFillIconAnimate?.visibility = View.INVISIBLE
        loveRipple1?.visibility = View.INVISIBLE
        loveRipple2?.visibility = View.INVISIBLE
        rippleAnimatorSet?.cancel()
        likeAnimatorSet?.cancel()
    }

    fun setMedia(mediaItem: MediaWrapper) {
        // Returns early when both the item (compared with equals) and its isFavorite state are
        // unchanged, so rebinding does not cancel running animations.
        if (mediaItem == this.mediaItem && mediaItem.isFavorite == liked) return

        this.mediaItem = mediaItem
        // Example: the same item whose isFavorite changed from false to true passes the check
        // above, sets liked to true and shows loveFillIcon.
        liked = mediaItem.isFavorite

        // A running set of either kind leads to the same full cancel, which also hides the
        // overlays of the set that was idle.
        if (likeAnimatorSet?.isRunning == true) {
            cancelAnimations()
        } else if (rippleAnimatorSet?.isRunning == true) {
            cancelAnimations()
        }
        // Exactly one of the two icons is visible: the filled one when isFavorite is true, the
        // outline otherwise.
        loveIcon?.visibility = if (mediaItem.isFavorite) View.INVISIBLE else View.VISIBLE
        loveFillIcon?.visibility = if (mediaItem.isFavorite) View.VISIBLE else View.INVISIBLE
    }
}
