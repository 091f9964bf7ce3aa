/*
 * Shows a feedback form for one config item: the item id comes from the fragment arguments in
 * onCreate, and onViewCreated sets up the adapters before calling loadFeedbackConfig, whose result
 * fills the title and the issue list. A lone issue is shown at once through showIssue, which sets
 * the field labels, the reason list and the required flags that the submit handler checks later.
 * Attachments arrive through onActivityResult, are checked for existence, size and repeats, then
 * uploaded and added to selectedFiles on success. The submit click validates the form in a fixed
 * order, then passes a copy of the config item to FeedbackUtils.submitFeedback. onStart and onStop
 * restore and save the email through the "feedback" preferences.
 */
package com.tordevio.larkplayer.module.feedback.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AnalyticsEvent
import app.core.DialogHolder
import androidx.recyclerview.widget.DividerItemDecoration
import com.tordevio.larkplayer.module.feedback.activity.BaseFeedbackActivity
import app.core.FeedbackIssueAdapter
import app.core.FeedbackIssueListAdapter
import app.core.FeedbackServiceLocator
import app.core.FeedbackTracker
import app.core.FeedbackUploadErrorHandler
import app.core.FileSelectAdapter
import app.core.FileSelectTarget
import app.core.FileUtils
import app.core.NetworkStateHelper
import app.core.FormFragmentHolder
import app.core.FragmentLifecycleEvent
import app.core.RetryListener
import app.core.Analytics3
import app.core.AppUtils2
import app.core.EditTouchListener
import app.core.StringUtils
import app.core.SystemUtils
import app.core.MainThreadSchedulers
import app.core.buildFieldLabel
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigItem
import com.tordevio.larkplayer.module.feedback.model.FeedbackExtraConfigItem
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout
import com.tordevio.larkplayer.module.other.feedback.FeedbackActivity
import java.util.Objects
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.databinding.FragmentFeedbackFormBinding

/**
 * Acts as the RetryListener for both the loader wrapper built in onCreateView and the config error
 * handler, so a retry reruns loadFeedbackConfig.
 */
class FormFragment : BaseFeedbackPage(), RetryListener {

    lateinit var binding: FragmentFeedbackFormBinding
    lateinit var loadLayout: LoadWrapperLayout
    private lateinit var issueItemAdapter: FeedbackIssueAdapter
    lateinit var issueAdapter: FeedbackIssueListAdapter
    lateinit var fileSelectAdapter: FileSelectAdapter
    /**
     * Paths whose upload returned success 1 with a non-empty uuid, kept in pick order and without
     * duplicates; this set is handed to fileSelectAdapter, and its item count drives the submit
     * checks.
     */
    @JvmField val selectedFiles = LinkedHashSet<String>()
    /**
     * Rewritten on each accepted submit as a snapshot of selectedFiles, so paths sent once are
     * refused if picked again.
     */
    private val extraFileSet = LinkedHashSet<String>()
    /**
     * Read from "arg.tags" in onCreate and passed to the click event on submit.
     */
    @JvmField var tags: Array<String>? = null
    @JvmField var pluginInfo: String? = null
    /**
     * Read from "arg.feedback_config_item_id" in onCreate; loadFeedbackConfig asserts it is
     * non-null, so the fragment needs this argument.
     */
    private var feedbackConfigItemId: String? = null
    /**
     * Sent with every upload; this class never assigns it, so it stays null unless set from
     * outside.
     */
    @JvmField var uploadSessionId: String? = null
    /** Tokens of the files uploaded from this form, in upload order. */
    @JvmField val uploadTokens = ArrayList<String>()
    /**
     * When null, the upload runs without a progress dialog; when set, it must be a
     * FeedbackActivity because of the cast before showProgress.
     */
    var feedbackHost: BaseFeedbackActivity? = null

