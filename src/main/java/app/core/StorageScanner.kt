/*
 * Gathers candidate storage roots and scans them for media, and separately walks user-granted
 * document trees. collectScanFolders starts from DEFAULT_PATH. It adds mount points from two
 * differently filtered passes over /proc/mounts, the app's folder on secondary storage below API
 * 30, StorageManager volumes read both by reflection and by the public API, and
 * CustomFolders.extraFilters. It then removes duplicates in order, drops missing folders and hands
 * the rest to FileScanner.scanFiles. scanDocumentFolders walks each granted tree uri, maps
 * accepted files by file uri, stores every visited folder path in preferences and may start folder
 * observation.
 */
package app.core

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import com.tordevio.larkplayer.app.LarkPlayerApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Array
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.StringTokenizer
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object StorageScanner {
    /**
     * Wraps the object itself, so the lazy value is StorageScanner.
     */
    @JvmField
    val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StorageScanner }

    @JvmStatic
    @Suppress("MagicNumber")
    @SuppressLint("PrivateApi")
    fun collectScanFolders(
        filter: ScanFilter,
        includePlayLists: Boolean
    ): Map<String, FileItem> {
        val rootsList = ArrayList<File>()
        // Entries may be null; null and blank paths are skipped only at the final existence check.
        val internalPathListUnverified = ArrayList<String?>()
        internalPathListUnverified.add(StoragePaths.DEFAULT_PATH)
        val finalInternalPathList = ArrayList<String>()
        run {
            // Filters for this first /proc/mounts pass. A line must come from an allowed device
            // prefix, must not be tmpfs or under an excluded mount prefix, and must use a listed
            // file system or sit under one of the card roots.
            val SD_CARD_LIST = arrayOf("/mnt", "/Removable", "/storage")
            val VOLD_ALLOWED = arrayOf("/dev/block/vold", "/dev/fuse", "/mnt/media_rw")
            val VFAT_EXCEPTION = arrayOf(
                "/mnt/secure",
                "/mnt/shell",
                "/mnt/asec",
                "/mnt/obb",
                "/mnt/media_rw/extSdCard",
                "/mnt/media_rw/sdcard",
                "/storage/emulated"
            )
            val DANGEROUS =
                Arrays.asList("vfat", "exfat", "sdcardfs", "fuse", "ntfs", "fat32", "ext3", "ext4", "esdfs")
            val VOLD_FILE_SYSTEM_BLACKLIST = Collections.singletonList("tmpfs")
            val PROC_FILE_PATH = "/proc/mounts"
            val paths = ArrayList<String>()
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(FileReader(PROC_FILE_PATH))
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {

                    // Fields are device, mount point and file system. A line with fewer than three
                    // tokens throws NoSuchElementException, which is caught below and ends the
                    // whole pass with the paths gathered so far.
                    val tokenizer = StringTokenizer(line, " ")
                    val device = tokenizer.nextToken()
                    val mountPoint = tokenizer.nextToken()
                    val fileSystem = tokenizer.nextToken()
                    if (paths.contains(mountPoint) || VOLD_FILE_SYSTEM_BLACKLIST.contains(fileSystem) || SystemUtils.startsWithAny(
                            mountPoint,
                            VFAT_EXCEPTION
                        )
                    ) {
                        continue
                    }
                    if (!SystemUtils.startsWithAny(device, VOLD_ALLOWED)) {
                        continue
                    }
                    // Example: device /dev/fuse mounted at /storage/ABCD-1234 as fuse passes both
                    // this check and the device check.
                    if (!DANGEROUS.contains(fileSystem) && !SystemUtils.startsWithAny(mountPoint, SD_CARD_LIST)) {
                        continue
                    }
                    // Skip mount points that only mirror an emulated storage already listed
                    val matcher = DeviceUtil.sdcardPattern.matcher(mountPoint)
                    var matched = false
                    if (matcher.find()) {
                        val matchedString = "/storage/emulated/" + matcher.group(1)
                        // Both the plain form and the slash-terminated form are checked.
                        if (paths.contains(matchedString) || paths.contains("$matchedString/")) {
                            matched = true
                        }
                    }
                    if (matched) {
                        continue
                    }

                    // A later mount with the same folder name replaces the earlier one
                    val mountPointFolderName = mountPoint.substringAfterLast('/')
                    // Example: with /mnt/media_rw/ABCD already listed, a later /storage/ABCD
                    // removes it. The match is a suffix test on the whole path, not an exact
                    // folder-name comparison.
                    val indexOf = paths.indexOfLast {
                        it.endsWith(mountPointFolderName)
                    }
                    if (indexOf > -1) paths.removeAt(indexOf)
                    paths.add(mountPoint)
                }
            } catch (e: IOException) {
                SystemUtils.reportCaughtException(e)
            } catch (e: NoSuchElementException) {
                SystemUtils.reportCaughtException(e)
            } finally {
                StreamUtils.closeQuietly(bufferedReader)
            }

            // Only mount points that exist on disk go forward.
            for (path in paths) {
                val file = File(path)
                if (file.exists()) {
                    finalInternalPathList.add(path)
                }
            }
        }

        // Below API 30 the app's folder on secondary storage is added, taken from index 1 of the
        // external cache dirs. For /storage/X/Android/data/pkg/cache, the grandparent is
        // /storage/X/Android/data, which gives /storage/X/Android/data/pkg/files.
        if (Build.VERSION.SDK_INT < 30) {
            val cacheFiles = ContextCompat.getExternalCacheDirs(
                LarkPlayerApplication.getAppContext()
            )
            if (cacheFiles != null && cacheFiles.size > 1 && cacheFiles[1] != null && cacheFiles[1].parentFile != null) {
                if (cacheFiles[1].parentFile.parentFile != null) {
                    val externalFile =
                        File(cacheFiles[1].parentFile.parentFile, LarkPlayerApplication.getAppContext().packageName + "/files")
                    if (externalFile.exists()) {
                        val externalFilePath = externalFile.path
                        finalInternalPathList.add(externalFilePath)
                    }
                }
            }
        }
        internalPathListUnverified.addAll(finalInternalPathList)

        // Second pass over /proc/mounts, filtered by the StoragePaths lists instead; only
        // IOException is caught here.
        val path = "/proc/mounts"
        val mountAlones = ArrayList<String>()
        var mounts: BufferedReader? = null
        var mountsLinuxReg: Pattern? = null
        try {
            mounts = BufferedReader(FileReader(path))

            // Mount paths escape spaces as \040
            mountsLinuxReg = Pattern.compile("\\\\040")

            var line: String?
            while (mounts.readLine().also { line = it } != null) {

                val st = StringTokenizer(line, " ")
                val device = st.nextToken()
                val location = st.nextToken()
                val m = mountsLinuxReg.matcher(location)
                val location2 = m.replaceAll(" ")
                // A missing file system type stays null instead of throwing.
                val fstype = if (st.hasMoreTokens()) st.nextToken() else null
                if (mountAlones.contains(location2) || fstype in StoragePaths.MOUNT_POINTAS_FSTYPE_BLACKLIST ||
                    SystemUtils.startsWithAny(location2, StoragePaths.MOUNT_POINT_BLACKLIST)
                ) {
                    continue
                }


                // A line is kept when the device prefix matches and either its type is whitelisted
                // or it sits under a listed location. The same last-folder-name replacement as in
                // the first pass follows.
                if (SystemUtils.startsWithAny(device, StoragePaths.DEV_MOUNT_STRING)
                    && (
                        fstype in StoragePaths.MOUNT_POINT_AS_LOCAISATION_WHITELIST
                            || SystemUtils.startsWithAny(location2, StoragePaths.DEV_LOCATION_STRING)
                        )
                ) {
                    val path = location2.substringAfterLast('/')
                    val i = mountAlones.indexOfLast { it.endsWith(path) }
                    if (i > -1) {
                        mountAlones.removeAt(i)
                    }
                    mountAlones.add(location2)
                }
            }
        } catch (e: IOException) {
        } finally {
            mounts?.let {
                try {
                    it.close()
                } catch (ignored: IOException) {
                }
            }
        }

        // DEFAULT_PATH already heads the unverified list.
        mountAlones.remove(StoragePaths.DEFAULT_PATH)
        internalPathListUnverified.addAll(mountAlones)

        val roots = LarkPlayerApplication.getAppContext()
            .getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val listPathName = ArrayList<String>()

        try {
            val StorageManager: Class<*> = roots.javaClass

            // Volumes are read through reflection: getVolumeList on the manager, then getDirectory
            // above API 29, or getPath otherwise, on each StorageVolume.
            val getVolumeList = StorageManager.getMethod("getVolumeList")

            val clsStorageVolume = Class.forName("android.os.storage.StorageVolume")
            val getPath = if (Build.VERSION.SDK_INT > 29) {
                clsStorageVolume.getMethod("getDirectory")
            } else {
                clsStorageVolume.getMethod("getPath")
            }

            val invokeGetVolumeList = getVolumeList.invoke(roots)

            val length = Array.getLength(invokeGetVolumeList)
            var i = 0
            while (i < length) {
                val storageVolumeElement = Array.get(invokeGetVolumeList, i)
                // A null result turns into the string "null" through toString.
                val invokeGetpath = getPath.invoke(storageVolumeElement).toString()
                listPathName.add(invokeGetpath)
                i++
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // listPathName is added after the try, so volumes read before any failure still count.
        internalPathListUnverified.addAll(listPathName)

        // These folders join without checks; existence is tested later.
        internalPathListUnverified.addAll(CustomFolders.extraFilters)

        // On API 30 and above the public volume list is used, and a volume with no directory is
        // skipped.
        if (Build.VERSION.SDK_INT >= 30) {
            val stMgr = LarkPlayerApplication.getAppContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolumes = stMgr.storageVolumes
            for (volume in storageVolumes) {
                val dir = volume.directory?.absolutePath
                if (dir == null) {
                    continue
                }
                internalPathListUnverified.add(dir)
            }
        } else {
            internalPathListUnverified.addAll(StoragePaths.getExternalVolumePaths())
        }


        // Removing duplicates keeps the first-seen order, so DEFAULT_PATH stays first. Matching is
        // by exact string, so /a and /a/ both survive.
        val hashSet = LinkedHashSet(internalPathListUnverified)
        val internalPathList = ArrayList(hashSet)

        // filteredFolders are removed only when the primary emulated path is present.
        if ("/storage/emulated/0" in internalPathList) {
            internalPathList.removeAll(StoragePaths.filteredFolders)
        }

        for (folderPath in internalPathList) {
            if (folderPath.isNullOrBlank()) continue
            val folder = File(folderPath)
            if (folder.exists()) {
                rootsList.add(folder)
            }
        }

        // The unchecked cast takes FileScanner's result as a map from string to FileItem.
        @Suppress("UNCHECKED_CAST")
        return FileScanner.scanFiles(rootsList, filter, includePlayLists, false) as Map<String, FileItem>
    }

    @JvmStatic
    fun scanDocumentFolders(
        filter: MediaFileFilter3,
        scannedUri: ArrayList<Uri>,
        resetObserverFolders: Boolean
    ): LinkedHashMap<String, FileItem> {
        // This same map is returned empty when no uris are given or storage permission is missing.
        val map = LinkedHashMap<String, FileItem>()
        if (!scannedUri.isEmpty() && SystemUtils.hasStoragePermission()) {
            val visitedUris = HashSet<Uri>()
            // Used as a stack. Roots are appended in order and popped from the head, and children
            // are pushed onto the head, so each tree is walked depth-first before the next root.
            val pendingFolders = LinkedList<FileItem>()
            for (uri in scannedUri) {
                val documentFile = CoverResolver.fromTreeUri(uri, LarkPlayerApplication.getAppContext())
                pendingFolders.add(LocalFileItem(documentFile))
            }
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            // Without a reset, visited folders not already in the stored list are appended to it.
            val observerFolders: MutableList<String> = if (!resetObserverFolders) {
                // The stored list is read under the same key that is written back after the walk.
                AppPrefs.getFolderFilter("key_need_observer_folder") as MutableList<String>
            } else {
                ArrayList()
            }
            // Walk the granted folder trees, collecting accepted files by their file uri
            while (!pendingFolders.isEmpty()) {
                var hasNoMedia = false
                try {
                    // Because popping happens inside the try, a failure anywhere for a folder is
                    // reported and the walk moves on to the next folder.
                    val folder = pendingFolders.pop()
                    val uri = folder.toUri()
                    val folderPath = UriUtils.getFilePath(uri, LarkPlayerApplication.getAppContext())
                    val canonicalPath = File(folderPath).canonicalPath
                    val lowerCasePath = canonicalPath.lowercase(Locale.ENGLISH)
                    // The visited test is by uri and comes after the path lookup, so a revisited
                    // folder still goes through getFilePath.
                    if (visitedUris.contains(uri)) {
                        continue
                    }
                    visitedUris.add(uri)
                    if (!observerFolders.contains(lowerCasePath)) observerFolders.add(lowerCasePath)
                    @Suppress("UNCHECKED_CAST")
                    val children = folder.listChildren() as List<FileItem>?
                    if (children != null && !children.isEmpty()) {
                        // The .nomedia marker is looked for only outside the external storage
                        // directory, and the prefix comparison ignores case.
                        if (!lowerCasePath.startsWith(externalStorageDirectory.absolutePath, true)) {
                            if (File("$canonicalPath/.nomedia").exists()) {
                                hasNoMedia = true
                            }
                        }
                        for (child in children) {
                            // The filter also judges folders, so a rejected folder is not
                            // descended into.
                            if (!filter.acceptItem(child)) {
                                continue
                            }
                            if (child.isFile()) {
                                val childPath = UriUtils.getFilePath(child.toUri(), LarkPlayerApplication.getAppContext())
                                val fileUri = Uri.fromFile(File(childPath))
                                // A file is stored under its decoded, lower-cased file uri only
                                // when MediaFilter2.containsPath finds no match in the map.
                                if (!MediaFilter2.containsPath(fileUri.toString(), map)) {
                                    map[fileUri.toString().decodeUrlToLowerCase()] = child
                                }
                                if (hasNoMedia) {
                                    child.getPath()
                                }
                                continue
                            }
                            if (child.isDirectory()) {
                                pendingFolders.push(child)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    SystemUtils.reportCaughtException(e)
                    ScanLogger.reportError(e.toString(), "folder_scan", null)
                    e.toString()
                }
            }
            val preferences = AppUtils2.getPreferences(LarkPlayerApplication.getAppContext())
            // The list is saved as JSON under the key it was read from.
            preferences.putString("key_need_observer_folder", GsonHolder.GSON.toJson(observerFolders))
            preferences.apply()
            // Folder observation starts with 500L and the shared FileWatcherRegistry only if it is
            // not already running, and GlobalScope lets it outlive this call.
            if (SystemUtils.hasStoragePermission() && !FileWatcherRegistry.watchingStarted) {
                GlobalScope.launch {
                    observeFolders(500L, FileWatcherRegistry.INSTANCE)
                }
            }
            return map
        }
        return map
    }
}
