/*
 * Immutable track selection parameters: a set of boolean flags plus sparse override and disabled
 * arrays, layered on BaseParameters. They are created from a TrackSelectorParametersBuilder, and
 * toBuilder goes back the other way, so a changed copy is made by editing a builder and building
 * again. equals compares the base values, every flag and both sparse arrays, while hashCode covers
 * only the base and the flags.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Set;

public final class TrackSelectorParameters extends BaseParameters {
   public final boolean allowAudioMixedChannelCountAdaptiveness;
   public final boolean allowAudioMixedMimeTypeAdaptiveness;
   public final boolean allowAudioMixedSampleRateAdaptiveness;
   public final boolean allowAudioNonSeamlessAdaptiveness;
   public final boolean allowMultipleAdaptiveSelection;
   public final boolean allowVideoMixedMimeTypeAdaptiveness;
   public final boolean allowVideoNonSeamlessAdaptiveness;
   public final boolean exceedAudioConstraintsIfNecessary;
   public final boolean exceedRendererCapabilitiesIfNecessary;
   public final boolean exceedVideoConstraintsIfNecessary;
   public final boolean forceHighestSupportedBitrate;
   public final boolean forceLowestBitrate;
   public final boolean selectUndeliverableTracks;
   public final boolean extendedSelectionFlag;
   /**
    * Sparse array whose values are maps from TrackGroupArray to an override value; equals reads
    * them that way.
    */
   public final SparseArray selectionOverrides;
   public final SparseBooleanArray rendererDisabled;
   public final boolean tunnelingEnabled;
   public static final int VERSION = 0;

   static {
      new TrackSelectorParametersBuilder().buildParameters();
      AndroidAudio.intToKey(1000);
      AndroidAudio.intToKey(1001);
      AndroidAudio.intToKey(1002);
      AndroidAudio.intToKey(1003);
      AndroidAudio.intToKey(1004);
      IntLists.of(1005, 1006, 1007, 1008, 1009);
      IntLists.of(1010, 1011, 1012, 1013, 1014);
      AndroidAudio.intToKey(1015);
      AndroidAudio.intToKey(1016);
      AndroidAudio.intToKey(1017);
      AndroidAudio.intToKey(1018);
   }

    /**
     * Each field is read from the builder once; the two sparse arrays are taken as the builder's
     * own instances rather than copies.
     */
    public TrackSelectorParameters(TrackSelectorParametersBuilder builder) {
        super(builder);
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = builder.forceHighestBitrate;
        this.allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
        this.allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
        this.allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
        this.allowAudioMixedSampleRateAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
        this.allowAudioMixedChannelCountAdaptiveness = builder.exceedRendererCapabilities;
        this.allowAudioNonSeamlessAdaptiveness = builder.tunnelingEnabled;
        this.exceedRendererCapabilitiesIfNecessary = builder.allowMultipleAdaptiveSelection;
        this.exceedVideoConstraintsIfNecessary = builder.allowAudioMixedSampleRateAdaptiveness;
        this.exceedAudioConstraintsIfNecessary = builder.constrainAudioChannelCount;
        this.allowMultipleAdaptiveSelection = builder.selectUndefinedTextLanguage;
        this.tunnelingEnabled = builder.selectUndefinedAudioLanguage;
        this.selectUndeliverableTracks = builder.preferLowerBitrateWhenTied;
        this.extendedSelectionFlag = builder.extendedSelectionFlag;
        this.selectionOverrides = builder.selectionOverrides;
        this.rendererDisabled = builder.rendererDisabled;
    }

   @Override
   public final ParametersBuilder toBuilder() {
      // Returns a builder seeded from these values, leaving this object unchanged.
      return new TrackSelectorParametersBuilder(this);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null) {
         Class objClass = obj.getClass();
         // The exact class must match, so an instance of any subclass is never equal to this one.
         if (TrackSelectorParameters.class == objClass) {
            TrackSelectorParameters other = (TrackSelectorParameters)obj;
            if (super.equals(other) && this.forceLowestBitrate == other.forceLowestBitrate && this.forceHighestSupportedBitrate == other.forceHighestSupportedBitrate && this.allowVideoMixedMimeTypeAdaptiveness == other.allowVideoMixedMimeTypeAdaptiveness && this.allowVideoNonSeamlessAdaptiveness == other.allowVideoNonSeamlessAdaptiveness && this.allowAudioMixedMimeTypeAdaptiveness == other.allowAudioMixedMimeTypeAdaptiveness && this.allowAudioMixedSampleRateAdaptiveness == other.allowAudioMixedSampleRateAdaptiveness && this.allowAudioMixedChannelCountAdaptiveness == other.allowAudioMixedChannelCountAdaptiveness && this.allowAudioNonSeamlessAdaptiveness == other.allowAudioNonSeamlessAdaptiveness && this.exceedRendererCapabilitiesIfNecessary == other.exceedRendererCapabilitiesIfNecessary && this.exceedVideoConstraintsIfNecessary == other.exceedVideoConstraintsIfNecessary && this.exceedAudioConstraintsIfNecessary == other.exceedAudioConstraintsIfNecessary && this.allowMultipleAdaptiveSelection == other.allowMultipleAdaptiveSelection && this.tunnelingEnabled == other.tunnelingEnabled && this.selectUndeliverableTracks == other.selectUndeliverableTracks && this.extendedSelectionFlag == other.extendedSelectionFlag) {
               SparseBooleanArray disabled = this.rendererDisabled;
               // Equal sizes plus every key of this array being found in the other means both
               // arrays hold the same keys, since keys in a sparse array are unique.
               int size = disabled.size();
               SparseBooleanArray otherDisabled = other.rendererDisabled;
               if (otherDisabled.size() != size) {
                  return false;
               }

               for (int i = 0; i < size; ++i) {
                  if (otherDisabled.indexOfKey(disabled.keyAt(i)) < 0) {
                     return false;
                  }
               }

               SparseArray overrides = this.selectionOverrides;
               int overridesSize = overrides.size();
               SparseArray otherOverrides = other.selectionOverrides;
               if (otherOverrides.size() != overridesSize) {
                  return false;
               }

               // For each override key, the other array must hold the same key. The two maps must
               // then have the same size, every key must be present in the other map, and each
               // pair of values must be equal by AndroidAudio.areEqual. For example, maps {g1: a}
               // and {g1: a, g2: b} fail at the size check before any entry is looked at.
               for (int i = 0; i < overridesSize; ++i) {
                  int index = otherOverrides.indexOfKey(overrides.keyAt(i));
                  if (index < 0) {
                     return false;
                  }

                  Map map = (Map)overrides.valueAt(i);
                  Map otherMap = (Map)otherOverrides.valueAt(index);
                  if (otherMap.size() != map.size()) {
                     return false;
                  }

                  for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                     androidx.media3.exoplayer.source.TrackGroupArray key = (androidx.media3.exoplayer.source.TrackGroupArray)entry.getKey();
                     if (!otherMap.containsKey(key) || !AndroidAudio.areEqual(entry.getValue(), otherMap.get(key))) {
                        return false;
                     }
                  }
               }

               return true;
            }
            return false;
         }
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from super.hashCode() + 31 and folds in each flag as 1 or 0 with multiplier 31, in
      // the same order as equals checks them. With a base hash of 0 and only forceLowestBitrate
      // true, the first step gives 31 * 31 + 1 = 962, which each later flag multiplies by 31
      // again. The sparse arrays are left out; objects that are equal still hash the same, because
      // the base and every flag must match.
      return (((((((((((((((super.hashCode() + 31) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 31
            + (this.forceHighestSupportedBitrate ? 1 : 0)) * 31 + (this.allowVideoMixedMimeTypeAdaptiveness ? 1 : 0)) * 31
            + (this.allowVideoNonSeamlessAdaptiveness ? 1 : 0)) * 31 + (this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0)) * 31
            + (this.allowAudioMixedSampleRateAdaptiveness ? 1 : 0)) * 31 + (this.allowAudioMixedChannelCountAdaptiveness ? 1 : 0)) * 31
            + (this.allowAudioNonSeamlessAdaptiveness ? 1 : 0)) * 31 + (this.exceedRendererCapabilitiesIfNecessary ? 1 : 0)) * 31
            + (this.exceedVideoConstraintsIfNecessary ? 1 : 0)) * 31 + (this.exceedAudioConstraintsIfNecessary ? 1 : 0)) * 31
            + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 31 + (this.tunnelingEnabled ? 1 : 0)) * 31
            + (this.selectUndeliverableTracks ? 1 : 0)) * 31 + (this.extendedSelectionFlag ? 1 : 0);
   }
}
