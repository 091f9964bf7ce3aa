/*
 * Turns a remotely configured list of new features into saved messages, and fetches the change log
 * after a version change. The static initializer pulls the JSON API service and the message
 * repository from the application's DaggerService component, failing class initialization if
 * either is null. loadAndShowFeatures parses new_feature_list_config, keeps features that
 * isConditionMet accepts and whose ids FeatureStore has not stored, turns them into messages
 * through saveAndReportFeatures and records their ids. checkChangeLogs compares the stored
 * last_version_code with the current version name and, when they differ, stores the new one and
 * requests the change log.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.tordevio.larkplayer.module.message.data.Conditions;
import com.tordevio.larkplayer.module.message.data.NewFeature;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class NewFeatureManager {
   public static final JsonApiService jsonApiService;
   public static final MessageViewHolder messageRepository;
   public static final ArrayList pendingFeatures;
   public static final SynchronizedLazy featureLazy;

   static {
      AppComponent2 component = (AppComponent2)(ServiceContext)LarkPlayerApplication.instance.getSystemService("DaggerService");
      JsonApiService service = (JsonApiService)component.jsonApiServiceProvider.get();
      if (service == null) {
         NullChecks.throwParameterIsNull("<set-?>");
         throw null;
      } else {
         jsonApiService = service;
         MessageViewHolder repository = (MessageViewHolder)component.messageRepositoryProvider.get();
         if (repository == null) {
            NullChecks.throwParameterIsNull("<set-?>");
            throw null;
         } else {
            messageRepository = repository;
            pendingFeatures = new ArrayList();
            featureLazy = LazyFactory2.createLazy(FeatureListInitializer.INSTANCE);
         }
      }
   }

   /**
    * Every condition must hold, and null conditions pass. A missing minVersion defaults to 0 and a
    * missing minSDK to 18; firstDay and dau are checked only when set to TRUE.
    */
   public static boolean isConditionMet(Conditions conditions, LarkPlayerApplication application) {
      if (conditions == null) {
         return true;
      } else {
         int versionCode = AppVersionUtils.getVersionCode(application);
         Integer minVersion = conditions.getMinVersion();
         boolean versionMet = versionCode >= (minVersion != null ? minVersion.intValue() : 0);

         int sdkInt = Build.VERSION.SDK_INT;
         Integer minSdk = conditions.getMinSDK();
         boolean sdkMet = sdkInt >= (minSdk != null ? minSdk.intValue() : 18);

         Boolean firstDay = conditions.getFirstDay();
         boolean firstDayMet = true;
         if (NullChecks.areEqual(firstDay, Boolean.TRUE)) {
            firstDayMet = FirstRunPrefs.isFirstDay();
         }

         boolean dauMet = true;
         // The dau check applies only while key_dau_update is false; it then passes only if a last
         // version is stored and differs from the current version name after both are escaped, so
         // stored 1.2 with current 1.3 passes, while an empty or equal value fails.
         if (NullChecks.areEqual(conditions.getDau(), Boolean.TRUE) && !FirstRunPrefs.getPreferences().getBoolean("key_dau_update", false)) {
            String lastVersion = ((SharedPreferences)FeatureStore.preferences.getValue()).getString("last_version_code", "");
            String currentVersion = AppVersionUtils.getVersionName(LarkPlayerApplication.instance);
            if (!TextUtils.isEmpty(lastVersion)) {
               String escapedLastVersion;
               if (lastVersion != null) {
                  escapedLastVersion = HtmlEscaper.escape(lastVersion);
               } else {
                  escapedLastVersion = null;
               }

               NullChecks.checkNotNull(currentVersion);
               if (!NullChecks.areEqual(escapedLastVersion, HtmlEscaper.escape(currentVersion))) {
                  dauMet = true;
               } else {
                  dauMet = false;
               }
            } else {
               dauMet = false;
            }
         }

         return versionMet && sdkMet && firstDayMet && dauMet;
      }
   }

   public static void loadAndShowFeatures(LarkPlayerApplication application) {
      String config = AppPrefs.getConfigString("new_feature_list_config", "");
      SystemUtils.isDebugLoggerEnabled();
      if (!TextUtils.isEmpty(config)) {
         // The config is a JSON array of NewFeature parsed with HTML escaping off; an empty
         // config, a null result or an empty list changes nothing.
         List features = (List)(new GsonBuilder()).disableHtmlEscaping().create().fromJson(config, (new NewFeatureListType()).getType());
         if (features != null) {
            features.size();
         }

         SystemUtils.isDebugLoggerEnabled();
         if (features == null || features.isEmpty()) {
            SystemUtils.isDebugLoggerEnabled();
         } else {
            List shownFeatureIds = FeatureStore.getNewFeatures();
            ArrayList messages = new ArrayList();
            if (shownFeatureIds != null) {
               shownFeatureIds.size();
            }

            SystemUtils.isDebugLoggerEnabled();
            // With ids already stored, only unseen features are saved and their ids appended;
            // otherwise every matching feature is saved and its ids stored.
            if (shownFeatureIds != null && !shownFeatureIds.isEmpty()) {
               ArrayList newFeatures = new ArrayList();
               Iterator iterator = features.iterator();

               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  NewFeature feature = (NewFeature)item;
                  // Ids are compared as strings, the same form in which they are joined and
                  // stored.
                  if (!shownFeatureIds.contains(String.valueOf(feature.getFeatureId()))
                     && isConditionMet(feature.getConditions(), application)) {
                     newFeatures.add(item);
                  }
               }

               newFeatures.toString();
               SystemUtils.isDebugLoggerEnabled();
               saveAndReportFeatures(newFeatures, messages, application);
               // saveAndReportFeatures fills messages with one entry per new feature before
               // returning, so it is non-empty exactly when some feature was new. Old ids stay
               // first: stored 1,2 with new feature 3 becomes 1,2,3.
               if (!messages.isEmpty()) {
                  ArrayList allFeatureIds = new ArrayList();
                  allFeatureIds.addAll(shownFeatureIds);
                  ArrayList newFeatureIds = new ArrayList(CollectionUtil.sizeOf(newFeatures));
                  Iterator featureIterator = newFeatures.iterator();

                  while (featureIterator.hasNext()) {
                     newFeatureIds.add(String.valueOf(((NewFeature)featureIterator.next()).getFeatureId()));
                  }

                  allFeatureIds.addAll(newFeatureIds);
                  String joinedIds = CollectionHelpers.joinToStringWithDefaults(allFeatureIds, ",", null, null, null, 62);
                  SystemUtils.isDebugLoggerEnabled();
                  FeatureStore.setNewFeatures(joinedIds);
               }
            } else {
               ArrayList matchingFeatures = new ArrayList();
               Iterator iterator = features.iterator();

               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  if (isConditionMet(((NewFeature)item).getConditions(), application)) {
                     matchingFeatures.add(item);
                  }
               }

               if (!matchingFeatures.isEmpty()) {
                  // On this path the ids are joined through FeatureDescriber and stored before the
                  // messages are saved.
                  String joinedIds = CollectionHelpers.joinToStringWithDefaults(matchingFeatures, ",", null, null, FeatureDescriber.INSTANCE, 30);
                  SystemUtils.isDebugLoggerEnabled();
                  FeatureStore.setNewFeatures(joinedIds);
                  saveAndReportFeatures(matchingFeatures, messages, application);
               }
            }
         }
      }
   }

   public static JsonApiService getJsonApiService() {
      JsonApiService service = jsonApiService;
      if (service == null) {
         NullChecks.throwUninitialized("jsonApiService");
         throw null;
      } else {
         return service;
      }
   }

   public static void saveAndReportFeatures(ArrayList features, ArrayList messages, LarkPlayerApplication application) {
      // All messages built in one call share a single timestamp.
      long currentTimeMillis = System.currentTimeMillis();
      Iterator iterator = features.iterator();

      while (iterator.hasNext()) {
         NewFeature feature = (NewFeature)iterator.next();
         SynchronizedLazy handler = LazyHandlerHolder.instance;
         // Adds one message per feature to the caller's list, which loadAndShowFeatures inspects
         // after this returns.
         messages.add(Analytics3.createFeatureMessage(application, currentTimeMillis, feature));
      }

      MessageViewHolder repository = messageRepository;
      if (repository == null) {
         NullChecks.throwUninitialized("lpMessageRepository");
         throw null;
      }

      // The filled list goes to SaveMessagesJob, whose run receives the continuation passed in by
      // BaseViewModel2.launch; a null repository throws before that.
      SaveMessagesJob job = new SaveMessagesJob(repository, messages);
      BaseViewModel2.launch((scope, continuation) -> job.run((Continuation) continuation));
   }

   public static void checkChangeLogs(LarkPlayerApplication application) {
      String lastVersion = ((SharedPreferences)FeatureStore.preferences.getValue()).getString("last_version_code", "");
      String currentVersion = AppVersionUtils.getVersionName(LarkPlayerApplication.instance);
      String escapedLastVersion;
      if (lastVersion != null) {
         escapedLastVersion = HtmlEscaper.escape(lastVersion);
      } else {
         escapedLastVersion = null;
      }

      NullChecks.checkNotNull(currentVersion);
      // Equal versions mean nothing to do. Otherwise a non-empty stored version marks an upgrade
      // through FirstRunPrefs.markVersionUpdated, while an empty one skips that flag; either way
      // the current version is stored before the change log is requested.
      if (NullChecks.areEqual(escapedLastVersion, HtmlEscaper.escape(currentVersion))) {
         SystemUtils.isDebugLoggerEnabled();
      } else {
         if (!TextUtils.isEmpty(lastVersion)) {
            FirstRunPrefs.markVersionUpdated();
         }

         FeatureStore.setLastVersionCode(currentVersion);
         // Requests change log entries with arguments 0 and 20; results go to the ConsumerAdapter
         // and errors to ErrorConsumer2.
         getJsonApiService().fetchChangeLog("0", "20").subscribe(new ConsumerAdapter(2, new DispatchLambda3(20, application)), new ErrorConsumer2(1));
      }
   }
}
