/*
 * Holds the safe-mode remote configuration parsed by Gson: crash-count thresholds, the flag reset
 * and ignore delays, and the crash-fix switch. SerializedName fixes each JSON key.
 */
package com.tordevio.larkplayer.safemode.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SafeModeFirebaseConfig(
    @SerializedName("continuous_crash_count")
    val continuousCrashCount: Int, // 连续crash次数

    @SerializedName("need_report_by_report_process_count")
    val needReportByReportProcessCount: Int, // 独立进程收集外部进程的 crash 次数

    @SerializedName("reset_flag_delay")
    val resetFlagDelay: Long, // safemode 状态 flag 的重置时间

    @SerializedName("enable_crash_fix")
    val enableCrashFix: Boolean,

    @SerializedName("ignore_flag_delay")
    val ignoreFlagDelay: Long? = EARLY_CRASH_IGNORE_PERIOD_MILLS,
) {

    companion object {

        private const val CONTINUOUS_CRASH_COUNT = 5

        private const val NEED_REPORT_IN_REPORT_PROCESS_COUNT = 3

        /**
         * This default for ignoreFlagDelay applies only when the class is built from Kotlin. Gson
         * skips Kotlin default arguments, so a missing key can leave the field null.
         */
        const val EARLY_CRASH_IGNORE_PERIOD_MILLS = 4000L

        private const val EARLY_CRASH_PERIOD_MILLS = 10_000L

        /**
         * 远程配置Key
         */
        private const val SAFE_MODE_FIREBASE_CONFIG = "safe_mode_firebase_config"
    }
}
