package app.core;

import app.core.cf;
import app.core.hz4;

/**
 * Maps hz4 keys to float weights that can be read by key or by position.
 */
public interface WeightedSet {
  int size();

  float getWeight(hz4 key);

  hz4 getItem(int index);

  void clear();

  float getNormalizedWeight(hz4 key, boolean isValid);

  void reset();

  float getWeightAt(int i);

  void put(hz4 key, float value, boolean isValid);

  void setWeight(hz4 variable, float weight);

  boolean contains(hz4 key);

  float getWeightFor(cf constraint, boolean isValid);

  void setAllWeights(float weight);
}
