/*
 * Declares a reporting callback that receives a string and a raw list.
 */
package app.core;

import java.util.List;

public interface EventReporter {
    void reportEvent(String str, List list);
}
