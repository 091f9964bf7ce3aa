package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import app.core.hg1;
import app.core.kg1;
import app.core.pd0;
import app.core.td0;
import app.core.ud0;
import app.core.vd0;
import app.core.yo0;

/**
 * Values come from activated config first, then from defaults, then from a typed fallback: false,
 * 0 or "".
 */
public final class ConfigReader {
   public final FirebaseApp firebaseApp;
   public final Executor executor;
   public final pd0 defaultsCache;
   public final pd0 fetchedCache;
   public final pd0 activatedCache;
   public final td0 configSettings;
   public final ud0 storage;
   public final vd0 metadata;

   private static ConfigReader instance;

   public static synchronized ConfigReader getInstance() {
      if(instance == null) {
         Context context = AppGlobals.getAppContext();
         ExecutorService executor = Executors.newCachedThreadPool();
         pd0 defaults = new pd0();
         pd0 fetched = new pd0();
         pd0 activated = new pd0();
         vd0 metadata = new vd0(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
         FirebaseApp app = FirebaseApp.getApps(context).isEmpty() ? null : FirebaseApp.getInstance();
         instance = new ConfigReader(app, executor, defaults, fetched, activated, new td0(executor, fetched, metadata), new ud0(executor, activated, defaults), metadata);
      }

      return instance;
   }

   public ConfigReader(FirebaseApp firebaseApp, ExecutorService executor, pd0 defaultsCache, pd0 fetchedCache, pd0 activatedCache, td0 configSettings, ud0 storage, vd0 metadata) {
      this.firebaseApp = firebaseApp;
      this.executor = executor;
      this.defaultsCache = defaultsCache;
      this.fetchedCache = fetchedCache;
      this.activatedCache = activatedCache;
      this.configSettings = configSettings;
      this.storage = storage;
      this.metadata = metadata;
   }

   /**
    * Each object becomes a map of its keys to string values. An empty array gives an empty list.
    */
   public static ArrayList jsonArrayToMaps(JSONArray array) throws JSONException {
      ArrayList result = new ArrayList();
      int index = 0;

      while(true) {
         HashMap map;
         if(index >= array.length()) {
            return result;
         }

         map = new HashMap();
         JSONObject object = array.getJSONObject(index);
         Iterator keys = object.keys();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            map.put(key, object.getString(key));
         }

         result.add(map);
         ++index;
      }
   }

   public final Task fetch() {
      td0 settings = this.configSettings;
      vd0 metadataClient = settings.g;
      metadataClient.getClass();
      long interval = td0.i;
      // A stored minimum fetch interval in seconds overrides the default td0.i.
      interval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", interval);
      Task task = settings.e.b();
      yo0 continuation = new yo0(interval, settings);
      Task fetchTask = task.continueWithTask(settings.c, continuation).onSuccessTask(new MultiRoleDispatcher(2));
      Executor executor = this.executor;
      hg1 activation = new hg1(this);
      // Activation through hg1 runs on the executor after the fetch task.
      return fetchTask.onSuccessTask(executor, activation);
   }

   /**
    * Covers the union of activated and default keys. Source tag 2 means activated, 1 means default
    * and 0 means missing with "".
    */
   public final HashMap getAllValues() {
      ud0 handler = this.storage;
      handler.getClass();
      HashSet keys = new HashSet();
      pd0 activated = handler.c;
      keys.addAll(ud0.d(activated));
      pd0 defaults = handler.d;
      keys.addAll(ud0.d(defaults));
      HashMap values = new HashMap();
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         String value = ud0.e(activated, key);
         kg1 configValue;
         if(value != null) {
            // handler.b is called only for values served from activated config, here and in every
            // getter.
            handler.b(ud0.c(activated), key);
            configValue = new kg1(value, 2);
         } else {
            value = ud0.e(defaults, key);
            if(value != null) {
               configValue = new kg1(value, 1);
            } else {
               ud0.f(key, "FirebaseRemoteConfigValue");
               configValue = new kg1("", 0);
            }
         }

         values.put(key, configValue);
      }

      return values;
   }

   public final boolean getBoolean(String key) {
      ud0 handler = this.storage;
      pd0 activated = handler.c;
      String value = ud0.e(activated, key);
      // A value matching neither pattern falls through to the defaults, then to false.
      Pattern falsePattern = ud0.f;
      Pattern truePattern = ud0.e;
      if(value != null) {
         if(truePattern.matcher(value).matches()) {
            handler.b(ud0.c(activated), key);
            return true;
         }

         if(falsePattern.matcher(value).matches()) {
            handler.b(ud0.c(activated), key);
            return false;
         }
      }

      String defaultValue = ud0.e(handler.d, key);
      if(defaultValue != null) {
         if(truePattern.matcher(defaultValue).matches()) {
            return true;
         }

         if(falsePattern.matcher(defaultValue).matches()) {
            return false;
         }
      }

      ud0.f(key, "Boolean");
      return false;
   }

   public final long getLong(String key) {
      ud0 handler = this.storage;
      pd0 activated = handler.c;
      ConfigMap container = ud0.c(activated);
      Long missing = null;
      Long value;
      if(container != null) {
         try {
            // JSONObject.getLong throws when the key is missing or not numeric. The catch turns
            // that into a fallback to defaults.
            value = container.values.getLong(key);
         } catch (JSONException e) {
            value = missing;
         }
      } else {
         value = null;
      }

      if(value != null) {
         handler.b(ud0.c(activated), key);
      } else {
         pd0 defaults = handler.d;
         ConfigMap defaultContainer = ud0.c(defaults);
         if(defaultContainer != null) {
            try {
               value = defaultContainer.values.getLong(key);
            } catch (JSONException e) {
               value = missing;
            }
         } else {
            value = null;
         }

         if(value == null) {
            ud0.f(key, "Long");
            return 0L;
         }
      }

      return value.longValue();
   }

   /**
    * Returns "" when the key is absent from both activated config and defaults.
    */
   public final String getString(String key) {
      ud0 handler = this.storage;
      pd0 activated = handler.c;
      String value = ud0.e(activated, key);
      if(value != null) {
         handler.b(ud0.c(activated), key);
      } else {
         value = ud0.e(handler.d, key);
         if(value == null) {
            ud0.f(key, "String");
            value = "";
         }
      }

      return value;
   }
}
