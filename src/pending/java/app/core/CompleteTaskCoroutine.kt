package app.core

import android.content.SharedPreferences
import android.os.CancellationSignal
import com.tordevio.v4.gui.model.LarkTask
import com.tordevio.v4.gui.model.UserInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.core.bg4
import app.core.va0
import app.core.z75
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Only state 2 tasks look up the stored task and may award coins. Every task is then handed to the
 * repository in the background, queued when its type is 3.
 */
suspend fun completeTask(
    larkTask: LarkTask
) {
    if (larkTask.getState() == 2) {
        val taskRepository = TaskProgressTracker.taskRepository
        val userId = TaskProgressTracker.appId
        val identifier = larkTask.getIdentifier()
        val taskDao = taskRepository.taskDao
        val taskQuery = bg4.G(2, "SELECT * FROM lark_task WHERE user_id = ? and identifier = ?")
        if (userId == null) {
            taskQuery.W(1)
        } else {
            taskQuery.m(1, userId)
        }
        if (identifier == null) {
            taskQuery.W(2)
        } else {
            taskQuery.m(2, identifier)
        }
        val taskSignal: CancellationSignal = z75.b()
        var subscription = va0.g(
            taskDao.database,
            taskSignal,
            RoomQueryCallable(3, taskDao, taskQuery)
        ) as LarkTask?
        if (subscription != null) {
            if (subscription.getType() == 1) {
                val nowDate = Calendar.getInstance()
                val expiringDate = subscription.getExpiringDate()
                val nowTime: Date = nowDate.time
                val expiringTime: Date = expiringDate.time
                // whole days between the two calendar dates, ignoring the time of day
                val daysDiff = try {
                    // Formatting and reparsing as yyyy-MM-dd drops the time of day. For example,
                    // now at 23:00 on the 1st and expiry at 01:00 on the 3rd gives 2.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val today = format.parse(format.format(nowTime))
                    ((format.parse(format.format(expiringTime)).time - today.time) / 86400000L).toInt()
                } catch (e: ParseException) {
                    // A parse failure is treated as a 0-day difference.
                    e.printStackTrace()
                    0
                }
                // The task's expiring date is copied only when adjustState reports a change.
                if (subscription.adjustState(daysDiff, nowDate)) {
                    larkTask.setExpiringDate(subscription.getExpiringDate())
                }
            }
        }
        // Coins are awarded unless the stored task is already in state 2. A missing stored task
        // (null) also passes this check.
        if (subscription?.getState() != 2) {
            val larkCoinRepository = TaskProgressTracker.larkCoinRepository
            val coinUserId = TaskProgressTracker.appId
            val coinDao = larkCoinRepository.coinDao
            val coinQuery = bg4.G(1, "SELECT * FROM lark_coin WHERE user_id = ?")
            if (coinUserId == null) {
                coinQuery.W(1)
            } else {
                coinQuery.m(1, coinUserId)
            }
            val coinSignal: CancellationSignal = z75.b()
            var mLarkCoin = va0.g(
                coinDao.database,
                coinSignal,
                RoomQueryCallable(2, coinDao, coinQuery)
            ) as LarkCoin?
            if (mLarkCoin != null) {
                processAward(larkTask, mLarkCoin)
            }
        }
    }
    if (larkTask.getType() == 3) {
        val taskRepository = TaskProgressTracker.taskRepository
        CoroutineLauncher.launchIO {
            taskRepository.queueTaskCompletion(larkTask)
        }
    } else {
        val taskRepository = TaskProgressTracker.taskRepository
        CoroutineLauncher.launchIO {
            taskRepository.submitTaskCompletion(larkTask)
        }
    }
}

private suspend fun processAward(
    larkTask: LarkTask,
    mLarkCoin: LarkCoin
) {
    // The new total goes into the user's JSON entry and the coin row, and the coin row is then
    // saved in the background.
    mLarkCoin.coins = larkTask.getRewardCoins() + mLarkCoin.coins
    val coinUserId = mLarkCoin.userId
    val userJson = UserCoinStore.preferences().getString("key_user_coin_info", "")
    // Empty JSON makes Gson return null. Then no user entry is updated and no event is reported,
    // but the coin row is still saved.
    val users: List<UserInfo>? =
        Gson().fromJson<List<UserInfo>>(userJson, object : TypeToken<List<UserInfo>>() {}.type)
    val user = users?.firstOrNull { it.getUserId() == coinUserId }
    if (user != null) {
        user.setCoins(mLarkCoin.coins)
        val identifier = larkTask.getIdentifier()
        val rewardCoins = larkTask.getRewardCoins()
        val savedJson = UserCoinStore.preferences().getString("key_user_coin_info", "")
        // disableHtmlEscaping keeps characters such as < and = literal in the stored JSON.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        // The list is read again and replaced as a whole. If the user is no longer in it, nothing
        // is written, but the event is still reported.
        val savedUsers: List<UserInfo> =
            gson.fromJson<List<UserInfo>>(savedJson, object : TypeToken<List<UserInfo>>() {}.type)!!
        val index = savedUsers.indexOfFirst { it.getUserId() == user.getUserId() }
        if (index != -1) {
            savedUsers[index].populateField(user.getCoins(), user.getCheckInDays(), user.getCompleteTask())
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
        event.setProperty(user.getCoins(), "coin_count")
        event.setProperty(rewardCoins, "task_coin_count")
        event.setProperty(user.getCheckInDays(), "check_in_days")
        event.report()
    }
    val larkCoinRepository = TaskProgressTracker.larkCoinRepository
    // Runs whether or not a matching user entry was found.
    CoroutineLauncher.launchIO {
        larkCoinRepository.saveLarkCoin(mLarkCoin)
    }
}
