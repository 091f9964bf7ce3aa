package app.core;

import kotlin.jvm.functions.Function0;

/**
 * One entry of the video option panel: type doubles as the row's view id, the icon and title,
 * a description shown under it, whether that description is the default value, and what a click
 * runs. Type 8 is the divider.
 */
public final class PanelItem {
    public final int type;
    public final int iconRes;
    public final String title;
    public String description;
    public final boolean isDefault;
    public boolean disabled;
    public final Function0 action;

    public PanelItem(int type, int iconRes, String title, String description, boolean isDefault, Function0 action) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.isDefault = isDefault;
        this.action = action;
    }

    /**
     * The mask marks arguments left at their defaults: bit 3 the description (null), bit 4 the
     * default flag (false).
     */
    public PanelItem(int type, int iconRes, String title, Function0 action, int mask) {
        this(type, iconRes, title, null, false, action);
    }
}
