/*
 * A plain mutable data holder with public fields for a label, value, description, optional flag,
 * attribute map, item list and several related objects; it has no behavior.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class ItemModel {
   public String label;

   public String value;

   public TaggedHolder taggedHolder;

   public String description;

   public Boolean flag;

   public Map attributes;

   public PrivacyManager privacyManager;

   public ShaderUniform shaderUniform;

   public TaskSpec taskSpec;

   public List items;
}
