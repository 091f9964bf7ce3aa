/*
 * Describes when a review may be requested: a time window, a played-song count and a total count,
 * read from JSON by Gson. The companion's lazily built config supplies built-in values instead,
 * created once on first access.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleReviewConfig(
  @SerializedName("can_review_time_limit_min") val canReviewTimeLimitMin: Long,//用户最早可以拉取评分的时间限制
  @SerializedName("can_review_time_limit_max") val canReviewTimeLimitMax: Long,//用户最晚可以拉取评分的时间限制
  @SerializedName("can_review_play_songs_count") val canReviewPlaySongsCount: Int,//可以拉取评分时, 播放的歌曲数量
  @SerializedName("can_review_count") val canReviewCount: Int,//可以拉取评分的总次数
) {
  companion object {
    /**
     * 3 days: 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms.
     */
    private const val CAN_REVIEW_TIME_LIMIT_MIN = 3 * 24 * 60 * 60 * 1000L
    /**
     * 34 days = 2,937,600,000 ms; the L suffix makes the final product Long, since it exceeds Int
     * range.
     */
    private const val CAN_REVIEW_TIME_LIMIT_MAX = 34 * 24 * 60 * 60 * 1000L
    private const val CAN_REVIEW_PLAY_SONGS_COUNT = 100
    private const val KEY_GOOGLE_REVIEW_CONFIG = "google_review_config"
    /**
     * Built on first use and then reused; the last argument sets the total review count to 1.
     */
    val config by lazy {
      GoogleReviewConfig(CAN_REVIEW_TIME_LIMIT_MIN, CAN_REVIEW_TIME_LIMIT_MAX, CAN_REVIEW_PLAY_SONGS_COUNT, 1)
    }
  }
  override fun toString(): String {
    return "GoogleReviewConfig(canReviewTimeLimitMin=$canReviewTimeLimitMin, canReviewTimeLimitMax=$canReviewTimeLimitMax, " +
        "canReviewPlaySongsCount=$canReviewPlaySongsCount, " +
        "canReviewCount=${canReviewCount})"
  }

}
