package app.core;

import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;

/**
 * Told when an option row of the video option panel is picked.
 */
public interface OptionListener {
    void onOptionClick(OptionContent content);

    void onSelected(OptionContent content, int position);
}
