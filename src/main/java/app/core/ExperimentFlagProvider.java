/*
 * Supplies a measurement flag as a boxed Boolean. get() reads the shared flags object through its
 * supplier, then returns the current value of the static ExperimentFlags.experimentFlag.
 */
package app.core;

import java.util.List;

import app.core.MeasurementFlagSupplier;
import app.core.ExperimentFlagsSupplier;
import app.core.MeasurementConfigKeys;
import app.core.ExperimentFlags;

public final class ExperimentFlagProvider implements MeasurementFlagSupplier {
   public static final ExperimentFlagProvider INSTANCE = new ExperimentFlagProvider();

   @Override
   public final Object get() {
      List flagList = MeasurementConfigKeys.keys;
      ((ExperimentFlags)ExperimentFlagsSupplier.INSTANCE.get()).getClass();
      return ((Boolean)ExperimentFlags.experimentFlag.get()).booleanValue();
   }
}
