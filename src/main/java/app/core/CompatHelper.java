/*
 * Thin static wrappers, each making one call to an Android API added in API level 28:
 * ImageDecoder, TracingConfig, the display cutout mode and the outline shadow colors. Callers must
 * check the SDK level before calling them.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.view.WindowManager;
import android.webkit.TracingConfig;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class CompatHelper {
  public static void checkImageSource(Object src) {
    // Only the cast runs, so an argument that is not an ImageDecoder.Source throws
    // ClassCastException.
    ImageDecoder.Source source = (ImageDecoder.Source) src;
  }

  public static void createTracingConfigBuilder() {
    // The builder is created and then discarded, and nothing keeps a reference to it.
    new TracingConfig.Builder();
  }

  public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
    imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
    // The software allocator decodes into ordinary memory, so the resulting bitmap's pixels can be
    // read and changed.
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void setHardwareAllocator(ImageDecoder imageDecoder) {
    // The hardware allocator yields HARDWARE bitmaps, whose pixels cannot be read or changed on
    // the CPU.
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static void setShortEdgeCutoutMode(WindowManager.LayoutParams lp) {
    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  public static void clearOutlineAmbientShadow(BottomAppBar bar) {
    // A transparent color hides the drawn shadow while the bar keeps its elevation.
    bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
  }

  public static void clearOutlineSpotShadow(BottomAppBar bar) {
    bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
  }
}
