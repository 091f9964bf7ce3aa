/*
 * Routes one-argument callbacks to one of several behaviours chosen by kind at construction, with
 * target holding the object that behaviour acts on. The target must have the type its kind
 * expects, or the cast throws ClassCastException. invoke dispatches on kind: clicks go through
 * onActionClick, and other kinds adjust padding, handle a received dynamic link, forward a sensor
 * flag, schedule or cancel recycler reporting, apply a fetched active config, add a sort property
 * to an event, report a lock result, or mark an I/O error. Every branch returns Unit, and any
 * throwable leaves through rethrow unchanged.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.SensorsInfo;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.v4.gui.base.BaseMusicActivity;
import com.tordevio.v4.gui.fragment.bottomsheet.SortBottomSheetFragment;
import com.tordevio.v4.manager.active.config.model.ActiveConfig;
import com.tordevio.v4.manager.active.config.model.BasicConfig;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ClickActionHandler extends Lambda<Object> implements OneArgFunction {
   // Selects which action this handler performs
   public final int kind;
   /**
    * Object acted on by the chosen behaviour, for example a View for kind 1, an Activity for kind
    * 2, a Function1 for kind 3 and an ActiveConfigManager for kind 7.
    */
   public final Object target;

   public ClickActionHandler(int kind, Object target) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   /**
    * From invoke this is reached for kinds 0, 5 and 6: kind 0 forwards to a click listener, kind 5
    * opens the video scan folders, and kind 6 falls into the default find-more branch.
    */
   public final void onActionClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((View.OnClickListener)target).onClick(view);
         break;
      case 5:
         NavigationUtils.openScanFolders(((EmptyTipsHolder)target).getView().getContext(), "videos");
         break;
      default:
         // Missing or only partial media permission shows a partial-permission dialog instead of
         // opening the scan folders; the click event below is reported in both cases.
         if(!Checks.hasMediaPermission() || Checks.hasPartialMediaPermission()) {
            Context context = ((FindMoreHolder)target).getContext();
            BaseMusicActivity activity;
            if(context instanceof BaseMusicActivity) {
               activity = (BaseMusicActivity)context;
            } else {
               activity = null;
            }

            BaseMusicActivity host = activity;
            // Falls back to the current foreground activity when the holder's context is not a
            // BaseMusicActivity; if that is not one either, the method returns before showing a
            // dialog or reporting the click.
            if(activity == null) {
               Activity current = ActivityHelper.getCurrentActivity();
               if(current instanceof BaseMusicActivity) {
                  activity = (BaseMusicActivity)current;
               } else {
                  activity = null;
               }

               host = activity;
               if(activity == null) {
                  return;
               }
            }

            AppVersions.showDialogFragmentSafely(host, AppUtils.createDefaultPartialPermissionDialog$default("find_more_videos", 1, 4), "PartialPermissionDialog");
         } else {
            NavigationUtils.openScanFolders(((FindMoreHolder)target).getContext(), "videos");
         }

         // The event is a Click for find_more_videos, with extra fields added by
         // FindMoreReportExtras before it is reported.
         AnalyticsEvent event = new AnalyticsEvent();
         event.category = "Click";
         event.setAction("find_more_videos");
         FindMoreReportExtras.INSTANCE.invoke(event);
         event.report();
         SystemUtils.log();
      }

   }

   @Override
   public final Object invoke(Object arg) {
      // Intent.parseUri throws a checked exception, which is rethrown unchecked below
      try {
         Unit unit = Unit.INSTANCE;
         String activityNames = null;
         switch(this.kind) {
         case 0:
            this.onActionClick((View)arg);
            return unit;
         case 1:
            // Kind 1 sets the target view's bottom padding to the given value and sets left, top
            // and right padding to 0.
            int padding = ((Number)arg).intValue();
            ((View)this.target).setPadding(0, 0, 0, padding);
            return unit;
         case 2:
            // Kind 2 handles pending dynamic-link data; null data or a link without a URI does
            // nothing.
            com.google.firebase.dynamiclinks.PendingDynamicLinkData linkData = (com.google.firebase.dynamiclinks.PendingDynamicLinkData)arg;
            Objects.toString(linkData);
            SystemUtils.log();
            if(linkData != null) {
               Uri uri = linkData.getLink();
               if(uri != null) {
                  Activity activity = (Activity)this.target;
                  String intentUri = uri.getQueryParameter("intent");
                  // When the link has no intent parameter, or the parsed intent fails to start,
                  // the whole link is opened as a URL. A blank parameter leads to neither step.
                  if(intentUri == null || !StringUtils.isBlank(intentUri)
                        && !ActivityStarter.startActivity(activity, parseLinkIntent(intentUri))) {
                     ActivityStarter.openUrl(activity, uri.toString());
                  }

                  // With UTM tracking on, the link's raw query string is stored as a referrer with
                  // source FIREBASE; a link with no query stores nothing.
                  if(CoreUtils.utmEnabled) {
                     uri.toString();
                     SystemUtils.log();
                     String query = uri.getQuery();
                     if(query != null) {
                        LarkPlayerApplication application = LarkPlayerApplication.instance;
                        CampaignTracker.getInstance(application).storeReferrer(query, ReferrerSource.FIREBASE);
                     }
                  }
               }
            }
            return unit;
         case 3:
            // Kind 3 passes the info's isNDAU flag to the target function.
            SensorsInfo info = (SensorsInfo)arg;
            ((Function1)this.target).invoke(info.isNDAU());
            return unit;
         case 4:
            // Kind 4 maps the lifecycle event through SWITCH_MAP, and a null event maps to -1 so
            // neither branch runs. A mapped 1 schedules a report on the target recycler view, and
            // a mapped 2 removes its pending report runnable.
            FragmentLifecycleEvent playbackEvent = (FragmentLifecycleEvent)arg;
            int mapped;
            if(playbackEvent == null) {
               mapped = -1;
            } else {
               mapped = PlaybackEventMapping.SWITCH_MAP[playbackEvent.ordinal()];
            }

            Object view = this.target;
            if(mapped != 1) {
               if(mapped == 2) {
                  ReporterRecyclerView recyclerView = (ReporterRecyclerView)view;
                  recyclerView.removeCallbacks(recyclerView.reportRunnable);
               }
            } else {
               ((ReporterRecyclerView)view).scheduleReport();
            }
            return unit;
         case 5:
            this.onActionClick((View)arg);
            return unit;
         case 6:
            this.onActionClick((View)arg);
            return unit;
         case 7:
            // Kind 7 applies a fetched config to the target manager. Empty json gives no config,
            // and nothing changes unless the parsed config has code 0 and differs from the
            // manager's current one.
            ConfigResult result = (ConfigResult)arg;
            ActiveConfigManager manager = (ActiveConfigManager)this.target;
            String json = result.json;
            ActiveConfig config;
            if(TextUtils.isEmpty(json)) {
               config = null;
            } else {
               config = GsonHolder.gson.fromJson(json, ActiveConfig.class);
            }

            if(config != null && config.getCode() == 0 && !CoreUtils.areEqual(manager.config, config)) {
               // JSON that came from the cache is not saved again; only a fresh result is written
               // to the store.
               if(!result.fromCache) {
                  manager.store.save(json);
               }

               manager.config = config;
               // Collects the activity names of enabled entries that have a name. For entries A
               // enabled, B disabled and C enabled with no name, only A's name is kept. Null data
               // leaves the active names null.
               Iterable data = config.getData();
               if(data != null) {
                  ArrayList names = new ArrayList<>();
                  for(BasicConfig item : (Iterable<BasicConfig>)data) {
                     String activityName;
                     if(item.isEnable()) {
                        activityName = item.getActivityName();
                     } else {
                        activityName = null;
                     }

                     if(activityName != null) {
                        names.add(activityName);
                     }
                  }

                  activityNames = CollectionHelpers.joinToStringWithDefaults(names, null, null, null, null, 63);
               }

               ActiveConfigTracker.setActiveNames(activityNames);
               // Listeners are notified only after the tracker has the names and the manager holds
               // the new config.
               manager.notifyConfig(manager.config);
            }
            return unit;
         case 14:
            // Kind 14 looks up the sort order saved for the fragment's source and sets its name on
            // the event with the key sort_type.
            int sortOrder = SortBottomSheetFragment.getSavedSortOrder(((SortBottomSheetFragment)this.target).getSource());
            ((AnalyticsEvent)arg).setProperty(AppVersions.getSortOrderName(sortOrder), "sort_type");
            return unit;
         // Kind 15 gets the lock result code: 2000 is a locked video, any other code a failure.
         case 15:
            int code = ((Number)arg).intValue();
            VideoMoreMenu menu = (VideoMoreMenu)this.target;
            // Any open lock dialog is dismissed before the outcome toast appears.
            if(menu.lockDialog != null) {
               menu.lockDialog.dismissDialog();
            }
            if(code == 2000) {
               // The plural is given quantity 1 and format argument 1, for one locked video.
               ToastUtils.showShortToast(menu.activity.getResources().getQuantityString(R.plurals.video_locked_tip, 1, 1));
            } else {
               ToastUtils.showShortToast(R.string.failed_to_lock);
            }
            return unit;
         // Every kind without its own case, such as 8 to 13, only sets hasIoError on the target.
         default:
            ((IoErrorHolder)this.target).hasIoError = true;
            return unit;
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Parses with flag 1 (URI_INTENT_SCHEME), then adds CATEGORY_BROWSABLE, drops any explicit
    * component and selector, and clears all four URI-grant flags. The resulting intent is resolved
    * only by implicit matching and carries no URI permission grants.
    */
   private static Intent parseLinkIntent(String uri) throws URISyntaxException {
      Intent intent = Intent.parseUri(uri, 1);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setComponent(null);
      intent.setSelector(null);
      intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
      return intent;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
