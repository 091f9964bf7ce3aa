/*
 * Base for a media file scan that keeps accepted files in an insertion-ordered map keyed by path.
 * shouldScan decides whether a file is eligible, and cacheFile stores files the filter accepts
 * unless their path is already present. getScanResults returns the map after emitting at most one
 * persisted watch report for oversized scans and at most one daily format-count report. The scan
 * filter is consulted by all three of matchesFilter, shouldScan and cacheFile, and skipNoMedia
 * records the .nomedia result for the latest accepted path.
 */
package app.core;

import android.os.Environment;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MediaScanner {
   /**
    * Set by shouldScan from isNoMediaDir for the latest path it accepts; rejected paths leave it
    * unchanged.
    */
   public boolean skipNoMedia;
   public final ScanFilter filter;
   public final String storageRoot;
   /**
    * Keyed by the path after Checks.decodeUrlToLowerCase, in insertion order.
    */
   public final LinkedHashMap fileMap;
   public final int maxCacheSize;
   public final int maxItemsPerGroup;
   public final String prefKey;

   public MediaScanner(ScanFilter filter) {
      this.filter = filter;
      this.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
      this.fileMap = new LinkedHashMap<>();
      this.maxCacheSize = 20000;
      this.maxItemsPerGroup = 10;
      this.prefKey = "scanned_big_many_of_media";
   }

   public LinkedHashMap getScanResults() {
      LinkedHashMap fileMap = this.fileMap;
      // Only a map above 20000 entries triggers the report: 20001 files do and exactly 20000 do
      // not. The flag defaults to true until first cleared.
      if(fileMap.size() > this.maxCacheSize) {
         LarkPlayerApplication application = LarkPlayerApplication.instance;
         NullChecks.checkNotNullExpression(application, "getAppContext(...)");
         PrefsEditor prefs = AppUtils2.getPreferences(application);
         MMKV mmkv = prefs.mmkv;
         String prefKey = this.prefKey;
         if(mmkv.getBoolean(prefKey, true)) {
            // Report the largest folders once, grouped by parent path
            Iterable files = fileMap.values();
            LinkedHashMap groups = new LinkedHashMap<>();
            for(Object item : files) {
               FileItem parent = ((FileItem)item).getParent();
               String parentPath;
               // Files without a parent or parent path share the "" group.
               if(parent == null || (parentPath = parent.getPath()) == null) {
                  parentPath = "";
               }

               Object group = groups.get(parentPath);
               if(group == null) {
                  group = new ArrayList<>();
                  groups.put(parentPath, group);
               }

               ((List)group).add(item);
            }

            // Groups are sorted by ValueSelector(6) and at most 10 are kept. Each sends one watch
            // event carrying its parent path and file count.
            for(Map.Entry entry : (Set<Map.Entry>)MapUtilsKt.toMap(CollectionHelpers.take(CollectionHelpers.sortedWith(MapConversionsKt.toPairList(groups), new ValueSelector(6)), this.maxItemsPerGroup)).entrySet()) {
               AppUtils2.sendWatchEvent("watch", this.prefKey, (String)entry.getKey(), "full_scan", ((List)entry.getValue()).size());
            }

            // Clearing the persisted flag stops every later oversized scan from reporting again,
            // including after restarts.
            prefs.putBoolean(prefKey, false);
            prefs.apply();
         }
      }

      ScanFilter filter = this.filter;
      // The format report applies only to a MediaFileFilter; its formatCounts go out as arg5 and
      // typeCounts as arg6.
      if(filter instanceof MediaFileFilter) {
         String tag = Analytics.tag;
         MediaFileFilter mediaFilter = (MediaFileFilter)filter;
         HashMap audioFiles = mediaFilter.formatCounts;
         HashMap videoFiles = mediaFilter.typeCounts;
         if(audioFiles == null) {
            NullChecks.throwParameterIsNull("audioFileList");
            throw null;
         }

         if(videoFiles == null) {
            NullChecks.throwParameterIsNull("videoFileList");
            throw null;
         }

         // fileFormatReported is set on both branches, so once the check has run, later calls in
         // this process skip it even when a day has not passed.
         if(!Analytics.fileFormatReported && FeatureFlags2.INSTANCE.isEnabled("file_format_count_enable")) {
            PrefsEditor prefs = AppUtils2.getPreferences(LarkPlayerApplication.instance);
            long lastReport = prefs.mmkv.getLong("has_report_file_format_time", 0L);
            // At most one format report per day
            if(Math.abs(System.currentTimeMillis() - lastReport) > 86400000L) {
               Analytics.fileFormatReported = true;
               AnalyticsEvent event = new AnalyticsEvent();
               event.category = "MediaScan";
               event.setAction("user_media_research");
               event.setProperty(Analytics.describeFormats(audioFiles), "arg5");
               event.setProperty(Analytics.describeFormats(videoFiles), "arg6");
               event.report();
               prefs.putLong("has_report_file_format_time", System.currentTimeMillis());
               prefs.apply();
            } else {
               Analytics.fileFormatReported = true;
            }
         }
      }

      return fileMap;
   }

   /** Whether the scan filter accepts the folder at this path. */
   public boolean matchesFilter(String path) {
      return this.filter.accept(new FileHandle(new File(path)));
   }

   public boolean isNoMediaDir(String path) {
      // True only for a path outside storageRoot whose directory directly holds a .nomedia file.
      return !StringUtils.startsWith(path, this.storageRoot, true) && new File(path.concat("/.nomedia")).exists();
   }

   public boolean shouldScan(FileItem file) {
      String path = file.getPath();
      if(!this.filter.accept(file)) {
         return false;
      }

      String dataDir;
      // The data directory is computed once and cached in AppVersions.appLabel;
      // /data/user/0/pkg/files yields /data/user/0.
      if(!TextUtils.isEmpty(AppVersions.appLabel)) {
         dataDir = AppVersions.appLabel;
      } else {
         File filesDir = LarkPlayerApplication.instance.getFilesDir();
         if(filesDir != null && filesDir.getParentFile() != null && filesDir.getParentFile().getParentFile() != null) {
            dataDir = filesDir.getParentFile().getParentFile().getPath();
            AppVersions.appLabel = dataDir;
         } else {
            SystemUtils.reportErrorWithSource(new IllegalStateException("getDataDataFile return null!"), "other");
            dataDir = null;
         }
      }

      // Files in the app's private data or in Android/data are never scanned
      if(dataDir == null || !path.startsWith(dataDir)) {
         String androidData = Environment.getExternalStorageDirectory().getPath() + "/Android/data";
         // Android/data is matched case-insensitively, and it is checked even when the data
         // directory is unknown.
         if(!path.toLowerCase().startsWith(androidData.toLowerCase())) {
            this.skipNoMedia = this.isNoMediaDir(path);
            return true;
         }
      }

      return false;
   }

   public void cacheFile(FileItem file) {
      String path = file.getFile().toString();
      NullChecks.checkNotNullExpression(path, "toString(...)");
      if(this.filter.accept(file)) {
         MediaFilter2 mediaFilter = MediaFilter2.INSTANCE;
         Map fileMap = this.fileMap;
         // Paths that containsPath already finds are ignored, so the first file stored for a path
         // wins.
         if(!MediaFilter2.containsPath(path, fileMap)) {
            fileMap.put(Checks.decodeUrlToLowerCase(path), file);
         }
      }
   }
}
