/*
 * Holds a user's coin, check-in and completed-task values, which populateField updates in place.
 */
package com.tordevio.v4.gui.model

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class UserInfo(
    val userId: String
) {
    var coins: Int = 0
    var checkInDays: Int = 0
    var completeTask: String = ""

    /**
     * Integer.MIN_VALUE means "not given" and leaves the field as it is, while an explicit null
     * resets it to 0. completeTask changes only when the new value is non-empty.
     */
    fun populateField(coins: Int? = Integer.MIN_VALUE, checkInDays: Int? = Integer.MIN_VALUE, completeTask: String? = "") {
        if (coins == null || coins != Integer.MIN_VALUE) {
            this.coins = coins ?: 0
        }

        if (checkInDays == null || checkInDays != Integer.MIN_VALUE) {
            this.checkInDays = checkInDays ?: 0
        }

        if (!TextUtils.isEmpty(completeTask)) {
            this.completeTask = completeTask ?: ""
        }
    }

}
