/*
 * Lists the two consent categories, each with its lowercase key; ALL holds both in declaration
 * order.
 */
package app.core;

public enum ConsentType {
   AD_STORAGE("ad_storage"),
   ANALYTICS_STORAGE("analytics_storage");

   public static final ConsentType[] ALL = new ConsentType[]{AD_STORAGE, ANALYTICS_STORAGE};
   public final String key;

   private ConsentType(String key) {
      this.key = key;
   }
}
