/*
 * One-argument Kotlin lambda that forwards player gesture callbacks to a PlayerControlPresenter,
 * with the action chosen by mode. Modes 0 to 5 take a number and go through applyValue, which
 * shows the brightness or volume bar, updates the presenter state, launches a volume change, or
 * sets and stores the window brightness. Any other mode takes a Boolean and fast-forwards or
 * rewinds, but only while the top and bottom bars have no children.
 */
package app.core;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class SettingsUpdater extends Lambda<Object> implements OneArgFunction {
   /**
    * 0 shows the brightness bar, 1 the volume bar, 2 and 3 set state 1, 4 changes volume and 5
    * sets brightness. Higher values expect a Boolean argument in invoke.
    */
   public final int mode;
   public final PlayerControlPresenter presenter;

   public SettingsUpdater(PlayerControlPresenter presenter, int mode) {
      super(1);
      this.mode = mode;
      this.presenter = presenter;
   }

   public final void applyValue(float value) {
      int mode = this.mode;
      PlayerControlPresenter presenter = this.presenter;
      switch(mode) {
      case 0:
         PlayerControlPresenter.showBrightnessBar(presenter);
         return;
      case 1:
         PlayerControlPresenter.showVolumeBar(presenter);
         return;
      case 2:
         // Modes 0 to 3 ignore the value; only modes 4 and 5 use it.
         presenter.updateState(1);
         return;
      case 3:
         presenter.updateState(1);
         return;
      case 4: {
         VolumeController controller = presenter.volumeController;
         // Without an AudioManager the volume change is dropped. Otherwise it runs in the
         // activity's lifecycle scope, so it is cancelled along with the activity.
         if (controller.audioManager != null) {
            AppUtils4.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(controller.activity), null, 0, new VolumeUpdateBlock(controller, value, null), 3);
         }

         return;
      }
      default: {
         AppCompatActivity activity = presenter.brightnessController.activity;
         // Negative values and NaN become 0, because !(0 < NaN) is true, and the next step caps
         // the value at 1. Example: -0.2 gives 0, 0.4 stays 0.4, 1.3 gives 1.
         float clamped = !(0.0F < value) ? 0.0F : value;

         try {
            float brightness = RangesKt.coerceAtMost(clamped, 1.0F);
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            float previousBrightness = activity.getWindow().getAttributes().screenBrightness;
            BrightnessHelper.prepare();
            attributes.screenBrightness = brightness;
            activity.getWindow().setAttributes(attributes);
            // The brightness is also saved as a whole percentage under key_user_brightness in the
            // package-named preferences. For example, 0.5 is stored as 50.
            PrefsEditor store = ((AppComponent2)activity.getApplicationContext().getSystemService("DaggerService")).preferenceProvider()
                  .get(activity.getPackageName() + "_preferences");
            store.putInt("key_user_brightness", (int)(brightness * 100));
            store.apply();
         } catch (Throwable e) {
            Intrinsics.createFailure(e);
         }

         return;
      }
      }
   }

   @Override
   public final Object invoke(Object arg) {
      Unit result = Unit.INSTANCE;
      switch(this.mode) {
      case 0:
         this.applyValue(((Number)arg).floatValue());
         return result;
      case 1:
         this.applyValue(((Number)arg).floatValue());
         return result;
      case 2:
         this.applyValue(((Number)arg).floatValue());
         return result;
      case 3:
         this.applyValue(((Number)arg).floatValue());
         return result;
      case 4:
         this.applyValue(((Number)arg).floatValue());
         return result;
      case 5:
         this.applyValue(((Number)arg).floatValue());
         return result;
      default: {
         boolean show = (Boolean)arg;
         PlayerControlPresenter presenter = this.presenter;
         // Seeking by gesture is skipped while either bar holds any child view.
         if (presenter.binding.topBar.getChildCount() <= 0 && presenter.binding.bottomBar.getChildCount() <= 0) {
            // true fast-forwards and false rewinds.
            if (show) {
               PlayerControlPresenter.fastForward(presenter);
            } else {
               PlayerControlPresenter.rewind(presenter);
            }
         }

         return result;
      }
      }
   }
}
