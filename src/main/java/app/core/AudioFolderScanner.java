/*
 * Decides for each scanned file whether to pass it to the base scanner's cache or to record its
 * parent folder as one that holds audio. In path-only mode it skips a path equal to the one just
 * seen and stores qualifying files in the inherited fileMap. Otherwise it weighs .nomedia markers
 * in ancestor folders, the base filter and the user's hidden-folder list, and collects
 * audio-holding folder names. The lastPath field is shared as a one-entry cache, so later files
 * from the same parent folder reuse the stored nomedia results instead of checking the disk again.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.core.CollectionFunctions;

public final class AudioFolderScanner extends MediaScanner {

  /**
   * When true, audio-holding folders are saved in getScanResults, and the hidden-folder check for
   * directories in shouldScan is skipped.
   */
  public final boolean hideAudioFolders;

  /**
   * When true, shouldScan only drops consecutive repeated paths, and cacheFile sends every file
   * straight to addFolder.
   */
  public final boolean pathOnlyMode;

  /**
   * Parent folder names of accepted audio files; addFolder keeps it free of duplicates, and it is
   * saved under "key_hide_folder_has_audio".
   */
  public final ArrayList foldersWithAudio;

  /**
   * Entries from the user's saved hide list, lowercased with Locale.ROOT once in the constructor.
   */
  public final ArrayList userHiddenFolders;

  public final NoMediaChecker nomediaChecker;

  public final MediaFileFilter audioFilter;

  /**
   * Result of the last ancestor .nomedia walk in cacheFile, reused while the parent folder name
   * equals lastPath.
   */
  public boolean nomediaInParent;

  /**
   * Result of nomediaChecker.check for the current parent folder, recomputed only when that folder
   * differs from lastPath.
   */
  public boolean filteredParent;

  /**
   * Cached result of hasNomediaAbove under the same lastPath rule.
   */
  public boolean nomediaInPath;

  public String lastPath;

  public AudioFolderScanner(ScanFilter scanConfig, boolean hideAudioFolders, boolean pathOnlyMode) {
    super(scanConfig);
    this.hideAudioFolders = hideAudioFolders;
    this.pathOnlyMode = pathOnlyMode;
    this.foldersWithAudio = new ArrayList();
    this.userHiddenFolders = new ArrayList();
    this.nomediaChecker = new NoMediaChecker();
    this.audioFilter = new MediaFileFilter();
    this.lastPath = "";
    String[] defaultFolders = AppPrefs.DEFAULT_FOLDERS;

    // One-time cleanup of the saved scan filter folders
    if (!AppUtils2.getPreferences(LarkPlayerApplication.appContext).prefs.getBoolean("key_fixed_audio_scan_filter", false)) {
      // A saved folder is kept only if it does not match the base filter, is not hidden, and has
      // no .nomedia marker above it.
      ArrayList<String> keptFolders = new ArrayList();
      for (String folder : (ArrayList<String>) AppPrefs.getFolderFilter("key_scan_filter_folder")) {
        Intrinsics.checkNotNull(folder);
        if (!matchesFilter(folder)) {
          File file = new File(folder);
          new FileHandle(file);
          if (!file.isHidden() && !hasNomediaAbove(new FileHandle(new File(folder)))) {
            keptFolders.add(folder);
          }
        }
      }
      // The flag is written after the pruned list is saved, so the pruning runs once for each
      // preference store.
      AppPrefs.saveUniqueList("key_scan_filter_folder", keptFolders);
      PrefsEditor preferences = AppUtils2.getPreferences(LarkPlayerApplication.appContext);
      preferences.putBoolean("key_fixed_audio_scan_filter", true);
      preferences.apply();
    }
    Iterator<String> it = (AppPrefs.getFolderFilter("key_user_add_hide_audio_folder")).iterator();
    while (it.hasNext()) {
      String element = it.next();
      Intrinsics.checkNotNull(element);
      Locale locale = Locale.ROOT;
      // Locale.ROOT keeps the lowercasing the same on every device locale, for example Turkish
      // "I".
      userHiddenFolders.add(StringFormats.lowerCase(locale, "ROOT", element, locale, "toLowerCase(...)"));
    }
  }

  @Override
  public final LinkedHashMap getScanResults() {
    // The collected folders are saved only when hiding is on and path-only mode is off, and then
    // the base results are returned unchanged.
    if (hideAudioFolders && !pathOnlyMode) {
      AppPrefs.saveUniqueList("key_hide_folder_has_audio",
              foldersWithAudio);
    }
    return super.getScanResults();
  }

  @Override
  public final boolean shouldScan(FileItem file) {
    // For the paths A, A, B, A this returns true, false, true, true: only an immediate repeat is
    // dropped.
    if (pathOnlyMode) {
      if (!Intrinsics.areEqual(lastPath, file.getPath())) {
        lastPath = file.getPath();
        return true;
      }
      return false;
    }
    if (!super.shouldScan(file)) {
      return false;
    }
    // A file the nomedia checker accepts is always scanned, whatever the directory rules below
    // say.
    if (nomediaChecker.check(file)) {
      return true;
    }
    // A directory passes only if its lowercased folder name occurs, ignoring case, inside some
    // user-hidden entry; with an empty hidden list every directory is rejected here.
    if (!hideAudioFolders && skipNoMedia && file.isDirectory()) {
      String parent = file.getFolderName();
      Locale locale = Locale.ROOT;
      String lowerParent = StringFormats.lowerCase(locale, "ROOT", parent, locale, "toLowerCase(...)");
      for (Object folder : userHiddenFolders) {
        if (kotlin.text.StringsKt.contains((String) folder, lowerParent, true)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final void cacheFile(FileItem file) {
    if (pathOnlyMode) {
      addFolder(file);
      return;
    }
    FileItem parentFile = file.getParent();
    String filePath = parentFile != null ? parentFile.getFolderName() : null;
    if (filePath != null) {
      // The checker runs again only when the parent folder changes, so files from one folder share
      // a single check.
      if (!Intrinsics.areEqual(lastPath, filePath)) {
        filteredParent = nomediaChecker.check(file);
      }
      if (filteredParent) {
        super.cacheFile(file);
        return;
      }
    }
    // Only regular files with no marker found above them reach the second ancestor walk;
    // directories fall through to the hidden-folder test.
    if (!hasNomediaAbove(file) && !file.isDirectory()) {
      FileItem grandParentFile = file.getParent();
      String grandFilePath = grandParentFile != null ? grandParentFile.getFolderName() : null;
      if (grandFilePath == null) {
        super.cacheFile(file);
        return;
      }
      if (!Intrinsics.areEqual(lastPath, grandFilePath)) {
        String rootPath = StoragePaths.rootPath;
        // Look for a .nomedia file in the parent folders that lie deeper than three path segments
        boolean found = false;
        for (FileItem folder = file.getParent(); folder != null; folder = folder.getParent()) {
          String[] separators = {File.separator};
          // Kotlin's split of "/storage/emulated/0" gives "", "storage", "emulated" and "0", which
          // is four parts, so that folder is checked; "/storage/emulated" gives three and stops
          // the walk.
          if (kotlin.text.StringsKt.split(folder.getPath(), separators, false, 0).size() <= 3) {
            break;
          }
          if (new File(folder.getPath() + "/.nomedia").exists()) {
            found = true;
            break;
          }
        }
        nomediaInParent = found;
      }
      // With no marker above, the file is cached normally.
      if (!nomediaInParent) {
        super.cacheFile(file);
        return;
      }
    }
    FileItem parent = file.getParent();
    String folderName;
    String lowerFolderName;
    if (parent != null && (folderName = parent.getFolderName()) != null) {
      Locale locale = Locale.ROOT;
      lowerFolderName = StringFormats.lowerCase(locale, "ROOT", folderName, locale, "toLowerCase(...)");
    } else {
      lowerFolderName = null;
    }
    // A file in a user-hidden folder is still cached when it is audio; any other file goes to
    // addFolder.
    if (CollectionFunctions.contains(userHiddenFolders, lowerFolderName)) {
      int mediaType = file.getMediaType();
      // Media type 2 counts as audio, any other nonzero type does not, and type 0 falls back to an
      // extension lookup.
      if (mediaType != 0 ? mediaType == 2 : FormatRegistry.audioExtensions.contains(FileNames.getExtension(file.getName()))) {
        super.cacheFile(file);
        return;
      }
    }
    addFolder(file);
  }

  /**
   * Returns false when the file has no parent folder name; otherwise it walks the ancestors again
   * only when that folder differs from lastPath.
   */
  public final boolean hasNomediaAbove(FileItem file) {
    FileItem parentFile = file.getParent();
    String lastParentFilePath = parentFile != null ? parentFile.getFolderName() : null;
    boolean z = false;
    if (lastParentFilePath != null) {
      if (!Intrinsics.areEqual(lastPath, lastParentFilePath)) {
        String rootPath = StoragePaths.rootPath;
        // Check the parent folders that lie deeper than three path segments
        boolean found = false;
        for (FileItem folder = file.getParent(); folder != null; folder = folder.getParent()) {
          String[] separators = {File.separator};
          if (kotlin.text.StringsKt.split(folder.getPath(), separators, false, 0).size() <= 3) {
            break;
          }
          if (new File(folder.getPath() + "/.nomedia").exists()) {
            found = true;
            break;
          }
        }
        nomediaInPath = found;
      }
      z = nomediaInPath;
    }
    return z;
  }

  public final void addFolder(FileItem file) {
    // Only files that the audio filter accepts and that are strictly larger than the configured
    // size threshold are recorded.
    if (audioFilter.accept(file)
            && file.getSize() > CustomFolders.getFilterSizeBytes()) {
      if (pathOnlyMode) {
        Map fileMap = this.fileMap;
        String uri = file.getFile().toString();
        // The key is the decoded, lowercased URI, so a later file with the same key replaces the
        // earlier entry.
        fileMap.put(Checks.decodeUrlToLowerCase(uri), file);
        return;
      }
      FileItem parentFile = file.getParent();
      String folderName = parentFile != null ? parentFile.getFolderName() : null;
      // A folder equal to lastPath was just recorded, so it is skipped without searching the list.
      if (folderName == null || Intrinsics.areEqual(lastPath, folderName)) {
        return;
      }
      // Only here does lastPath move in normal mode, and only when a new, non-hidden folder is
      // added.
      if (!foldersWithAudio.contains(folderName) && !userHiddenFolders.contains(folderName.toLowerCase(Locale.ROOT))) {
        foldersWithAudio.add(folderName);
        lastPath = folderName;
      }
    }
  }
}