    /**
     * Stays null until a load succeeds, and submit clicks are ignored while it is null.
     */
    @JvmField var feedbackConfigItem: FeedbackConfigItem? = null
    @SuppressLint("CheckResult")
    fun loadFeedbackConfig() {
        loadLayout.showLoading()
        activity?.let {
            FeedbackServiceLocator.get(it)
                .configApi.getFeedbackConfigItem(feedbackConfigItemId!!)
                .compose(bindUntilEvent(FragmentLifecycleEvent.DESTROY_VIEW))
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                    { item ->
                        loadLayout.showContent()
                        showFeedbackConfig(item)
                    },
                    FeedbackUploadErrorHandler(this, 1),
                )
        }
    }

    /**
     * A null item is stored but leaves the views as they were. For example, one issue is shown
     * directly with the list hidden, while three issues show the list and no issue is chosen until
     * one is clicked.
     */
    private fun showFeedbackConfig(feedbackConfigItem: FeedbackConfigItem?) {
        this.feedbackConfigItem = feedbackConfigItem
        feedbackConfigItem?.let {
            binding.title.text = it.title
            if (it.issues == null || it.issues!!.isEmpty()) {
                binding.issuesContainer.visibility = View.GONE
            } else {
                issueAdapter.items = it.issues
                issueAdapter.notifyDataSetChanged()
                binding.issuesContainer.visibility = View.VISIBLE
                if (it.issues!!.size == 1) {
                    val issue = it.issues!![0]
                    showIssue(issue)
                    binding.issuesTitle.visibility = View.GONE
                    binding.issues.visibility = View.GONE
                } else {
                    binding.issuesTitle.visibility = View.VISIBLE
                    binding.issues.visibility = View.VISIBLE
                }
            }
        }
    }

    @JvmField var currentIssue: FeedbackConfigIssue? = null
    /**
     * A blank imageTitle or detailTitle falls back to a string resource, and the label is marked
     * by the matching required flag; the email title always comes from resources.
     */
    fun showIssue(issue: FeedbackConfigIssue) {
        currentIssue = issue
        val hasIssues = issue.issueItems != null && issue.issueItems!!.isNotEmpty()
        val fileSelectTitle =
            if (TextUtils.isEmpty(issue.imageTitle)) {
                getString(R.string.feedback_file_select_title)
            } else {
                issue.imageTitle
            }
        binding.fileSelectTitle.text =
            fileSelectTitle?.buildFieldLabel(isRequired = issue.imageRequired)
        val detailTitle = if (TextUtils.isEmpty(issue.detailTitle)) {
            getString(R.string.feedback_detail_subtitle)
        } else {
            issue.detailTitle
        }
        val process = detailTitle?.buildFieldLabel(isRequired = issue.detailRequired)
        binding.detailSubtitle.text = process
        val emailTitle = getString(R.string.feedback_issue_email)
        binding.emailTitle.text = emailTitle
        issueItemAdapter.issues = issue.issueItems
        issueItemAdapter.notifyDataSetChanged()
        // The reason list is hidden when the issue has no items, and submit then skips the reason
        // check because the adapter count is zero.
        binding.issueItemsContainer.visibility =
            if (hasIssues) View.VISIBLE else View.GONE
        // The subtitle text is set inside the else branch, so a blank emailTitle hides the view
        // and leaves its old text in place.
        binding.emailSubtitle.visibility =
            if (issue.emailTitle == null || StringUtils.isEmptyText(issue.emailTitle)) {
                View.GONE
            } else {
                binding.emailSubtitle.text = issue.emailTitle?.buildFieldLabel(
                    isRequired = issue.emailRequired,
                )
                View.VISIBLE
            }
        // Reports one "feedback_select_issue" click carrying the issue title and subId; it is
        // skipped when the fragment has no context.
        context?.apply {
            FeedbackTracker.setup(this)
            val event = AnalyticsEvent()
            event.category = "Click"
            event.setAction("feedback_select_issue")
            event.setProperty(issue.title, "title")
            event.setProperty(issue.subId, "content_id")
            event.report()
        }
    }

    override fun onRetry() {
        loadFeedbackConfig()
    }

    /**
     * Handles only request code 12121: it resolves the returned content URI to a file path through
     * the MediaStore DATA column, then rejects missing, oversized or repeated files before
     * uploading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Objects.toString(intent)
        SystemUtils.isDebugLoggerEnabled()
        // result of the file picker
        if (requestCode == 12121) {
            val context: Context? = context
            var filePath: String? = null
            if (context != null && intent?.data != null) {
                var cursor: Cursor? = null
                // A failed query is only printed, leaving filePath null so the checks below are
                // skipped.
                try {
                    val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
                    cursor =
                        context.contentResolver.query(intent.data!!, filePathColumn, null, null, null)
                    if (cursor != null) {
                        cursor.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                        filePath = cursor.getString(columnIndex)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs on every path, so the cursor closes even when reading the column
                    // throws.
                    cursor?.close()
                }
            }
            SystemUtils.isDebugLoggerEnabled()
            if (!TextUtils.isEmpty(filePath)) {
                if (!FileUtils.fileExists(filePath)) {
                    Toast.makeText(
                        this.context!!,
                        R.string.feedback_file_not_exist,
                        Toast.LENGTH_LONG,
                    ).show()
                    return
                }
                // 20971520 bytes is 20 × 1024 × 1024; because the test is >=, a file of exactly
                // that size is rejected too.
                if (FileUtils.getFolderSize(filePath) >= 20971520) {// 20M
                    Toast.makeText(
                        this.context!!,
                        R.string.feedback_file_too_bigger,
                        Toast.LENGTH_LONG,
                    ).show()
                    return
                }
                // extraFileSet holds files of the last submission and selectedFiles those already
                // uploaded from this form; a path in either is rejected as a repeat.
                if (extraFileSet.contains(filePath) || selectedFiles.contains(filePath)) {
                    Toast.makeText(
                        this.context!!,
                        R.string.feedback_file_repeat,
                        Toast.LENGTH_LONG,
                    ).show()
                    return
                }
                SystemUtils.isDebugLoggerEnabled()
                feedbackHost?.let {
                    DialogHolder.showProgress(
                        it as FeedbackActivity,
                        getString(R.string.feedback_file_submitting),
                        null,
                        true
                    )
                }
                // The upload is bound to DETACH, not DESTROY_VIEW, so a result arriving after the
                // view is gone still updates the adapter fields.
                FeedbackServiceLocator.get(this.context!!).uploadApi.upload(
                    FileUtils.getFileName(filePath),
                    uploadSessionId,
                    filePath
                )
                    .compose(bindUntilEvent(FragmentLifecycleEvent.DETACH))
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            SystemUtils.isDebugLoggerEnabled()
                            DialogHolder.dismiss()
                            result?.apply {
                                // Only a success value of 1 together with a non-empty uuid counts;
                                // any other result closes the dialog and adds nothing.
                                if (success == 1 && !TextUtils.isEmpty(uuid)) {
                                    selectedFiles.add(filePath!!)
                                    fileSelectAdapter.files = selectedFiles
                                    fileSelectAdapter.notifyDataSetChanged()
                                }
                            }
                        },
                        FeedbackUploadErrorHandler(
                            this,
                            0,
                        ),
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // When there are no arguments, feedbackConfigItemId stays null and the load in
        // onViewCreated fails its non-null assertion.
        arguments?.run {
            tags = getStringArray("arg.tags")
            pluginInfo = getString("arg.plugin_info")
            feedbackConfigItemId = getString("arg.feedback_config_item_id")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Casts the host to AppCompatActivity, so the fragment must live in one; a missing action
        // bar just skips the title.
        val supportActionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        if (supportActionBar == null) {
            return
        }
        supportActionBar.setTitle(R.string.feedback_home_title_old)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FragmentFeedbackFormBinding.inflate(inflater, container, false).run {
            binding = this
            loadLayout = Analytics3.wrapWithLoader(
                root,
                this@FormFragment,
                inflater.inflate(R.layout.no_network_tips_view, null)
            )
            loadLayout.setBackgroundColor(getBackgroundColor())
            loadLayout
        }

    /**
     * Fills the email field with the last saved address, using an empty string when none is
     * stored.
     */
    override fun onStart() {
        super.onStart()
        val context: Context? = context
        context?.let { ctx ->
            binding.email?.apply {
                val lastEmail: String? = AppUtils2.getPrefs(ctx, "feedback").preferences
                    .getString(
                        "email",
                        ""
                    )
                setText(lastEmail ?: "")
            }
        }
    }

    /**
     * Saves whatever is in the field, an empty or invalid address included, so the next onStart
     * shows it again.
     */
    override fun onStop() {
        super.onStop()
        val context: Context? = context
        context?.apply {
            AppUtils2.getPrefs(this, "feedback").apply {
                putString("email", binding.email.text.toString())
                apply()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks run in order and stop at the first failure: network, loaded config, detail,
        // attachment, reason, email. For example, a required detail passes with an empty comment
        // once a file is attached, but a required image still needs one.
        binding.submit.setOnClickListener {
            // Check precondition
            val context = this@FormFragment.context
            if (!NetworkStateHelper.isNetworkConnected(context)) {
                Toast.makeText(context, R.string.no_network_tips, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (feedbackConfigItem == null) {
                return@setOnClickListener
            }

            if (currentIssue?.detailRequired == true
                && binding.comment.text.isEmpty() && fileSelectAdapter.itemCount == 0
            ) {
                Toast.makeText(context, R.string.feedback_detail_required, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (currentIssue?.imageRequired == true && fileSelectAdapter.itemCount == 0) {
                Toast.makeText(context, R.string.feedback_file_required, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The reason check applies only when the current issue has reason items to choose
            // from.
            if (issueItemAdapter.itemCount > 0) {
                if (issueItemAdapter.selectedItems == null || issueItemAdapter.selectedItems!!.isEmpty()) {
                    Toast.makeText(context, R.string.feedback_reason_required, Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
            }

            // An empty field fails only when the current issue requires an email; a non-empty one
            // must match the email format.
            if ((binding.email.text.isEmpty() && currentIssue?.emailRequired == true)
                || (binding.email.text.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(binding.email.text.toString()).matches())) {
                Toast.makeText(context, R.string.feedback_email_invalid, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            context?.apply {
                FeedbackTracker.setup(this).clickEvent(
                    fileSelectAdapter.itemCount > 0,
                    issueItemAdapter.selectedItems,
                    binding.email.text.toString(),
                    tags,
                )
            }

            // Copies the config item with the title and subId of the current issue, so the stored
            // feedbackConfigItem keeps its own values; with no current issue both are null.
            feedbackConfigItem?.copy(
                title = currentIssue?.title,
                subId = currentIssue?.subId
            )?.apply {
                FeedbackUtils.showThanksDialog(context)
                // The detail extra is added only for a non-empty comment, so blank feedback sends
                // no detail entry.
                binding.comment.text.takeIf { !it.isNullOrEmpty() }?.toString()?.apply {
                    extraConfigItemMap[Constants.EXTRA_TYPE_DETAIL] = FeedbackExtraConfigItem().apply {
                        type = Constants.EXTRA_TYPE_DETAIL
                        content = binding.comment.text.toString()
                    }
                }
                // selectedFiles is not cleared, so files already attached stay listed and are sent
                // again on a later submit.
                extraFileSet.clear()
                extraFileSet.addAll(selectedFiles)
                FeedbackUtils.submitFeedback(this, binding.email.text.toString())
            }
        }
        binding.scrollView.setBackgroundColor(getBackgroundColor())
        binding.title.setTextColor(getTextColor())
        binding.issuesTitle.setTextColor(getSoftContentColor())
        binding.detailSubtitle.setTextColor(getContentMainColor())
        binding.comment.setTextColor(getTextColor())
        binding.comment.setBackgroundColor(getOverlayColor())
        binding.email.setTextColor(getTextColor())
        binding.email.setBackgroundColor(getOverlayColor())
        binding.submit.setBackgroundColor(getBrandContentColor())
        binding.detailTitle.setTextColor(getSoftContentColor())
        binding.emailTitle.setTextColor(getSoftContentColor())
        binding.fileSelectTitle.setTextColor(getSoftContentColor())
        // The adapters must exist before loadFeedbackConfig at the end, since showFeedbackConfig
        // and showIssue write to them.
        fileSelectAdapter = FileSelectAdapter()
        binding.fileSelectItems.adapter = fileSelectAdapter
        binding.fileSelectItems.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.fileSelectItems.addItemDecoration(
            DividerItemDecoration(
                activity,
                LinearLayoutManager.HORIZONTAL
            )
                .apply {
                    // A missing divider drawable throws here instead of adding a decoration
                    // without a drawable.
                    setDrawable(resources.getDrawable(R.drawable.bg_feedback_file_select_divider)
                        ?: throw IllegalArgumentException("Drawable cannot be null."))
                },
        )
        fileSelectAdapter.selectionListener = FileSelectTarget(this, 1)
        issueAdapter = FeedbackIssueListAdapter()
        binding.issues.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.issues.adapter = issueAdapter
        issueAdapter.issueClickListener = FormFragmentHolder(this)
        issueItemAdapter = FeedbackIssueAdapter()
        binding.issueItems.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.issueItems.adapter = issueItemAdapter
        binding.issueItems.addItemDecoration(
            DividerItemDecoration(activity, LinearLayoutManager.VERTICAL).apply {
                setDrawable(resources.getDrawable(R.drawable.bg_feedback_divider_line)
                    ?: throw IllegalArgumentException("Drawable cannot be null."))
            })
        binding.comment.setOnTouchListener(EditTouchListener(1))
        // Called last, after the theme colors and all the adapters are in place.
        loadFeedbackConfig()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
