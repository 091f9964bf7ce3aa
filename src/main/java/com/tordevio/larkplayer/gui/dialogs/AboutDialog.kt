package com.tordevio.larkplayer.gui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.core.AboutDialogClickListener
import app.core.AppVersionUtils
import app.core.Analytics2
import app.core.Analytics3
import app.core.ClickDispatcher4
import app.core.ShapeCorner
import app.core.ConsentStatus
import app.core.LogoClickListener
import app.core.LogoClickState
import app.core.LogoHolder
import app.core.GpVersionProvider
import app.core.SystemUtils
import app.core.AppVersions
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.base.BaseDialogFragment
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Calendar

class AboutDialog : BaseDialogFragment() {

  private lateinit var mTvAppVersion: TextView
  private lateinit var mTvPrivacy: TextView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(R.layout.dialog_about, container, false)
    val logoView = v.findViewById<View>(R.id.iv_logo)!!
    val logo = LogoHolder(v)
    // The click state is filled in before it is handed to the listener, and the listener keeps
    // this same object. Its count starts at 0 each time the view is created.
    val clickState = LogoClickState()
    clickState.requiredClickCount = 10
    clickState.clickCount = 0
    clickState.logoView = logoView
    clickState.logo = logo
    logoView.setOnClickListener(LogoClickListener(5, clickState))

    mTvAppVersion = v.findViewById<TextView>(R.id.tv_app_version)!!
    mTvPrivacy = v.findViewById<TextView>(R.id.tv_privacy_policy)!!
    v.findViewById<TextView>(R.id.tv_lp)!!.text =
        v.context.getString(R.string.about_copyright, Calendar.getInstance().get(Calendar.YEAR).toString())
    // Process.is64Bit exists from API 23 (Marshmallow). Older devices fall back to checking
    // whether the os.arch property contains "64", and a missing property counts as 32-bit.
    val is64bit =
      if (SystemUtils.isAtLeastMarshmallow()) {
        android.os.Process.is64Bit()
      } else {
        System.getProperty("os.arch")?.contains("64") ?: false
      }
    // Produces the version name followed by "(64)" or "(32)".
    mTvAppVersion.text =
      "${AppVersionUtils.getVersionName(v.context)} (${if (is64bit) 64 else 32})"
    return v
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so bringing the dialog back to the foreground reports the screen again.
    Analytics2.getInstance().reportScreen("/about/", null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val privacyTV = view.findViewById<TextView>(R.id.tv_terms_service)!!
    val loadPrivacyPolicy = Analytics3.loadPrivacyPolicy()
    // The privacy and terms views become visible only when the policy is available; otherwise they
    // keep the visibility set in the layout. Both listeners share the same policy object and
    // differ only in their last argument, 0 or 1.
    if (loadPrivacyPolicy.isAvailable()) {
      privacyTV.visibility = View.VISIBLE
      mTvPrivacy.visibility = View.VISIBLE
      mTvPrivacy.setOnClickListener(AboutDialogClickListener(this, loadPrivacyPolicy, 0))
      privacyTV.setOnClickListener(AboutDialogClickListener(this, loadPrivacyPolicy, 1))
    }
    val newVersionTips = view.findViewById<LPTextView>(R.id.tv_new_version_tips)!!
    // For example, an installed code of 100 against a config code of 105 gives true. A detached
    // fragment with no context gives false, and the text below is then null as well.
    val hasNewVersion = context?.let {
      AppVersions.getVersionCode(it) < GpVersionProvider.getConfig().versionCode
    } ?: false
    newVersionTips.text =
      if (hasNewVersion) context?.getString(R.string.about_new_version_tips)
      else context?.getString(R.string.about_newest_version_tips)
    // The tip colour follows the same flag: brand_content when an update exists, content_soft
    // otherwise.
    context?.theme?.let {
      newVersionTips.setAttrColor(it,
          if (hasNewVersion) BaseR.attr.brand_content else BaseR.attr.content_soft
      )
    }
    val updateBtn = view.findViewById<TextView>(R.id.tv_update)!!
    updateBtn.setOnClickListener(ClickDispatcher4(10, this))
    updateBtn.isVisible = hasNewVersion
    // The settings button is shown only when the consent privacy options are REQUIRED, and its
    // dispatcher gets the activity rather than this fragment.
    activity?.let { activity ->
      if (ShapeCorner.getCacheInstance(activity).consentInformation.getPrivacyOptionsRequirement() ==
          ConsentStatus.REQUIRED) {
        val settingsBtn = view.findViewById<TextView>(R.id.tv_privacy_settings)!!
        settingsBtn.isVisible = true
        settingsBtn.setOnClickListener(ClickDispatcher4(9, activity))
      }
    }
  }

  companion object {
    const val defaultValue = 0
  }
}
