/*
 * Base for JSON-mapped records built on the Google API client's GenericData, where fields live in
 * the underlying data map.
 */
package app.core;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.GenericData;

import java.io.IOException;

public abstract class JsonEntryBase extends GenericData {
   private JsonFactory jsonFactory;

   public final JsonFactory getFactory() {
      return null;
   }

   public final void setFactory(JsonFactory jsonFactory) {
   }

   public String toPrettyString() throws IOException {
      return super.toString();
   }

   @Override
   public String toString() {
      return super.toString();
   }

   /**
    * Returns this after storing the field, so field writes can be chained while keeping the
    * JsonEntryBase type.
    */
   public JsonEntryBase set(String fieldName, Object value) {
      super.set(fieldName, value);
      return this;
   }

   /**
    * Narrows the GenericData copy back to this type.
    */
   public JsonEntryBase clone() {
      return (JsonEntryBase) super.clone();
   }
}
