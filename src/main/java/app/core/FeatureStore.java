/*
 * Reads and writes feature-related strings in a general SharedPreferences file that is opened
 * lazily. Writes use apply, which updates memory at once and saves to disk in the background.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

public abstract class FeatureStore {
   public static final SynchronizedLazy preferences = LazyFactory2.lazy(PreferenceProvider.GENERAL_PREFS);
   
   /**
    * Returns null, not an empty list, when the stored string is missing or empty. Otherwise it
    * splits the string on commas with StringUtils.split.
    */
   public static List getNewFeatures() {
      String newFeatures = ((SharedPreferences)preferences.getValue()).getString("new_features", "");
      List tokens = null;
      boolean areEmpty = TextUtils.isEmpty(newFeatures);
      if(!areEmpty) {
         tokens = StringUtils.split(newFeatures, new String[]{","});
      }
      return tokens;
   }
   
   public static void setLastVersionCode(String newValue) {
      SharedPreferences prefs = (SharedPreferences)preferences.getValue();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("last_version_code", newValue);
      editor.apply();
   }
   
   public static void setNewFeatures(String newFeatures) {
      SharedPreferences prefs = (SharedPreferences)preferences.getValue();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("new_features", newFeatures);
      editor.apply();
   }
}
