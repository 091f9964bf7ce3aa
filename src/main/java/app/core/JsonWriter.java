/*
 * Declares a chainable JSON writer for names and boolean values.
 */
package app.core;

import java.io.IOException;

public interface JsonWriter {
   JsonWriter name(String name) throws IOException;

   JsonWriter value(boolean value) throws IOException;
}
