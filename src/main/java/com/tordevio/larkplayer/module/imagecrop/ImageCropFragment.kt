/*
 * Shows a crop editor for an image uri passed in the arguments, and sets the overlay's aspect
 * ratio, side padding and corner radius from the same arguments. The image is decoded and
 * downsampled by cropCover, then handed to the crop view once that view can run a posted task.
 * Clicks go through the bound click dispatcher. When no cover uri is given, nothing is loaded.
 */
package com.tordevio.larkplayer.module.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import java.io.FileNotFoundException
import com.tordevio.v4.gui.base.BaseFragment
import app.core.AnalyticsEvent
import app.core.ClickDispatcher4
import app.core.CropEditorBinding
import app.core.ReportBuilder
import app.core.ScreenUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ImageCropFragment : BaseFragment() {

    var binding: CropEditorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val editor = DataBindingUtil.inflate<CropEditorBinding>(
                inflater, R.layout.image_crop_fragment, container, false
        )
        (activity as? AppCompatActivity)?.let {
            editor.toolbar.title = it.getString(R.string.crop_photo)
            it.setSupportActionBar(editor.toolbar)
            ScreenUtils.setupToolbar(it, editor.toolbar, 1000)
        }
        arguments?.run {
            // Without a cover uri, the overlay and image setup below is skipped entirely.
            val coverUri: Uri = getParcelable("arg_cover_uri") ?: return@run
            val cropLayout = editor.cropLayout
            val aspectRatio = arguments?.getFloat("aspect_ratio") ?: 1.0f
            val horizontalPadding = arguments?.getInt("horizontal_padding") ?: 0
            val rounded = arguments?.getFloat("rounded") ?: 0f
            cropLayout.overlayView.apply {
                this.aspectRatio = aspectRatio
                this.sidePadding = horizontalPadding
                cornerRadius = rounded
            }

            // Posting defers the decode until the crop view's message queue runs it, on the main
            // thread.
            cropLayout.cropView.post {
                val bitmap = cropCover(requireContext(), coverUri)
                // As the crop view's own loader does (CropBitmapTarget): the next layout fits the image to the crop frame.
                editor.cropLayout.cropView.needsInitialLayout = true
                editor.cropLayout.cropView.setImageBitmap(bitmap)
            }
        }
        editor.clickListener = ClickDispatcher4(25, this)
        binding = editor
        return editor.root
    }

    override fun getPageName(): String = "/settings/crop_image"

    override fun getExtraParams(): ReportBuilder {
        val from = arguments?.getString("arg_from")
        return AnalyticsEvent().apply {
            // Attaches the arg_from argument, which may be null, to the page's analytics under
            // position_source.
            setProperty(from, "position_source")
        }
    }

    override fun onBackPressed(): Boolean = false


    companion object {

        const val DEFAULT_VALUE = 0
    }
}

/**
 * Decodes the image at the uri, halving its size until the longer side is at most 2048 pixels.
 * Null when the image cannot be read.
 */
private fun cropCover(context: Context, uri: Uri): Bitmap? {
    val resolver = context.contentResolver
    // The first pass reads only the image dimensions, with no pixel memory allocated.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // A missing or forbidden uri gives null instead of throwing, and so does a null stream from
    // the resolver.
    val input = try {
        resolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
        null
    } catch (e: SecurityException) {
        null
    } ?: return null
    input.use { BitmapFactory.decodeStream(it, null, bounds) }
    // Non-positive dimensions mean the stream could not be read as an image.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        return null
    }
    // Doubles the sample size until the longer side fits. For a 5000x3000 image, 5000/1 and then
    // 5000/2=2500 both exceed 2048, and 5000/4=1250 fits, so the sample size is 4 and the image
    // decodes to about 1250x750.
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > 2048) {
        sampleSize *= 2
    }
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    // The stream is opened a second time because the bounds pass used up the first one, and
    // decodeStream returns null if decoding fails.
    return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}
