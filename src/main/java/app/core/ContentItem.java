package app.core;

import java.util.List;

/**
 * A content of an animation layer's shapes; it is told which contents come before and after it,
 * in the order the group draws them.
 */
public interface ContentItem {
    void setContents(List contentsBefore, List contentsAfter);
}
