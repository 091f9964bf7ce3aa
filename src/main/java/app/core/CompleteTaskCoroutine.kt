/*
 * Completes a task: for a task in state 2 it reloads the stored row by app id and identifier, may
 * refresh its expiring date, and credits the reward to the stored coin balance unless the stored
 * row is in state 2. The credit updates the coin object, the matching user entry in a JSON list in
 * shared preferences, and an analytics event, then hands the balance to the settings repository.
 * Every task is finally handed to the task repository on a launched IO coroutine, queued for type
 * 3 and submitted otherwise, and completeTask does not wait for it.
 */
package app.core

import android.content.SharedPreferences
import android.os.CancellationSignal
import com.tordevio.v4.gui.model.LarkTask
import com.tordevio.v4.gui.model.UserInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun completeTask(
    larkTask: LarkTask
) {
    if (larkTask.state == 2) {
        val taskRepository = TaskProgressTracker.taskRepository
        val userId = TaskProgressTracker.appId
        val identifier = larkTask.identifier
        val taskDao = taskRepository.taskDao
        // A null id or identifier is bound as SQL NULL, which an = comparison never matches.
        val taskQuery = RoomSQLiteQuery.acquire("SELECT * FROM lark_task WHERE user_id = ? and identifier = ?", 2)
        if (userId == null) {
            taskQuery.bindNull(1)
        } else {
            taskQuery.bindString(1, userId)
        }
        if (identifier == null) {
            taskQuery.bindNull(2)
        } else {
            taskQuery.bindString(2, identifier)
        }
        val taskSignal: CancellationSignal? = createCancellationSignal()
        var subscription = CoroutinesRoom.execute(
            taskDao.database,
            false,
            taskSignal,
            TaskRunnable3(3, taskDao, taskQuery)
        ) as LarkTask?
        if (subscription != null) {
            if (subscription.type == 1) {
                val nowDate = Calendar.getInstance()
                val expiringDate = subscription.expiringDate
                val nowTime: Date = nowDate.time
                val expiringTime: Date = expiringDate.time
                // whole days between the two calendar dates, ignoring the time of day
                val daysDiff = try {
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val today = format.parse(format.format(nowTime))
                    // Reparsing the formatted dates drops the time of day. Rounding the
                    // millisecond gap over 86400000 keeps a 23- or 25-hour daylight-saving day at
                    // 1. A date two days ahead gives 2, and a past one gives a negative count.
                    Math.round((format.parse(format.format(expiringTime)).time - today.time) / 86400000.0).toInt()
                } catch (e: ParseException) {
                    e.printStackTrace()
                    0
                }
                // Only when adjustState reports a change is the new expiring date copied onto the
                // caller's task.
                if (subscription.adjustState(daysDiff, nowDate)) {
                    larkTask.expiringDate = subscription.expiringDate
                }
            }
        }
        // Also true when no stored row was found, since null differs from 2.
        if (subscription?.state != 2) {
            val larkCoinRepository = TaskProgressTracker.settingsRepository
            val coinUserId = TaskProgressTracker.appId
            val coinDao = larkCoinRepository.dao
            val coinQuery = RoomSQLiteQuery.acquire("SELECT * FROM lark_coin WHERE user_id = ?", 1)
            if (coinUserId == null) {
                coinQuery.bindNull(1)
            } else {
                coinQuery.bindString(1, coinUserId)
            }
            val coinSignal: CancellationSignal? = createCancellationSignal()
            var mLarkCoin = CoroutinesRoom.execute(
                coinDao.database,
                false,
                coinSignal,
                TaskRunnable3(2, coinDao, coinQuery)
            ) as LarkCoin?
            if (mLarkCoin != null) {
                processAward(larkTask, mLarkCoin)
            }
        }
    }
    // Runs for every task whatever its state.
    if (larkTask.type == 3) {
        val taskRepository = TaskProgressTracker.taskRepository
        CoroutineScope(Dispatchers.IO).launch {
            taskRepository.queueTaskCompletion(larkTask)
        }
    } else {
        val taskRepository = TaskProgressTracker.taskRepository
        CoroutineScope(Dispatchers.IO).launch {
            taskRepository.submitTaskCompletion(larkTask)
        }
    }
}

private suspend fun processAward(
    larkTask: LarkTask,
    mLarkCoin: LarkCoin
) {
    // Added first, so requestLarkCoin gets the new balance even when no user entry matches; for
    // example, 120 coins plus a 30-coin reward gives 150.
    mLarkCoin.coins = larkTask.rewardCoins + mLarkCoin.coins
    val coinUserId = mLarkCoin.userId
    // A missing key gives the empty string, which Gson parses to null, skipping the preference
    // update and the event.
    val userJson = UserCoinStore.preferences().getString("key_user_coin_info", "")
    val users: List<UserInfo>? =
        Gson().fromJson<List<UserInfo>>(userJson, object : TypeToken<List<UserInfo>>() {}.type)
    val user = users?.firstOrNull { it.userId == coinUserId }
    if (user != null) {
        user.coins = mLarkCoin.coins
        val identifier = larkTask.identifier
        val rewardCoins = larkTask.rewardCoins
        // A second parse yields fresh objects without the coins set on user, so populateField
        // copies them onto the matching entry before saving.
        val savedJson = UserCoinStore.preferences().getString("key_user_coin_info", "")
        // Keeps characters such as < and & literal in the saved JSON instead of escaping them.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val savedUsers: List<UserInfo> =
            gson.fromJson<List<UserInfo>>(savedJson, object : TypeToken<List<UserInfo>>() {}.type)!!
        val index = savedUsers.indexOfFirst { it.userId == user.userId }
        if (index != -1) {
            savedUsers[index].populateField(user.coins, user.checkInDays, user.completeTask)
            val json = gson.toJson(savedUsers)
            SystemUtils.beforePreferenceWrite()
            val editor: SharedPreferences.Editor = UserCoinStore.preferences().edit()
            editor.putString("key_user_coin_info", json)
            editor.apply()
        }
        val event = AnalyticsEvent()
        event.category = "Task"
        event.setAction("task_complete")
        event.setProperty(identifier, "name")
        event.setProperty(user.coins, "coin_count")
        event.setProperty(rewardCoins, "task_coin_count")
        event.setProperty(user.checkInDays, "check_in_days")
        event.report()
    }
    val larkCoinRepository = TaskProgressTracker.settingsRepository
    CoroutineScope(Dispatchers.IO).launch {
        larkCoinRepository.requestLarkCoin(mLarkCoin)
    }
}
