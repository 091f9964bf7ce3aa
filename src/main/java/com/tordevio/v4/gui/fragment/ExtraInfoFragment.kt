/*
 * A toolbar page that shows diagnostic text. The text covers device identifiers, device model and
 * SDK level, the app version name and code, channel and installer, the FCM token and Play Services
 * availability, and the primary campaign's utm fields. Everything is gathered once in onCreateView
 * into a single trimmed block that is set as the binding's title. Clicks in the layout go to a
 * ClickDispatcher that holds the same binding.
 */
package com.tordevio.v4.gui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.tordevio.larkplayer.feature.fcm.FcmInstanceIdService
import com.tordevio.v4.gui.base.BaseFragment
import com.wandoujia.udid.UDIDUtil
import app.core.CampaignTracker
import app.core.AppPrefs
import app.core.AppUtils2
import app.core.AppVersions
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.ClickDispatcher
import app.core.ScreenUtils
import app.core.ToolbarActionBinding
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ExtraInfoFragment : BaseFragment() {

    /**
     * A null page name is returned here.
     */
    override fun getPageName(): String? = null

    /**
     * Returning false leaves back presses to the default handling.
     */
    override fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast assumes fragment_extra_info inflates to a ToolbarActionBinding; any other
        // binding type throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_extra_info, container, false) as ToolbarActionBinding
        ScreenUtils.setupToolbar(binding.toolbar, mActivity)
        (mActivity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.title = ""
            // The campaign is fetched again for each utm line. The blank lines in the template
            // become blank lines in the displayed text.
            binding.title.text = AppUtils2.trimIndent(
                """
      UDID: ${UDIDUtil.getUdid(it)}
      Random ID: ${AppPrefs.getRandomId()}
      手机制造商: ${Build.MANUFACTURER}
      手机品牌: ${Build.BRAND}
      手机型号: ${Build.MODEL}
      安卓版本: ${Build.VERSION.SDK_INT}
      版本: ${AppVersions.getVersionName(it)}.${AppVersions.getVersionCode(it)}
      渠道: ${AppPrefs.getFirstChannel()}
      安装自: ${it.packageManager.getInstallerPackageName(it.packageName)}
      
      FCM TokenID: ${AppPrefs.getStringSafely()}
      GMS Available: ${FcmInstanceIdService.getPlayServicesAvailability(it)}
      
      utm_source: ${CampaignTracker.getInstance(it).getPrimaryCampaign().utmSource}
      utm_medium: ${CampaignTracker.getInstance(it).getPrimaryCampaign().utmMedium}
      utm_term: ${CampaignTracker.getInstance(it).getPrimaryCampaign().utmTerm}
      utm_content: ${CampaignTracker.getInstance(it).getPrimaryCampaign().utmContent}
      utm_campaign: ${CampaignTracker.getInstance(it).getPrimaryCampaign().utmCampaign}
      utm_from: ${CampaignTracker.getInstance(it).getPrimaryCampaign().from}
      
      """
            )
        }
        // The listener is bound through the data-binding variable so the layout's click handlers
        // can reach it.
        val listener = ClickDispatcher(26, binding)
        binding.clickListener = listener
        return binding.root
    }
}
