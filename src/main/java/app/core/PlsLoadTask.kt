package app.core

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the playlist file at [plsUriString] and parses each entry with
 * PlaylistFiles.parseMediaInfo. A .pls file names its entries in FileN= lines; any other file is
 * taken as one entry a line, with # lines skipped. Emits one PlsComplete.
 */
class PlsLoadTask(
    private val context: Context,
    private val plsUriString: String
) : suspend (FlowCollector<PlsState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PlsState>) {
        val lines = context.contentResolver.openInputStream(Uri.parse(plsUriString))
            ?.bufferedReader()?.use { it.readLines() } ?: emptyList()
        val isPls = lines.any { it.trim().equals("[playlist]", ignoreCase = true) }
        val entries = lines.map { it.trim() }.mapNotNull { line ->
            when {
                line.isEmpty() -> null
                isPls -> if (line.startsWith("File", ignoreCase = true) && line.contains('=')) {
                    line.substringAfter('=').trim()
                } else null
                line.startsWith("#") -> null
                else -> line
            }
        }
        val successList = ArrayList<Any>()
        val failList = ArrayList<Any>()
        for (entry in entries) {
            val result = PlaylistFiles.parseMediaInfo(context, entry)
            if (result is PlaylistParseSuccess) {
                successList.add(result.wrapper)
            } else {
                failList.add(result)
            }
        }
        collector.emit(PlsComplete(plsUriString, successList, failList, entries.size))
    }
}
