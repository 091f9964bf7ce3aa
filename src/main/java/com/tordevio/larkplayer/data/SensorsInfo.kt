/*
 * Carries a single isNDAU flag, kept by @Keep through code shrinking.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class SensorsInfo(val isNDAU: Boolean)
