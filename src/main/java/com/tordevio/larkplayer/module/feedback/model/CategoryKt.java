package com.tordevio.larkplayer.module.feedback.model;

import java.util.List;

/**
 * Reads the feedback categories' remote settings.
 */
public final class CategoryKt {
    private CategoryKt() {
    }

    /** The description of the first ad issue the user checked, or null when none is checked. */
    public static String getSelectAdIssue(RemoteFeedbackConfig config) {
        List<AdIssue> issues = config.getAdIssues();
        if (issues == null) {
            return null;
        }
        for (AdIssue issue : issues) {
            if (issue.isCheck()) {
                return issue.getDescription();
            }
        }
        return null;
    }
}
