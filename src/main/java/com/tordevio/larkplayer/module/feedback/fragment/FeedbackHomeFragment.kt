/*
 * Builds the feedback form page: a question input with a length counter, a chip list of categories
 * from the remote config, a horizontal list of picked files and a privacy note, all bound to a
 * FeedbackState view model. When the launching intent marks a reply, the page records the ticket
 * and initial category, relabels the submit button and hides the categories and the privacy note.
 * The options menu adds FAQ and feedback-list actions, the latter with a live unread badge. A
 * lazily built FeedbackSession handles file picking: picker results are resolved off the main
 * thread, and its subscription is cancelled in onDestroyView. Companion methods close the page
 * after a successful submit or show a toast on failure.
 */
package com.tordevio.larkplayer.module.feedback.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AnalyticsEvent
import app.core.AppComponent2
import app.core.AppGlobals
import app.core.AppPrefs
import app.core.AppTaskRunnable
import app.core.Analytics3
import app.core.AppUtils
import app.core.ThemeUtils
import app.core.ViewUtils
import app.core.CategoryAdapter
import app.core.CategorySelectListener
import app.core.ClickDispatcher5
import app.core.CommonUtils
import app.core.EventParams
import app.core.DialogHolder
import app.core.EditTouchListener
import app.core.EventReporter
import app.core.FeedbackDependency
import app.core.FeedbackHelper
import app.core.FeedbackHomeAction
import app.core.FeedbackHomeCallbacks
import app.core.FeedbackSession
import app.core.queryFileInfo
import app.core.FeedbackState
import app.core.FeedbackTracker
import app.core.FileInfoCallback
import app.core.FileSelectAdapter
import app.core.FileSelectTarget
import app.core.HomeFragmentBinding
import app.core.InputCounter
import com.tordevio.larkplayer.module.feedback.activity.BaseFeedbackActivity
import app.core.LoggingExceptionHandler
import app.core.MenuItemClickListener
import app.core.MenuUtils
import app.core.MessageCountBadge
import app.core.NavigationUtils
import app.core.PrefsEditor
import app.core.MultiTextWatcher
import app.core.ServiceContext
import app.core.StringFormats
import app.core.buildFieldLabel
import com.tordevio.larkplayer.module.feedback.model.CategoryItem
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig
import com.tordevio.larkplayer.module.feedback.widget.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class FeedbackHomeFragment : BaseFeedbackPage(), FeedbackHomeCallbacks {

    lateinit var binding: HomeFragmentBinding
    lateinit var fileSelectAdapter: FileSelectAdapter
    var presenter: BaseFeedbackActivity? = null
    var isSubmitting = false
    /**
     * Passed to InputCounter as the limit for the question text.
     */
    private val maxQuestionLength = 500
    var fromReply: Boolean = false
    var ticketId: String? = null
    var initialCategory: CategoryItem? = null
    var ticketUnread: Boolean = false

    /**
     * Scoped to this fragment, so the state lives as long as the fragment rather than its view.
     */
    val viewModel by viewModels<FeedbackState>()

    /**
     * May be null, in which case the category list below is empty.
     */
    @JvmField val remoteConfig = RemoteFeedbackConfig.getConfig()

    /**
     * Built on first access; the cast throws if the action returns something other than a
     * FeedbackSession.
     */
    private val controller by lazy { FeedbackHomeAction(this, 0).invoke() as FeedbackSession }

    /** The session that picks and uploads this page's files. */
    fun getFilePicker(): FeedbackSession = controller

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val action = controller
        val activity = action.fragment.activity
        // Only picker results with request code 100 are handled, and only while the session's
        // fragment still has an activity; a null intent or a missing data Uri is ignored.
        if (activity != null && requestCode == 100) {
            val uri = intent?.data
            if (uri != null) {
                val uriString = uri.toString()
                val callback = FileInfoCallback()
                action.bindFileInfoCallback(callback, activity)
                // Reads the picked file's info off the main thread
                GlobalScope.launch(Dispatchers.IO + LoggingExceptionHandler(2)) {
                    queryFileInfo(activity, uri, callback, action, uriString)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Falls back to an empty title when the fragment is detached.
        val title = if (fromReply) {
            activity?.resources?.getString(R.string.feedback_reply_title) ?: ""
        } else {
            activity?.resources?.getString(R.string.problem_title) ?: ""
        }

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayShowCustomEnabled(false)
            setTitle(title)
        }
        // Also sets the platform action bar title, for hosts that do not use the support action
        // bar.
        activity?.actionBar?.title = title

        // In reply mode no FAQ or list items are added.
        if (fromReply) return

        // Clears items added earlier so repeated menu creation does not duplicate them.
        menu.clear()
        inflater.inflate(R.menu.actionbar_feedback_question, menu)
        menu.findItem(R.id.question)?.let {
            MenuUtils.findActionImage(this, it)?.setImageResource(R.drawable.ic_question)
        }

        menu.findItem(R.id.feedback_list)?.let { feedbackMenuItem ->
            if (!FeedbackHelper.isEnabled) {
                feedbackMenuItem.isVisible = false
                return
            }

            // Evaluates to the inner image view found below, or null when detached or when the
            // layout has no such view.
            val image: View? = activity?.let { act ->
                val actionView = LayoutInflater.from(act)
                    .inflate(R.layout.menu_action_image_with_point, null)
                actionView.setOnClickListener(MenuItemClickListener(this, feedbackMenuItem, 1))
                feedbackMenuItem.actionView = actionView
                // The image carries its message counter as tag
                actionView.findViewById<View>(R.id.image)?.apply {
                    tag = actionView.findViewById<View>(R.id.tv_message_count)
                }
            }

            if (image != null) {
                (image as? ImageView)?.setImageResource(R.drawable.ic_myfeedback)
                // Reads back the counter stored as tag above; null if it is missing or not a
                // TextView.
                val tvMessageCount = image.tag as? TextView
                // Bound to the view lifecycle, so the badge stops updating when the view is
                // destroyed.
                FeedbackHelper.unreadCount.observe(viewLifecycleOwner, Observer { unread ->
                    MessageCountBadge.update(tvMessageCount, unread)
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (AppGlobals.getAppContext().getSystemService("DaggerService") as ServiceContext as AppComponent2).objectGraph.get() as FeedbackDependency
        val binding = DataBindingUtil.inflate<HomeFragmentBinding>(inflater, R.layout.fragment_feedback_home, container, false)

        activity?.let { act ->
            val state = viewModel
            act.intent?.getStringExtra("extra.tag")
            // An absent region argument becomes the empty string, so issueType is never null.
            state.issueType = arguments?.getString("arg.region") ?: ""

            fromReply = act.intent?.getBooleanExtra("key_from_reply", false) ?: false
            if (fromReply) {
                val defaultTag = act.intent?.getStringExtra("key_init_tag")
                ticketId = act.intent?.getStringExtra("ticket_id")
                // The category is looked up from the intent tag, which may be null.
                initialCategory = FeedbackHelper.findCategory(defaultTag)
                ticketUnread = act.intent?.getBooleanExtra("ticket_unread", false) ?: false

                // Mirrored into the view model so the bound layout sees reply mode.
                viewModel.fromReply = true
                viewModel.initialCategory = initialCategory

                binding.submitButton.setText(R.string.import_file_new)
                binding.submitButton.setTextColor(ThemeUtils.resolveThemeColor(activity?.theme, com.bratevia.base.R.attr.brand_main))
                binding.rvProblem.visibility = View.GONE
            }
        }

        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The required marker takes the default colour, as on the form page.
        binding.questionTitle.text = getString(R.string.feedback_detail_title).buildFieldLabel(isRequired = true, needColon = false)

        binding.questionInput.setOnTouchListener(EditTouchListener(0))
        NavigationUtils.tintEditText(binding.questionInput)
        // Attaches the length counter to the question input
        InputCounter(binding.questionInput, binding.questionInputCount, maxQuestionLength, MultiTextWatcher(2, this))
        binding.questionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the whole text into the view model's content.
                viewModel.content.value = s.toString()
            }
        })

        val problemList = binding.rvProblem
        val manager: FlexboxLayoutManager = SafeFlexboxLayoutManager(problemList.context)
        // Flexbox constants: row direction, wrapping lines, centred items and start-justified
        // lines, so category chips flow across and wrap.
        manager.flexDirection = 0
        manager.flexWrap = 1
        manager.alignItems = 2
        manager.justifyContent = 0
        problemList.layoutManager = manager
        // A null config gives an empty category list rather than failing.
        val categories: List<CategoryItem> = remoteConfig?.categories ?: ArrayList()
        problemList.adapter = CategoryAdapter(categories).apply {
            listener = CategorySelectListener(this@FeedbackHomeFragment)
        }

        binding.setViewModel(ClickDispatcher5(4, this, binding))

        binding.fileSelectItems.adapter = FileSelectAdapter().also { adapter ->
            fileSelectAdapter = adapter
        }
        binding.fileSelectItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Set after the also block, which is where the lateinit adapter field first gets its
        // value.
        fileSelectAdapter.selectionListener = FileSelectTarget(this, 0)

        ViewUtils.setLinkifiedText(
            binding.tvFeedbackPrivacy,
            getString(R.string.feedback_privacy),
            com.bratevia.base.R.attr.positive_content,
            "feedback"
        )

        if (fromReply) {
            binding.tvFeedbackPrivacy.visibility = View.GONE
        }

        // The lateinit field is assigned last; code that reads binding before onCreateView returns
        // throws.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running session work when the view goes away; this also creates the lazy
        // session if it was never used.
        val subscription = controller.subscription
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.question) {
            // Hides the keyboard before leaving the form.
            ViewUtils.hideKeyboard(activity?.currentFocus)

            activity?.let { activity ->
                FeedbackTracker.setup(activity)
                val event = AnalyticsEvent()
                event.category = "Feedback"
                StringFormats.reportWithProperty(event, "click_faq", "feedback_fill", "position_source")
            }
            openFaq()
            return true
        }
        if (item.itemId == R.id.feedback_list) {
            ViewUtils.hideKeyboard(activity?.currentFocus)
            // The deep link carries a bundle that turns the mini player off.
            val builder = ViewUtils.buildDeepLink("larkplayer://feedback/list")
            val bundle = Bundle()
            bundle.putBoolean("mini_player_key", false)
            builder.extraBundle = bundle
            val request = EventParams(builder)
            Analytics3.dispatchInterceptors(context, request)
            // An unset unread count is reported as 0.
            val unreadCount = FeedbackHelper.unreadCount.value ?: 0
            val event = AnalyticsEvent()
            event.category = "Feedback"
            event.setAction("feedback_message_click")
            event.setProperty(unreadCount, "message_count")
            event.report()
            return true
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun onSubmitSuccess(fragment: FeedbackHomeFragment) {
            // Acts only while the activity is attached and not finishing, so a second call after
            // finish does nothing.
            val activity: Activity? = fragment.activity
            if (activity != null && !activity.isFinishing) {
                // Created before finishing and posted last with no delay, so it runs on a later
                // main loop turn, after this method returns.
                val task = AppTaskRunnable(7)
                activity.finish()
                // The progress dialog is dismissed only when a presenter is set.
                if (fragment.presenter != null) {
                    DialogHolder.dismiss()
                }
                FeedbackHelper.pendingFeedback = null
                // Only new submissions update the last feedback time; replies leave it unchanged.
                if (!fragment.fromReply) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val prefs = AppPrefs.getPrefs() as PrefsEditor
                    prefs.edit()
                    prefs.putLong("key_last_feedback_time", currentTimeMillis)
                    prefs.apply()
                }
                // After the time is kept: the ticket check that this starts looks only within its window.
                FeedbackHelper.onSubmitted(activity)
                FeedbackTracker.setup(activity)
                // The content id is reported only for replies; new submissions report null.
                val contentId = if (fragment.fromReply) fragment.ticketId else null
                val event = AnalyticsEvent()
                event.category = "Feedback"
                StringFormats.reportWithProperty(event, "succeed", contentId, "content_id")
                AppGlobals.mainHandler.postDelayed(task, 0L)
            }
        }

        @JvmStatic
        fun onSubmitFail(fragment: FeedbackHomeFragment) {
            val activity: Activity? = fragment.activity
            // Same guard as on success: a detached or finishing activity gets no toast.
            if (activity != null && !activity.isFinishing) {
                Toast.makeText(activity, fragment.getString(R.string.feedback_fail), Toast.LENGTH_LONG).show()
                if (fragment.presenter != null) {
                    DialogHolder.dismiss()
                }
            }
        }
    }
}
