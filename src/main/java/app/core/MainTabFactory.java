/*
 * Provides shared no-argument factories, one per main-screen tab, each asking ServiceProvider2 for
 * a tab fragment by a name chosen by kind. invoke returns the fragment from createFragment for
 * kinds 0 to 5. MINI_BAR_HEIGHT, kind 6, returns the mini bar height from BarHeights instead, so
 * callers must expect either a Fragment or a height.
 */
package app.core;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainTabFactory extends Lambda implements Function0, NoArgFunction {
   public static final MainTabFactory VIDEO = new MainTabFactory(0);
   public static final MainTabFactory SHORTS = new MainTabFactory(1);
   public static final MainTabFactory FOLDER = new MainTabFactory(2);
   public static final MainTabFactory VIDEO_PLAYLISTS = new MainTabFactory(3);
   public static final MainTabFactory MV = new MainTabFactory(4);
   public static final MainTabFactory MUSIC = new MainTabFactory(5);
   public static final MainTabFactory MINI_BAR_HEIGHT = new MainTabFactory(6);
   // Selects which tab this factory creates
   public final int kind;

   public MainTabFactory(int kind) {
      super(0);
      this.kind = kind;
   }

   /**
    * Kind 5 and any kind not listed above fall through to Music.
    */
   public final Fragment createFragment() {
      switch(this.kind) {
      case 0:
         return ServiceProvider2.newTabFragment("Video");
      case 1:
         return ServiceProvider2.newTabFragment("Shorts");
      case 2:
         return ServiceProvider2.newTabFragment("Folder");
      case 3:
         return ServiceProvider2.newTabFragment("VideoPlaylists");
      case 4:
         return ServiceProvider2.newTabFragment("MV");
      default:
         return ServiceProvider2.newTabFragment("Music");
      }
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.createFragment();
      case 1:
         return this.createFragment();
      case 2:
         return this.createFragment();
      case 3:
         return this.createFragment();
      case 4:
         return this.createFragment();
      case 5:
         return this.createFragment();
      // Reached by kind 6 and by any other kind not listed, returning a height rather than a
      // Fragment.
      default:
         return BarHeights.getMiniBarHeight();
      }
   }
}
