/*
 * An empty Parcelable event whose type alone is the signal; @Parcelize generates its parceling
 * code.
 */
package com.tordevio.larkplayer.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CampaignParamChangedEvent : Parcelable
