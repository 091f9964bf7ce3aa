/*
 * Gates formatted log calls behind a single enabled flag, which starts false. While it stays
 * false, every method returns without formatting anything. One instance is shared through
 * getInstance, and each instance holds the process-wide AppHelper.
 */
package app.core;

import java.util.Locale;

public final class Logger3 {
   public static volatile Logger3 instance;
   public boolean enabled;
   public final AppHelper logger;

   public Logger3() {
      this.enabled = false;
      AppHelper helper;
      // Locking on the AppHelper class means concurrent constructors create at most one shared
      // helper.
      synchronized(AppHelper.class) {
         if(AppHelper.instance == null) {
            AppHelper.instance = new AppHelper(0);
         }
         helper = AppHelper.instance;
      }
      this.logger = helper;
   }

   public static Logger3 getInstance() {
      // Double-checked locking: the volatile field makes a fully built instance visible to threads
      // that skip the lock.
      if(instance == null) {
         synchronized(Logger3.class) {
            if(instance == null) {
               Logger3 created = new Logger3();
               instance = created;
            }
         }
      }

      return instance;
   }

   public final void logTrace() {
      if(this.enabled) {
         this.logger.getClass();
      }

   }

   public final void logDebug(String format, Object... args) {
      if(this.enabled) {
         // A fixed English locale keeps digits and separators the same whatever the device
         // language is.
         Locale locale = Locale.ENGLISH;
         String.format(locale, format, args);
         this.logger.getClass();
      }

   }

   public final void logInfo(String format, Object... args) {
      if(this.enabled) {
         Locale locale = Locale.ENGLISH;
         String.format(locale, format, args);
         this.logger.getClass();
      }

   }

   public final void logFlush() {
      if(this.enabled) {
         this.logger.getClass();
      }

   }

   public final void logWarning(String format, Object... args) {
      if(this.enabled) {
         Locale locale = Locale.ENGLISH;
         String.format(locale, format, args);
         this.logger.getClass();
      }

   }

   public final void logClear() {
      if(this.enabled) {
         this.logger.getClass();
      }

   }

   public final void logError(String format, Object... args) {
      if(this.enabled) {
         Locale locale = Locale.ENGLISH;
         String.format(locale, format, args);
         this.logger.getClass();
      }

   }
}
