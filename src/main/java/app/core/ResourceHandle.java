/*
 * Holds a fixed tag and parent provider, a replaceable crash report store, and one logger shared
 * by all instances.
 */
package app.core;

public final class ResourceHandle {
   public static final Logger3 LOG = Logger3.getInstance();
   public CrashReportFileStore callback;
   public final String tag;
   public final ObjectProvider parent;

   public ResourceHandle(ObjectProvider parent, String tag) {
      this.tag = tag;
      this.parent = parent;
   }
}
