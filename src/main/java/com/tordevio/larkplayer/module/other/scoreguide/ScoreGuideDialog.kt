/*
 * A bottom dialog that asks for a star rating. ScoreGuideViewModel gets live suppliers for the
 * stars and texts and drives the category chips, the submit state, store jumps and toasts through
 * LiveData. Ratings below 4 reveal a feedback section with an animated resize. A click on the
 * action button submits, and any click dismisses. The companion's show decides from preferences,
 * the GoogleReviewConfig setting, the play count and the first-run time whether to offer the
 * dialog at all, and isShowing tracks whether a view exists.
 */
package com.tordevio.larkplayer.module.other.scoreguide

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.tordevio.larkplayer.module.feedback.widget.SafeFlexboxLayoutManager
import com.tordevio.v4.gui.base.BaseDialogFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.core.AppPrefs
import app.core.AppUtils3
import app.core.ConfigProvider
import app.core.DialogScoreGuideBinding
import app.core.FeedbackLogger
import app.core.LazyValueSupplier2
import com.tordevio.larkplayer.config.GoogleReviewConfig
import app.core.ViewUtils
import app.core.ScoreGuideTextSupplier
import app.core.ScoreGuideViewModel
import app.core.ScoreGuideStarSupplier
import app.core.StoreLauncher
import app.core.ToastUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ScoreGuideDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Given star and text suppliers plus the category source in onCreateView before any observer
     * is attached.
     */
    private val viewModel by viewModels<ScoreGuideViewModel>()
    lateinit var dataBinding: DialogScoreGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Set here and again in onStart, and cleared in onDestroyView.
        isShowing = true
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dataBinding = DialogScoreGuideBinding.bind(inflater.inflate(R.layout.dialog_score_guide, container, false))
        context?.let {
            // The lambda reads the bar's rating at each call, so the view model always sees the
            // current value.
            val star = { dataBinding.ratingStars.rating }
            // The "key_source" argument, which is null when no arguments were given.
            val categorySource = arguments?.getString("key_source")
            viewModel.show(
                ScoreGuideStarSupplier(star),
                ScoreGuideTextSupplier(this@ScoreGuideDialog),
                categorySource
            )
            dataBinding.setViewModel(viewModel)
            dataBinding.lifecycleOwner = this@ScoreGuideDialog
            dataBinding.setClickListener(this@ScoreGuideDialog)
            dataBinding.ratingStars.setOnRateSelectedListener {
                updateRating(it)
            }
            dataBinding.recyclerView.layoutManager = SafeFlexboxLayoutManager(it).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.FLEX_START
            }
            // Syncs the section and icon with the bar's starting value before any user input.
            updateRating(star.invoke())
            // Observed with the fragment rather than its view lifecycle as owner.
            viewModel.jumpToStoreLiveData.observe(this) {
                StoreLauncher.open(it)
            }
            viewModel.toastLiveData.observe(this) {
                // The payload is cast to Int, so the view model must post Int values here.
                ToastUtils.showShortToast(it as Int)
            }
            viewModel.categoriesLiveData.observe(this) {
                val flexboxLayoutManager =
                    dataBinding.recyclerView.layoutManager as? FlexboxLayoutManager
                // Exactly six categories stay in one row (NOWRAP), and any other count wraps; for
                // example, five or seven categories wrap.
                flexboxLayoutManager?.flexWrap =
                    if ((it as List<*>).size == 6) FlexWrap.NOWRAP else FlexWrap.WRAP
            }
            viewModel.ratingLiveData.observe(this) {
                updateRating(it as Int)
            }
        }
        return dataBinding.root
    }


    /**
     * Toggles the feedback section only when crossing the threshold. With the section hidden, a
     * rating of 3 shows it. With it shown, a rating of 4 hides it and closes the keyboard. With it
     * shown, a second rating of 3 changes nothing.
     */
    private fun updateRating(it: Int) {
        if (it < 4 && dataBinding.contentFeedback.visibility != View.VISIBLE) {
            dataBinding.contentFeedback.visibility = View.VISIBLE
            // Tells the view model after each visibility change.
            viewModel.updateEnableSubmit()
            // Cancels any running transition on the section before starting a new 300 ms bounds
            // change.
            TransitionManager.endTransitions(dataBinding.contentFeedback)
            val transition = ChangeBounds()
            transition.setDuration(300)
            TransitionManager.beginDelayedTransition(dataBinding.contentFeedback, transition)
        } else if (it >= 4 && dataBinding.contentFeedback.visibility == View.VISIBLE) {
            dataBinding.contentFeedback.visibility = View.GONE
            viewModel.updateEnableSubmit()
            ViewUtils.hideKeyboard(dataBinding.contentEdit)
            TransitionManager.endTransitions(dataBinding.contentFeedback)
            val transition = ChangeBounds()
            transition.setDuration(300)
            TransitionManager.beginDelayedTransition(dataBinding.contentFeedback, transition)
        }
        // The icon drawable's level follows the rating; for example, 2 stars gives level 2.
        dataBinding.icon.setImageLevel(it)
    }

    /**
     * Every click reaches dismiss; only the action button submits first, using the view's context.
     */
    override fun onClick(v: View) {
        if (v == dataBinding.actionButton) {
            viewModel.submitRating(v.context)
        }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
    }

    /**
     * Window settings are applied here because the dialog window exists by now. It is pinned to
     * the bottom at full width with a slide animation and a transparent background, and outside
     * touches do not cancel it.
     */
    override fun onStart() {
        super.onStart()
        isShowing = true
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.let {
            it.window?.apply {
                val layoutParams = attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = layoutParams
                setWindowAnimations(R.style.SlidePopAnim)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {

        /**
         * Public and mutable, so code elsewhere can read it to avoid stacking a second dialog.
         */
        var isShowing = false

        /**
         * Offers the rating guide on its own (position source "auto") while the user may be asked,
         * as the google_review_config setting gives it: not sent to the store yet, asked fewer
         * times than canReviewCount, within its window after the first run and after its count
         * of played songs.
         */
        @JvmStatic
        fun show(activity: Activity) {
            val prefs = FeedbackLogger.getPrefsEditor().sharedPreferences
            val config = ConfigProvider.GOOGLE_REVIEW.invoke() as GoogleReviewConfig
            // For example, with canReviewCount 2, a stored count of 2 returns; with
            // canReviewPlaySongsCount 10, nine plays returns.
            if (prefs.getBoolean("key_score_jump_to_gp", false) ||
                prefs.getInt("key_score_guide_showed_times", 0) >= config.canReviewCount ||
                AppPrefs.getSongPlayCount() < config.canReviewPlaySongsCount
            ) {
                return
            }
            // A first-run time of zero or less is treated as unknown and stops here.
            val firstRun = LazyValueSupplier2.FIRST_RUN_TIME.value
            // Elapsed milliseconds must lie in the inclusive min..max range; for example, with min
            // 0 and max 1000, 1500 ms elapsed returns.
            if (firstRun <= 0L || System.currentTimeMillis() - firstRun !in config.canReviewTimeLimitMin..config.canReviewTimeLimitMax) {
                return
            }
            // Shown under the "score_guide_dialog" tag.
            AppUtils3.showDialogFragmentSafely(activity, ScoreGuideDialog(), "score_guide_dialog")
        }
    }
}
