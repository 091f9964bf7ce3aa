package app.core;

import com.tordevio.larkplayer.module.feedback.model.CategoryItem;

/**
 * Holds the feedback category chosen in the rating guide.
 */
public interface ScoreGuideSource {
    CategoryItem getCategory();

    void onCategoryClick(CategoryItem item);
}
