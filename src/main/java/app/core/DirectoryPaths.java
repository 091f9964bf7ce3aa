/*
 * Mutable holder for six directory File references, each set through its own setter and read
 * through the public fields; every field stays null until set, and the setters do no checks.
 */
package app.core;

import java.io.File;

public final class DirectoryPaths {
   public File dataDir;
   public File externalDir;
   public File tempDir;
   public File cacheDir;
   public File downloadDir;
   public File filesDir;

   public final void setDataDir(File dir) {
      this.dataDir = dir;
   }

   public final void setExternalDir(File dir) {
      this.externalDir = dir;
   }

   public final void setTempDir(File dir) {
      this.tempDir = dir;
   }

   public final void setCacheDir(File dir) {
      this.cacheDir = dir;
   }

   public final void setDownloadDir(File dir) {
      this.downloadDir = dir;
   }

   public final void setFilesDir(File dir) {
      this.filesDir = dir;
   }
}
