/*
 * Reports install errors, and may fail with an I/O or XML parsing error.
 */
package app.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface ParseTask {
    void reportInstallErrors() throws IOException, XmlPullParserException;
}
