/*
 * Guides the user to grant the permission from AppUtils3.getVideoPermission while a guide image
 * keeps zooming and flashing. onCreateView inflates the binding and builds and starts the animator
 * set. onActivityCreated wires the button and step text and runs a first grant check.
 * markWelcomeShownIfGranted is the shared result path: it runs at creation and again from the
 * permission callback, updating the binding's granted flag and saving a welcome flag. Visibility
 * tracking pauses and resumes the animation, and onDestroyView cancels it.
 */
package com.tordevio.v4.gui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import app.core.Analytics2
import app.core.AnimatorEndListener
import app.core.AppComponent2
import app.core.AppUtils3
import app.core.MediaLauncher
import app.core.PermissionUtils
import app.core.BarHeights
import androidx.databinding.DataBindingUtil
import app.core.DaggerApplication
import app.core.DebouncedClickListener
import app.core.PermissionGuideBinding
import app.core.SystemUtils
import com.tordevio.v4.gui.base.BaseFragment
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * A fragment which guides the user to grant the storage permission.
 */
class StorageGuideFragment : BaseFragment() {
  /**
   * Set in onCreateView; null before inflation, so every use goes through a safe call.
   */
  var binding: PermissionGuideBinding? = null
  @JvmField
  var animatorSet: AnimatorSet? = null

  override fun getPageName(): String? = null

  /**
   * Returns without effect once detached. Otherwise it mirrors the current grant state into the
   * binding, and only on a grant writes welcome_show = true into the preferences named after the
   * package plus "_preferences".
   */
  fun markWelcomeShownIfGranted() {
    val activity = activity ?: return
    val isGranted =
      PermissionUtils.hasPermission(AppUtils3.getVideoPermission())
    binding?.granted = isGranted
    if (isGranted) {
      val context = activity.applicationContext
      val editor = ((context.getSystemService(
          "DaggerService"
        ) as DaggerApplication) as AppComponent2).preferences()
        .open(
          activity.packageName + "_preferences"
        )
      editor.putBoolean("welcome_show", true)
      editor.apply()
    }
  }

  override fun onActivityCreated(data: Bundle?) {
    super.onActivityCreated(data)
    Analytics2.getInstance().trackScreenView("/appstart_permission_guide/", null)
    binding?.actionButton?.setFillColorForState(
      16,
      Pair(attr.brand_main, attr.white_solid)
    )
    // Debounced so that quick repeated taps do not start several permission requests.
    binding?.clickListener = DebouncedClickListener {
      val activity = activity
      // The callback can run after the view is gone or the activity is finishing, so the request
      // is skipped then.
      if (view != null && activity != null && !activity.isDestroyed) {
        MediaLauncher.requestPermissions(
          activity,
          arrayOf(AppUtils3.getVideoPermission()),
          true
        ) { _: Any? ->
          markWelcomeShownIfGranted()
        }
      }
    }
    // Android 13 and later name the setting "photos and videos"; older versions name it "files and
    // media". The step text inserts that name after the permissions label.
    binding?.stepText?.let {
      val permissionStr = getString(R.string.permissions)
      val storageStr = getString(
        if (SystemUtils.isAtLeastAndroid13()) {
          R.string.photo_and_videos
        } else {
          R.string.files_and_media
        }
      )
      val stepSource = getString(R.string.go_setting_step, permissionStr, storageStr)
      it.text = stepSource
    }
    // Covers a permission granted before this screen opened, such as one granted earlier from
    // system settings.
    markWelcomeShownIfGranted()
  }

  /**
   * Pausing keeps the animation's progress, so resume continues from the same frame and does not
   * restart.
   */
  override fun endVisibleTracking() {
    super.endVisibleTracking()
    animatorSet?.pause()
  }

  override fun startVisibleTracking() {
    super.startVisibleTracking()
    animatorSet?.resume()
  }

  /**
   * Only entering fades in, from 0 to full opacity over 800 ms; exit transitions fall back to the
   * default.
   */
  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    if (enter) {
      with(AlphaAnimation(0.0f, 1.0f)) {
        duration = 800
        return this
      }
    }
    return super.onCreateAnimation(transit, enter, nextAnim)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.storage_guide_fragment, container, false)
    val mBinding = binding?.guideImage
    // Stays null when the layout has no guide image, and the start call below then does nothing.
    animatorSet = mBinding?.let {
      // One cycle: zoom to 1.3x over 16000 ms, fade to 0.1 over 600 ms, snap the scale back in 1
      // ms per axis, fade in over 600 ms, for about 17202 ms in all.
      val sx1: ObjectAnimator = ObjectAnimator.ofFloat(it, "scaleX", 1.0f, 1.3f)
      val sy1: ObjectAnimator = ObjectAnimator.ofFloat(it, "scaleY", 1.0f, 1.3f)
      sx1.duration = 16000
      sy1.duration = 16000
      //闪现隐藏的动画
      val alpha2: ObjectAnimator = ObjectAnimator.ofFloat(it, "alpha", 1.0f, 0.1f)
      val sx2: ObjectAnimator = ObjectAnimator.ofFloat(it, "scaleX", 1.3f, 1.0f)
      val sy2: ObjectAnimator = ObjectAnimator.ofFloat(it, "scaleY", 1.3f, 1.0f)
      //闪现显示的动画
      val alpha1: ObjectAnimator = ObjectAnimator.ofFloat(it, "alpha", 0.1f, 1.0f)
      alpha2.duration = 600
      alpha1.duration = 600
      // The 1 ms scale reset happens while the image is almost transparent, so the jump back to
      // 1.0x stays hidden.
      sx2.duration = 1
      sy2.duration = 1
      //先隐藏，重置缩放，再闪现出来
      val appearAnim: AnimatorSet = AnimatorSet()
      appearAnim.playSequentially(alpha2, sx2, sy2, alpha1)

      //整个动画效果，一直放大，闪烁切换完成后，重复切换动画
      AnimatorSet().apply {
        addListener(AnimatorEndListener(2, this@StorageGuideFragment))
        // The zoom on both axes runs in parallel, and the flash sequence starts only after it
        // ends.
        play(sx1).with(sy1).before(appearAnim)
      }

    }
    animatorSet?.start()
    return binding?.root
  }

  override fun onDestroyView() {
    // Under the Animator contract cancel() calls the listeners' end callbacks, so the field is
    // cleared first and any code reading animatorSet during that callback sees null.
    val animator = animatorSet
    animatorSet = null
    animator?.cancel()
    super.onDestroyView()
  }

  override fun onViewCreated(mainView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(mainView, savedInstanceState)
    // Waits until the status bar height is known, then moves it into the top margin so content
    // sits below the bar. The left, right and bottom margins stay the same.
    BarHeights.runWhenBarHeightKnown(
      mainView
    ) { height: Any? ->
      val statusBarHeight = height as Int
      val lp = mainView.layoutParams as MarginLayoutParams
      lp.setMargins(
        mainView.marginLeft, statusBarHeight, mainView.marginRight,
        mainView.marginBottom
      )
      mainView.layoutParams = lp
    }
  }

  /**
   * Returning false leaves back handling to the default behaviour.
   */
  override fun onBackPressed(): Boolean = false

  companion object {
    const val defaultCode: Int = 0
  }
}
