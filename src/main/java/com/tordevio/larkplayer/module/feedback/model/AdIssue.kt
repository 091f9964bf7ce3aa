/*
 * Pairs a tag with an optional description. The isCheck selection flag is outside equals, hashCode
 * and copy.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep

@Keep
data class AdIssue(val tag: String = "", val description: String?) {
    var isCheck = false
}
