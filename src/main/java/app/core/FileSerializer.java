/*
 * Contract for storing one data class in files: report the class, read a value from a file, and
 * write a value.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
   Class getDataClass();

   Object readFile(File file) throws FileNotFoundException;

   void writeFile(Object value) throws IOException;
}
