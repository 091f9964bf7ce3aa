/*
 * An interface for objects that can present their contents as a Map through asMap.
 */
package app.core;

import java.util.Map;

public interface MapProvider {

    Map asMap();
}
