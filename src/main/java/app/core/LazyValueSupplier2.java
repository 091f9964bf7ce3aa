/*
 * Kotlin Function0 whose behaviour is chosen by an integer type and exposed as three shared
 * instances. Type 0 yields the app's first-run time, read from the application preferences and
 * cached in a static field of LarkPlayerApplication. Type 1 yields CoroutineCompletion.fromContext
 * of the global context. Any other type yields the long feature flag gp_review_video_played_time.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier2 extends Lambda implements Function0 {
   public static final LazyValueSupplier2 CONTEXT;
   public static final LazyValueSupplier2 FIRST_RUN_TIME;
   public static final LazyValueSupplier2 REVIEW_PLAYED_TIME;
   /**
    * Selects the branch in getValue and invoke: 0 for first-run time, 1 for the context, any other
    * value for the feature flag.
    */
   public final int type;

   static {
      FIRST_RUN_TIME = new LazyValueSupplier2(0);
      CONTEXT = new LazyValueSupplier2(1);
      REVIEW_PLAYED_TIME = new LazyValueSupplier2(2);
   }

   public LazyValueSupplier2(int type) {
      super(0);
      this.type = type;
   }

   public final Long getValue() {
      switch(this.type) {
      case 0: {
         Long value;
         // With no application context, the first-run time is reported as 0 and preferences are
         // never opened.
         if (AppGlobals.appContext != null) {
            // The first run time is read from preferences once and cached
            if (LarkPlayerApplication.firstRunTime == 0L) {
               LarkPlayerApplication application = LarkPlayerApplication.instance;
               if (application == null) {
                  Intrinsics.throwParameterIsNullNPE("context");
                  throw null;
               }

               AppComponent3 provider = ((AppComponent)application.getApplicationContext().getSystemService("DaggerService"))
                     .preferenceProvider();
               // Preferences are reached through the DaggerService component's preference
               // provider. A missing key yields 0, which leaves the cache empty, so the read
               // repeats on the next call.
               LarkPlayerApplication.firstRunTime = HashUtils.openPreferences(application, new StringBuilder(), "_preferences", provider).preferences
                     .getLong("key_first_run_time", 0L);
            }

            value = LarkPlayerApplication.firstRunTime;
         } else {
            value = 0L;
         }

         return value;
      }
      // Type 1 also lands here when getValue is called directly, because only type 0 has its own
      // case.
      default:
         return FeatureFlags2.INSTANCE.getLong("gp_review_video_played_time");
      }
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return this.getValue();
      case 1:
         return CoroutineCompletion.fromContext(AppGlobals.appContext);
      default:
         return this.getValue();
      }
   }
}
