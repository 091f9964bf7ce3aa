/*
 * Builds a lookup table once, when the class is initialized, that turns a BlendModeCompat constant
 * into a fixed case number. Indexing the array with a constant's ordinal gives its case number, so
 * branching on that number does not depend on where the constant sits in the enum's declaration
 * order. Each constant is assigned in its own guarded block, so one constant missing at run time
 * costs only its own entry.
 */
package app.core;

import androidx.core.graphics.BlendModeCompat;

public abstract class BlendModeSwitchMap {
  /**
   * Maps each BlendModeCompat ordinal to a case number from 1 to 29. An entry left at 0 matches no
   * case. The array is sized from values(), so every ordinal fits.
   */
  public static final int[] $SwitchMap$o$BlendModeType = new int[BlendModeCompat.values().length];

  static {
    // Referencing a constant the runtime's BlendModeCompat lacks throws NoSuchFieldError; catching
    // it leaves that slot at 0 and lets the following blocks still run.
    try {
      // Every block has the same shape: read the constant's ordinal, use it as the index, and
      // store the case number written here.
      $SwitchMap$o$BlendModeType[BlendModeCompat.CLEAR.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SRC.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DST.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      // The stored 4 belongs to SRC_OVER whatever its ordinal is; reordering the enum moves only
      // the slot that gets written, not the number a switch sees.
      $SwitchMap$o$BlendModeType[BlendModeCompat.SRC_OVER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DST_OVER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SRC_IN.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DST_IN.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SRC_OUT.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DST_OUT.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SRC_ATOP.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DST_ATOP.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.XOR.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.PLUS.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.MODULATE.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SCREEN.ordinal()] = 15;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.OVERLAY.ordinal()] = 16;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DARKEN.ordinal()] = 17;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.LIGHTEN.ordinal()] = 18;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.COLOR_DODGE.ordinal()] = 19;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.COLOR_BURN.ordinal()] = 20;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.HARD_LIGHT.ordinal()] = 21;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SOFT_LIGHT.ordinal()] = 22;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.DIFFERENCE.ordinal()] = 23;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.EXCLUSION.ordinal()] = 24;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.MULTIPLY.ordinal()] = 25;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.HUE.ordinal()] = 26;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.SATURATION.ordinal()] = 27;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$o$BlendModeType[BlendModeCompat.COLOR.ordinal()] = 28;
    } catch (NoSuchFieldError e) {
    }
    try {
      // The numbers run from 1 to 29 in the order written and each is used once, so a new entry
      // needs an unused number to avoid colliding with an existing case.
      $SwitchMap$o$BlendModeType[BlendModeCompat.LUMINOSITY.ordinal()] = 29;
    } catch (NoSuchFieldError e) {
    }
  }
}
