/*
 * Singleton no-argument function that builds the app's preferences object. It takes the
 * preferences component from a system service of the application context. It passes that
 * component, the application, a new StringBuilder and the "_preferences" suffix to
 * HashUtils.getDefaultPrefs, and returns the result.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements NoArgFunction {
   public static final PreferencesProvider INSTANCE = new PreferencesProvider(0);

   public PreferencesProvider(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      LarkPlayerApplication application = LarkPlayerApplication.instance;
      // Expects the static application instance to be set already.
      NullChecks.checkExpressionNotNull(application, "getAppContext(...)");
      Context context = application.getApplicationContext();
      // The cast requires the "DaggerService" system service to be an AppComponent2. Otherwise it
      // throws ClassCastException.
      Object service = context.getSystemService("DaggerService");
      AppComponent3 component = ((AppComponent2) service).getPreferencesComponent();
      StringBuilder builder = new StringBuilder();
      return HashUtils.getDefaultPrefs(application, builder, "_preferences", component);

   }
}
