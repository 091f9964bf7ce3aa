/*
 * Shows the storage-permission guide page at app start and animates it according to whether video
 * permission is granted. onViewCreated starts a short icon pulse. refreshPermissionState runs on
 * every onStart and either records the welcome flag or switches the page to a settings prompt.
 * That prompt inflates a three-step guide once and builds one enter AnimatorSet on first use,
 * restarting it on later visits. Both animators are fields shared by these paths and are cancelled
 * in onStop.
 */
package com.tordevio.larkvideo.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.core.AndUStorageGuideBinding
import app.core.AnimatorCallback
import app.core.AppComponent
import app.core.InsetsPaddingListener
import app.core.BarHeights
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.DebouncedClickListener
import app.core.FragmentAnimatorListener
import app.core.HeartAnimatorListener
import app.core.LazyFactory
import app.core.PermissionGuideAction
import app.core.PermissionUtils
import app.core.PopupDismissListener
import app.core.ReportBuilder
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.ScreenUtils
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.module.base.widget.LPCheckBox
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

// 权限请求动画引导页
class AndUStorageGuideFragment : BaseFragment() {

    var binding: AndUStorageGuideBinding? = null
    var guideView: View? = null // 三步骤指引布局，由 ViewStub 懒加载

    // 动画相关
    var enterAnimator: AnimatorSet? = null // 步骤指引动画集合
    /**
     * Holds the entry pulse from onViewCreated; refreshPermissionState cancels it and strips its
     * listeners whenever permission is missing.
     */
    var exitAnimator: AnimatorSet? = null // 图标脉冲动画
    /**
     * Step views are re-fetched from guideView on each refresh, while the enter set keeps the ones
     * found when it was built; they match because guideView is inflated once.
     */
    var step1Layout: View? = null
    var step2Layout: View? = null
    var step3Layout: View? = null
    var stepNum1View: View? = null
    var stepNum2View: View? = null
    var stepNum3View: View? = null
    var isAnimating = false

    var isViewReady = false
    /**
     * Overwritten by each refreshPermissionState run; getExtraParams reads whatever value is
     * current when the report is built.
     */
    var permissionResult = "allow"

    /**
     * One instance is shared by the binding and the inflated guide layout, so taps on either reach
     * the same PermissionGuideAction.
     */
    val clickHandler = DebouncedClickListener(PermissionGuideAction(this, 1))

    override fun getPageName() = "/appstart_permission_guide/"

