/*
 * Room entity for the lark_task table, keyed by identifier, that also carries display fields read
 * from JSON by Gson but not stored. List diffing matches tasks by identifier and compares only
 * state and progress. adjustState advances or resets a task by a day difference, and
 * updateInfoFromRemote merges a remote definition into a local copy.
 */
package com.tordevio.v4.gui.model

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.core.DiffItem
import com.google.gson.annotations.SerializedName
import java.util.Calendar

@Keep
@Entity(tableName = "lark_task")
data class LarkTask(@ColumnInfo(name = "user_id")
                    var userId: String,
                    @ColumnInfo(name = "identifier")
                    @PrimaryKey
                    val identifier: String,
                    @ColumnInfo(name = "type")
                    var type: Int) : DiffItem<LarkTask> {

    @ColumnInfo(name = "state")
    var state = 0

    @ColumnInfo(name = "progress")
    var progress: String = "0"

    @ColumnInfo(name = "reward_coins")
    @SerializedName("reward_coins")
    var rewardCoins = 0

    @ColumnInfo(name = "expiring_date")
    var expiringDate: Calendar = Calendar.getInstance()

    @Ignore
    @SerializedName("task_title")
    var taskTitle: String = ""

    @Ignore
    var taskSubtitle: String = ""

    @Ignore
    @DrawableRes
    var taskImg: Int = 0

    @Ignore
    var index = 0

    @Ignore
    var action: String = ""

    @Ignore
    @SerializedName("group_identifier")
    var groupIdentifier: String = ""

    @Ignore
    @SerializedName("remote_icon")
    var remoteIcon: String = ""

    @Ignore
    @SerializedName("pkg_name")
    var pkgName: String = ""

    /**
     * A positive dayDiff sets state 2, and updates expiringDate only if state was not already 2. A
     * negative dayDiff resets state to 0 and progress to "0", and sets expiringDate to date. Both
     * cases return true, while zero changes nothing and returns false. For example, state 1 with
     * dayDiff 1 gives state 2 and a new date.
     */
    fun adjustState(dayDiff: Int, date: Calendar): Boolean {
        return when {
            dayDiff > 0 -> {
                if (state != 2) {
                    expiringDate = date
                }
                state = 2
                true
            }
            dayDiff < 0 -> {
                expiringDate = date
                state = 0
                progress = "0"
                true
            }
            else -> false
        }
    }

    override fun areItemsTheSame(newItem: LarkTask): Boolean {
        return identifier == newItem.identifier
    }

    /**
     * Title or reward changes alone do not count as a content change here.
     */
    override fun areContentsTheSame(newItem: LarkTask): Boolean {
        return sameTaskState(newItem)
    }

    fun sameTaskState(other: LarkTask): Boolean {
        if (other.state != state) {
            return false
        }
        if (other.progress != progress) {
            return false
        }
        return true
    }

    /**
     * Copies only remote values that look set: a nonzero type and index, rewardCoins of zero or
     * more, and non-empty strings. State is copied only when resetState is true and the remote
     * state is nonzero. Identifier, userId, progress and expiringDate are never copied.
     */
    fun updateInfoFromRemote(remote: LarkTask, resetState: Boolean? = false) {
        val remoteType = remote.type
        if (remoteType != 0) {
            this.type = remoteType
        }
        val rewardCoins = remote.rewardCoins
        if (rewardCoins >= 0) {
            this.rewardCoins = rewardCoins
        }

        if (resetState == true) {
            val state = remote.state
            if (state != 0) {
                this.state = state
            }
        }
        if (!TextUtils.isEmpty(remote.taskTitle)) {
            this.taskTitle = remote.taskTitle
        }
        if (!TextUtils.isEmpty(remote.taskSubtitle)) {
            this.taskSubtitle = remote.taskSubtitle
        }
        val index = remote.index
        if (index != 0) {
            this.index = index
        }
        if (!TextUtils.isEmpty(remote.action)) {
            this.action = remote.action
        }
        if (!TextUtils.isEmpty(remote.groupIdentifier)) {
            this.groupIdentifier = remote.groupIdentifier
        }
        if (!TextUtils.isEmpty(remote.remoteIcon)) {
            this.remoteIcon = remote.remoteIcon
        }
        if (!TextUtils.isEmpty(remote.pkgName)) {
            this.pkgName = remote.pkgName
        }
    }
}
