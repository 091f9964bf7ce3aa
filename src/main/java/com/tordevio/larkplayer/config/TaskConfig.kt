/*
 * Holds the task configuration parsed from the "task_config" JSON: group ordering, group
 * descriptions and remote tasks. Order and remote-task lookups go through a companion-level cache
 * that is filled from LazyFactory2.loadConfig on first use and falls back to built-in defaults
 * when that load yields null.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import app.core.LazyFactory2
import com.tordevio.v4.gui.model.LarkTask
import com.google.gson.annotations.SerializedName

@Keep
data class TaskConfig(
    @SerializedName("group_order") val groupOrder: Map<String, Int>?,
    @SerializedName("group_infos") val groupList: List<GroupInfo>?,
    @SerializedName("remote_tasks") val remoteTaskList: List<LarkTask>?,
) {

    @Keep
    data class GroupInfo(
        val identifier: String,
        var name: String,
        @SerializedName("desc_title") var title: String? = null,
        @SerializedName("desc_info") var info: String? = null
    )

    fun getGroupInfo(identifier: String) = groupList?.firstOrNull { it.identifier == identifier }

    /**
     * Reads the shared companion cache, not this instance's groupOrder. While loadConfig keeps
     * returning null, each call retries the load and uses DEFAULT_CONFIG, so "daily" gives 1 and
     * an unknown group gives 0.
     */
    fun getIndexByGroup(identifier: String) =
        (config ?: LazyFactory2.loadConfig(TaskConfig::class.java, TASK_CONFIG).also { config = it }
        ?: DEFAULT_CONFIG).groupOrder?.get(identifier) ?: 0

    fun getRemoteTasks(): List<LarkTask> =
        (config ?: LazyFactory2.loadConfig(TaskConfig::class.java, TASK_CONFIG).also { config = it }
        ?: DEFAULT_CONFIG).remoteTaskList ?: emptyList()

    companion object {
        private const val TASK_CONFIG = "task_config"
        private var config: TaskConfig? = null

        // 以下为本地默认配置，如远程config解析异常，则使用本地默认值
        private val DEFAULT_INDEX = mapOf(
            "daily" to 1,
            "special" to 2,
            "once" to 3
        )
        private val DEFAULT_CONFIG = TaskConfig(
            groupOrder = DEFAULT_INDEX,
            groupList = emptyList(),
            remoteTaskList = emptyList()
        )
    }
}
