/*
 * Bundles udid, region and lang as three non-null strings, kept from shrinking.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class DeleteInformationReq(
  val udid: String,
  val region: String,
  val lang: String,
)
