/*
 * Builds a zip of JSON files describing the app's stored data and copies it to the public
 * Downloads folder. On the fragment's first run, the tables read from the app database become
 * report sections on the fragment, and a flag makes later runs reuse them. Each section with
 * non-blank JSON is written to its own file in the export directory. Those files are then zipped
 * and the temporaries removed. Only the final step runs on the main thread.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import com.tordevio.larkplayer.main.settings.YourInformationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.LinkedHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

suspend fun DatabaseExportTask(fragment: YourInformationFragment, zipFile: File, externalExportDir: File) {
        val context = fragment.requireContext()
        if (!fragment.hasLoaded) {
            val appContext = fragment.requireContext()
            // The folder is derived from the package name: a package p gives
            // /data/data/p/databases/.
            val databaseDir = "/data/data/" + appContext.packageName + "/databases/"
            // Table name -> rows of every table in the app database, empty when there is no database folder
            val dbMap: Map<String, JSONArray> = if (!File(databaseDir).exists()) {
                emptyMap()
            } else {
                val tables = LinkedHashMap<String, JSONArray>()
                val dbName = "vlc_database"
                try {
                    val database = SQLiteDatabase.openOrCreateDatabase(databaseDir + dbName, null)
                    tables.putAll(SqliteJsonExporter.exportTables(database))
                } catch (e: Exception) {
                    SystemUtils.logException("exportAllTablesToJson openDb=$dbName", e)
                }
                tables
            }
            dbMap.forEach {
                fragment.items.add(ReportSection(it.key, jsonArray = it.value))
            }
            // Setting the flag keeps a repeated export from appending the database tables a second
            // time.
            fragment.hasLoaded = true
        }

        val fileList = mutableListOf<File>()
        // Iterating over a copy means changes to the fragment's list during the writes do not
        // affect this loop.
        fragment.items.toList().forEach {
            if (!StringUtils.isBlank(it.toJson())) {
                // Each section becomes a file named after it: a section named tracks gives
                // tracks.json.
                val f = File(externalExportDir, "${it.name}.json")
                FileWriter(f).use { writer ->
                    writer.write(it.toJson())  // 写入 JSON 字符串
                }
                fileList.add(f)
            }
        }

        // A zip failure is reported, the temporary files are deleted, the progress dialog goes and the
        // export stops.
        try {
            ZipOutputStream(FileOutputStream(zipFile)).use { out ->
                for (file in fileList) {
                    // Each file's bytes are streamed into an entry named after the file, with no
                    // folder path inside the archive.
                    BufferedInputStream(FileInputStream(file)).use { origin ->
                        val entry = ZipEntry(file.name)
                        out.putNextEntry(entry)
                        origin.copyTo(out)
                        out.closeEntry()
                    }
                }
            }
        } catch (e: IOException) {
            SystemUtils.reportCaughtException(e)
            fileList.forEach { it.delete() }
            zipFile.delete()
            withContext(Dispatchers.Main) { DialogHolder.dismiss() }
            return
        }
        val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The copy keeps the zip's name and does not overwrite, so an existing file of that name
        // in Downloads makes copyRecursively throw.
        zipFile.copyRecursively(File(publicDir, zipFile.name))
        fileList.forEach { it.delete() }
        zipFile.delete()

        withContext(Dispatchers.Main) {
            exportFinalize(context, fragment, zipFile)
        }
    }
