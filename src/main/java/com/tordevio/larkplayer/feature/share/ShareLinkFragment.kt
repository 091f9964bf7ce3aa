/*
 * Shares a link as text, or an image file with text when a key_image_url argument is given. In
 * onActivityCreated the arguments are read and, for an image, a ShareLinkImageLoader is started in
 * the view lifecycle scope. The image mode changes the target list to any mime type and uses a
 * separate history key. shareToApp sends a stream intent when fileUri is set and otherwise falls
 * back to the base plain-text intent. Clicks are held back with a "processing" toast until either
 * fileUri or url is available.
 */
package com.tordevio.larkplayer.feature.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import kotlinx.coroutines.launch
import androidx.lifecycle.coroutineScope
import app.core.ActivityStarter
import app.core.ShareLinkImageLoader
import app.core.ShareTarget
import app.core.ShareUtils
import app.core.OptionResetAction
import app.core.SystemUtils
import app.core.ToastUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class ShareLinkFragment : ShareFragment() {
    var url: String? = null
    var title: String? = null
    private var imageUrl: String? = null
    var fileUri: Uri? = null

    /**
     * Created on first getShareDetail call and then reused, so changes such as link stay visible
     * to later calls.
     */
    private val shareDetailInfo = lazy(OptionResetAction(1, this))

    override fun getShareDetail(): ShareDetailInfo = shareDetailInfo.value as ShareDetailInfo

    final override fun getShareTargets(): ArrayList<ShareTarget> {
        // Image mode lists targets for any mime type, with the copy item first when it exists.
        return if (!imageUrl.isNullOrBlank()) {
            ShareUtils.getShareTargets(context, "*/*", 0).apply {
                ShareUtils.defaultCopyItem?.let {
                    add(0, it)
                }
            }
        } else super.getShareTargets()
    }

    override fun getShareText(packageName: String?): String? {
        // A title goes on its own line above the url: title "Clip" and url "u" give "Clip\nu".
        return if (title.isNullOrBlank()) url else "${title}\n${url}"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // imageUrl and url are set before super so they are in place during base setup; title and
        // entrance are read afterwards.
        imageUrl = arguments?.getString("key_image_url")
        url = arguments?.getString("key_url")
        super.onActivityCreated(savedInstanceState)
        title = arguments?.getString("key_title")
        entrance = arguments?.getString("key_entrance")
        imageUrl?.let {
            // Loading is skipped when the fragment has no context.
            val config = context ?: return@let
            viewLifecycleOwner.lifecycle.coroutineScope.launch { ShareLinkImageLoader(it, this@ShareLinkFragment, config).load() }
        }
    }

    final override fun shareToApp(position: Int, app: String?, className: String?, appName: String) {
        // With a file uri and an attached activity, sends the image as EXTRA_STREAM together with
        // the share text.
        fileUri?.let { uri ->
            activity?.let {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    `package` = app
                    setClassName(app, className)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    var realUri = uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && TextUtils.equals(uri.scheme, "file")) {
                        val file = SystemUtils.uriToFile(uri)
                        realUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                it,
                                "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.fileprovider",
                                file
                            )
                        } else {
                            Uri.fromFile(file)
                        }
                    }
                    if (!TextUtils.isEmpty("image/*")) {
                        type = "image/*"
                    }
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, realUri)
                    // Lets the receiving app read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_TEXT, getShareText(app))
                }
                ActivityStarter.startActivity(it, intent)
                trackShare(position, app, "share_succeed", null)
            }
            // Returns even when activity is null, so the text fallback below runs only when
            // fileUri is null.
            return
        }
        super.shareToApp(position, app, className, appName)
    }

    /**
     * Image shares and link shares keep separate recent-target orderings.
     */
    final override fun getHistoryKey(): String {
        return if (!imageUrl.isNullOrBlank()) "key_share_file_history" else "key_share_history"
    }

    final override fun onShareTargetClicked(shareDest: ShareTarget, position: Int) {
        // Nothing is shared until a file or url exists; the toast is shown and the sheet stays
        // open because the base dismiss is not reached.
        if (fileUri == null && url.isNullOrBlank()) {
            ToastUtils.postToast(0, getString(R.string.processing), 0, 0)
        } else {
            super.onShareTargetClicked(shareDest, position)
        }
    }
}
