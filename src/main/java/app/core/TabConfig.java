package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The child tabs that each main tab pages through, by the keys of their pages.
 */
public final class TabConfig {
    private TabConfig() {
    }

    public static List<String> getChildTabs(String mainTab) {
        if ("Video".equals(mainTab)) {
            return Arrays.asList("videos", "folders");
        }
        return Collections.emptyList();
    }
}
