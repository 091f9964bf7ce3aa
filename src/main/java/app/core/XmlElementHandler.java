package app.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Handles the XML element at which its reader now stands.
 */
public interface XmlElementHandler {
    void handleElement() throws IOException, XmlPullParserException;
}
