/*
 * Reads remote configuration values layered over local defaults, backed by three ConfigCacheClient
 * stores for defaults, fetched and activated data. getInstance() wires one shared reader from the
 * application context. fetch() runs the fetch handler on the executor and then activates the
 * result. The typed getters look in the activated cache first and fall back to defaults. Keys
 * found in neither cache give an empty string, false or zero after a log call.
 */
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

import app.core.ActivateAfterFetch;
import app.core.RemoteConfigValue;
import app.core.ConfigCacheClient;
import app.core.ConfigFetchHandler;
import app.core.ConfigGetParameterHandler;
import app.core.ConfigMetadataClient;
import app.core.CachedFetchContinuation;

public final class ConfigReader {
   public final FirebaseApp firebaseApp;
   public final Executor executor;
   public final ConfigCacheClient defaultsCache;
   public final ConfigCacheClient fetchedCache;
   public final ConfigCacheClient activatedCache;
   public final ConfigFetchHandler configSettings;
   public final ConfigGetParameterHandler storage;
   public final ConfigMetadataClient metadata;

   private static ConfigReader instance;

   /**
    * Builds the singleton lazily under the class lock. Both handlers share the executor and the
    * metadata client; the fetch handler is given the fetched cache, and the get handler is given
    * the activated and defaults caches. The FirebaseApp stays null when no app exists for the
    * context.
    */
   public static synchronized ConfigReader getInstance() {
      if(instance == null) {
         Context context = AppGlobals.getAppContext();
         ExecutorService executor = Executors.newCachedThreadPool();
         ConfigCacheClient defaults = new ConfigCacheClient();
         ConfigCacheClient fetched = new ConfigCacheClient();
         ConfigCacheClient activated = new ConfigCacheClient();
         ConfigMetadataClient metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
         FirebaseApp app = FirebaseApp.getApps(context).isEmpty() ? null : FirebaseApp.getInstance();
         instance = new ConfigReader(app, executor, defaults, fetched, activated, new ConfigFetchHandler(executor, fetched, metadata), new ConfigGetParameterHandler(executor, activated, defaults), metadata);
      }

      return instance;
   }

   public ConfigReader(FirebaseApp firebaseApp, ExecutorService executor, ConfigCacheClient defaultsCache, ConfigCacheClient fetchedCache, ConfigCacheClient activatedCache, ConfigFetchHandler configSettings, ConfigGetParameterHandler storage, ConfigMetadataClient metadata) {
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
    * Converts each JSON object in the array into a HashMap from key to string value, keeping the
    * array order. An empty array gives an empty list, and an element that is not an object makes
    * getJSONObject throw JSONException.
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
      ConfigFetchHandler settings = this.configSettings;
      ConfigMetadataClient metadataClient = settings.metadataClient;
      metadataClient.getClass();
      long interval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
      // A stored minimum fetch interval in seconds overrides the default ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
      interval = metadataClient.preferences.getLong("minimum_fetch_interval_in_seconds", interval);
      // continueWithTask hands the cache read, whether it succeeded or failed, to
      // CachedFetchContinuation on the handler's executor. Each later onSuccessTask stage,
      // activation included, runs only if the stage before it succeeded.
      Task task = settings.fetchedConfigsCache.get();
      CachedFetchContinuation continuation = new CachedFetchContinuation(interval, settings);
      Task fetchTask = task.continueWithTask(settings.executor, continuation).onSuccessTask(new MultiRoleDispatcher(2));
      Executor executor = this.executor;
      ActivateAfterFetch activation = new ActivateAfterFetch(this);
      // Activation through ActivateAfterFetch runs on the executor after the fetch task.
      return fetchTask.onSuccessTask(executor, activation);
   }

   /**
    * Takes the union of keys from the activated and default caches, so each key appears once. Each
    * value carries a source code: 2 for activated, 1 for defaults, and 0 with an empty string when
    * neither cache has it.
    */
   public final HashMap getAllValues() {
      ConfigGetParameterHandler handler = this.storage;
      handler.getClass();
      HashSet keys = new HashSet();
      ConfigCacheClient activated = handler.activatedConfigsCache;
      keys.addAll(ConfigGetParameterHandler.getKeysFromCache(activated));
      ConfigCacheClient defaults = handler.defaultConfigsCache;
      keys.addAll(ConfigGetParameterHandler.getKeysFromCache(defaults));
      HashMap values = new HashMap();
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         String value = ConfigGetParameterHandler.getStringFromCache(activated, key);
         RemoteConfigValue configValue;
         if(value != null) {
            // handler.callListeners is called only for values served from activated config, here and in every
            // getter.
            handler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activated), key);
            configValue = new RemoteConfigValue(value, 2);
         } else {
            value = ConfigGetParameterHandler.getStringFromCache(defaults, key);
            if(value != null) {
               configValue = new RemoteConfigValue(value, 1);
            } else {
               ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "FirebaseRemoteConfigValue");
               configValue = new RemoteConfigValue("", 0);
            }
         }

         values.put(key, configValue);
      }

      return values;
   }

   public final boolean getBoolean(String key) {
      ConfigGetParameterHandler handler = this.storage;
      ConfigCacheClient activated = handler.activatedConfigsCache;
      String value = ConfigGetParameterHandler.getStringFromCache(activated, key);
      Pattern falsePattern = ConfigGetParameterHandler.FALSE_REGEX;
      Pattern truePattern = ConfigGetParameterHandler.TRUE_REGEX;
      if(value != null) {
         if(truePattern.matcher(value).matches()) {
            handler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activated), key);
            return true;
         }

         if(falsePattern.matcher(value).matches()) {
            handler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activated), key);
            return false;
         }
      }

      // An activated value that matches neither pattern also falls through to here. For example,
      // activated "maybe" with default "true" returns true, and no listener is called.
      String defaultValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, key);
      if(defaultValue != null) {
         if(truePattern.matcher(defaultValue).matches()) {
            return true;
         }

         if(falsePattern.matcher(defaultValue).matches()) {
            return false;
         }
      }

      // A value that is missing or unparseable in both caches yields false.
      ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Boolean");
      return false;
   }

   public final long getLong(String key) {
      ConfigGetParameterHandler handler = this.storage;
      ConfigCacheClient activated = handler.activatedConfigsCache;
      ConfigMap container = ConfigGetParameterHandler.getConfigsFromCache(activated);
      Long missing = null;
      Long value;
      if(container != null) {
         // getLong throws JSONException for a missing or non-numeric key. That case is treated as
         // absent, so the lookup moves on to defaults and returns 0 if both caches fail.
         try {
            value = container.values.getLong(key);
         } catch (JSONException e) {
            value = missing;
         }
      } else {
         value = null;
      }

      if(value != null) {
         handler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activated), key);
      } else {
         ConfigCacheClient defaults = handler.defaultConfigsCache;
         ConfigMap defaultContainer = ConfigGetParameterHandler.getConfigsFromCache(defaults);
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
            ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Long");
            return 0L;
         }
      }

      return value.longValue();
   }

   /**
    * Returns the activated value, else the default, else an empty string.
    */
   public final String getString(String key) {
      ConfigGetParameterHandler handler = this.storage;
      ConfigCacheClient activated = handler.activatedConfigsCache;
      String value = ConfigGetParameterHandler.getStringFromCache(activated, key);
      if(value != null) {
         handler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activated), key);
      } else {
         value = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, key);
         if(value == null) {
            ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String");
            value = "";
         }
      }

      return value;
   }
}
