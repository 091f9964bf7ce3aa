package app.core;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

/**
 * Maps SolverVariable keys to float weights that can be read by key or by position.
 */
public interface WeightedSet {
  int size();

  float getWeight(SolverVariable key);

  SolverVariable getItem(int index);

  void clear();

  float getNormalizedWeight(SolverVariable key, boolean isValid);

  void reset();

  float getWeightAt(int i);

  void put(SolverVariable key, float value, boolean isValid);

  void setWeight(SolverVariable variable, float weight);

  boolean contains(SolverVariable key);

  float getWeightFor(ArrayRow constraint, boolean isValid);

  void setAllWeights(float weight);
}