    override fun getExtraParams(): ReportBuilder {
        val builder = AnalyticsEvent()
        builder.setProperty(permissionResult, "content")
        return builder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.and_u_storage_guide_fragment, container, false) as AndUStorageGuideBinding?
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Checking here rather than once in onViewCreated lets the page update when the user comes
        // back from system settings, because onStart runs again then.
        refreshPermissionState()
    }

    override fun onStop() {
        super.onStop()
        // Stops both sets while the page is not visible; the next onStart either restarts the
        // existing enter set or leaves the page without animation.
        enterAnimator?.cancel()
        exitAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MotionAudioPlayerFragment.cachedLayoutWidth
        BarHeights.runWhenBarHeightKnown(view, InsetsPaddingListener(1, view))

        // 主按钮
        binding?.actionButton?.run {
            setFillColorForState(16, Pair(attr.content_main, attr.bg_main))
        }

        // 图标脉冲动画
        binding?.iconView?.let { iconView ->
            binding?.overlayView?.let { overlayView ->
                val pulse = createPulseAnimator(iconView, overlayView, false)
                exitAnimator = pulse
                pulse.addListener(FragmentAnimatorListener(this, 0))
            }
        }
        isViewReady = false
        // This non-request pulse is 800 ms of scale, shake and overlay flash, and it does not
        // change the icon's own alpha.
        exitAnimator?.start()
        binding?.clickListener = clickHandler
    }

    override fun onBackPressed() = false

    fun refreshPermissionState() {
        val context = activity ?: return // Fragment 可能已脱离 Activity
        val isGranted = PermissionUtils.checkPermissionRequestState(context, PermissionUtils.getVideoPermission())
        binding?.permissionGranted = isGranted

        // 刷新 UI
        if (isGranted) {
            binding?.actionButton?.text = context.getString(R.string.allow)
            permissionResult = "allow"
            // The app's "<package>_preferences" store, the one MainActivity reads welcome_show from.
            val editor = AppUtils2.getPreferences(context)
            // Written only on the granted branch, so the flag stays unset while permission is
            // missing.
            editor.putBoolean("welcome_show", true)
            editor.apply()
        } else {
            permissionResult = "go_to_settings"
            // The entry pulse is stopped before the icon is hidden; alpha 0 is the first value of
            // the request-mode pulses the enter set plays at 1000, 4000 and 7000 ms.
            exitAnimator?.cancel()
            exitAnimator?.removeAllListeners()
            binding?.iconView?.alpha = 0f  // 强制重置 alpha
            binding?.actionButton?.text = context.getString(R.string.go_to_settings)
            binding?.partialHintText?.text =
                context.getString(R.string.go_setting_step_partial_permission)
            binding?.iconView?.let {
                val margin = context.resources.getDimensionPixelSize(R.dimen.spacing_large)
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin
            }
            binding?.hintView?.visibility = View.GONE

            // 初始化 Layout
            if (guideView == null) {
                // 使用 Stub 懒加载该引导布局
                guideView = (binding?.permissionStub?.viewStub as ViewStub?)?.inflate()
            }

            // 绑定点击事件
            guideView?.let {
                // guideView is inflated from the stub only while null, because a ViewStub can
                // inflate only once; resetting the listener on each refresh just replaces the same
                // instance.
                it.setOnClickListener(clickHandler)
            }
            // 获取视图对象
            step1Layout = guideView?.findViewById(R.id.cl_settings_step_1)
            step2Layout = guideView?.findViewById(R.id.cl_settings_step_2)
            step3Layout = guideView?.findViewById(R.id.cl_settings_step_3)
            stepNum1View = guideView?.findViewById(R.id.tv_num_step_1)
            stepNum2View = guideView?.findViewById(R.id.tv_num_step_2)
            stepNum3View = guideView?.findViewById(R.id.tv_num_step_3)
            val checkBox3 = guideView?.findViewById<LPCheckBox>(R.id.cb_step_3)
            // 步骤三的开关仅作展示，不可交互
            checkBox3?.isEnabled = false
            // Pixel width is the slide distance: with width 1080, step one moves from 0 to -1080
            // while step two comes in from 1080 to 0.
            val screenWidth = ScreenUtils.getScreenWidth(LarkPlayerApplication.instance).toFloat()
            isAnimating = false
            // The set is built only once; later refreshes restart it, so its animators keep the
            // views, checkbox and screen width captured at first build.
            enterAnimator?.let {
                it.start()
            } ?: run {
                enterAnimator = AnimatorSet()
                // 步骤一淡入
                val step1Enter = ObjectAnimator.ofFloat(step1Layout, "alpha", 0f, 1f).setDuration(300L)
                step1Enter.addListener(FragmentAnimatorListener(this, 2))

                // 步骤序号的缩放闪现动画
                val stepNum1Anim = stepNum1View?.let { createFadeScaleAnimator(it) }
                val stepNum2Anim = stepNum2View?.let { createFadeScaleAnimator(it) }
                val stepNum3Anim = stepNum3View?.let { createFadeScaleAnimator(it) }

                // 步骤一向左移出
                val step1Move = ObjectAnimator.ofFloat(step1Layout, "translationX", 0f, -screenWidth).setDuration(500L)
                step1Move.addListener(FragmentAnimatorListener(this, 3))
                // 步骤二从右侧移入
                val step2Enter = ObjectAnimator.ofFloat(step2Layout, "translationX", screenWidth, 0f).setDuration(500L)
                step2Enter.addListener(FragmentAnimatorListener(this, 5))
                // 步骤二向左移出
                val step2Move = ObjectAnimator.ofFloat(step2Layout, "translationX", 0f, -screenWidth).setDuration(500L)
                step2Move.addListener(FragmentAnimatorListener(this, 6))
                // 步骤三从右侧移入
                val step3Enter = ObjectAnimator.ofFloat(step3Layout, "translationX", screenWidth, 0f).setDuration(500L)
                step3Enter.addListener(FragmentAnimatorListener(this, 4))
                // 步骤三淡出
                val step3FadeOut = ObjectAnimator.ofFloat(step3Layout, "alpha", 1f, 0f).setDuration(500L)
                step3FadeOut.addListener(AnimatorCallback(this, checkBox3))

                // Timeline from the set's start: step one fades in over 0–300 ms. Each number pop
                // lasts 2500 ms, so number one runs 300–2800, the slide to step two 2800–3300,
                // number two 3300–5800, the slide to step three 5800–6300 and number three
                // 6300–8800.
                enterAnimator?.play(step1Enter)
                enterAnimator?.play(stepNum1Anim)?.after(step1Enter)
                enterAnimator?.play(step1Move)?.after(stepNum1Anim)?.with(step2Enter)
                enterAnimator?.play(stepNum2Anim)?.after(step2Enter)
                enterAnimator?.play(step2Move)?.after(stepNum2Anim)?.with(step3Enter)
                enterAnimator?.play(stepNum3Anim)?.after(step3Enter)
                // after(10000L) counts from the start of the whole set, not from the previous
                // step, so step three fades out over 10000–10500 ms.
                enterAnimator?.play(step3FadeOut)?.after(10000L)
                enterAnimator?.addListener(FragmentAnimatorListener(this, 1))

                binding?.iconView?.let { icon ->
                    binding?.overlayView?.let { overlay ->
                        val pulse1 = createPulseAnimator(icon, overlay, isPermissionRequest = true)
                        val pulse2 = createPulseAnimator(icon, overlay, isPermissionRequest = true)
                        val pulseFinal = createPulseAnimator(icon, overlay, isPermissionRequest = true)
                        pulseFinal.addListener(PopupDismissListener(4, checkBox3))
                        // Each request-mode pulse lasts 1200 ms, so the three occupy 1000–2200,
                        // 4000–5200 and 7000–8200 ms, and only the last carries the checkbox
                        // listener. If either image is missing, no pulses are added.
                        enterAnimator?.play(pulse1)?.after(1000L)
                        enterAnimator?.play(pulse2)?.after(4000L)
                        enterAnimator?.play(pulseFinal)?.after(7000L)
                    }
                }
                enterAnimator?.start()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Builds an icon pulse in which the icon shrinks to 0.9 and shifts up-left by 5 dp and
         * back over 800 ms while the overlay flashes from alpha 0 to 1 to 0. With
         * isPermissionRequest, the icon also fades in over 200 ms before and out over 200 ms
         * after, 1200 ms in all, ending invisible. Without it, both parts run together for 800 ms.
         */
        fun createPulseAnimator(
            iconView: LPImageView,
            overlayView: LPImageView,
            isPermissionRequest: Boolean
        ): AnimatorSet {
            // 原图动画：缩放 + 平移摇晃
            val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                iconView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.0f),
                PropertyValuesHolder.ofFloat(
                    "translationX",
                    0f,
                    -ScreenUtils.dp2px(LarkPlayerApplication.instance, 5f).toFloat(),
                    0f
                ),
                PropertyValuesHolder.ofFloat(
                    "translationY",
                    0f,
                    -ScreenUtils.dp2px(LarkPlayerApplication.instance, 5f).toFloat(),
                    0f
                )
            ).setDuration(800L)

            // 叠加图动画：透明度脉冲
            val alphaAnimator = ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 1f, 0f)
                .setDuration(800L)

            val set = AnimatorSet()
            if (isPermissionRequest) {
                // 在开始前追加渐入效果
                val startAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 1f).setDuration(200L)
                set.play(startAnimator)
                set.play(scaleAnimator).after(startAnimator)
                // Calling play on scaleAnimator again reuses its node in the set, so the overlay
                // flash starts alongside the scale.
                set.play(scaleAnimator).with(alphaAnimator)
                // 结束后追加渐隐效果
                val endAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 0f).setDuration(200L)
                set.play(endAnimator).after(scaleAnimator)
            } else {
                set.playTogether(scaleAnimator, alphaAnimator)
            }
            return set
        }

        /**
         * Pops a view in from half size and alpha 0 over 500 ms, then back out. The fade-out waits
         * for both the fade-in and a 2000 ms delay from the set's start, so it runs over 2000–2500
         * ms and the set lasts 2500 ms.
         */
        fun createFadeScaleAnimator(view: View): AnimatorSet {
            val fadeIn = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f)
            ).setDuration(500L)
            fadeIn.addListener(HeartAnimatorListener(1, view))

            val fadeOut = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.5f)
            ).setDuration(500L)
            fadeOut.addListener(HeartAnimatorListener(2, view))

            val set = AnimatorSet()
            set.play(fadeIn)
            set.play(fadeOut).after(fadeIn).after(2000L)
            return set
        }
    }

}
