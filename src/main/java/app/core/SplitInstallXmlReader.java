package app.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the split-install error table into a builder: config holds the default error code
 * (first) and the error code of each module (second).
 */
public final class SplitInstallXmlReader {
    public final XmlPullParser parser;
    public final FlexibleDelegate config;

    public SplitInstallXmlReader(XmlPullParser parser, FlexibleDelegate config) {
        this.parser = parser;
        this.config = config;
    }

    /**
     * Hands each child element named name to the handler, up to the end of the enclosing element;
     * a child of any other name is an error.
     */
    public final void readElement(String name, XmlElementHandler handler) throws IOException, XmlPullParserException {
        int event;
        while ((event = this.parser.next()) != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (!this.parser.getName().equals(name)) {
                    throw new XmlPullParserException(String.format("Expected '%s' tag but found '%s'.", name, this.parser.getName()), this.parser, null);
                }
                handler.handleElement();
            }
        }
    }
}
