package app.core

/**
 * Told how a download task goes: its start, its progress, its success or its failure. The tag is
 * the one the task was started with, if any.
 */
interface DownloadTaskListener {
    fun start(taskId: String, url: String, tag: String?)

    fun succeed(taskId: String, url: String, tag: String?)

    fun progress(taskId: String, url: String, currentSize: Long, totalSize: Long, tag: String?)

    fun error(taskId: String, url: String, errorCode: Int?, errorMsg: String?, exception: Exception?, tag: String?)
}
