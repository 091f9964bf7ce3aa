/*
 * Supplies a value chosen by index: 0 gives the default cover map for 1, 2 gives the string
 * "Video", and every other index, including the 3 of TITLE, gives Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayingListConfig extends Lambda implements Function0 {
    public static final PlayingListConfig DEFAULT = new PlayingListConfig(0);
    public static final PlayingListConfig TITLE = new PlayingListConfig(3);
    public final int index;

    public PlayingListConfig(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return NavigationUtils.getDefaultCoverMap(1);
            case 2:
                return "Video";
            default:
                return Unit.INSTANCE;
        }
    }
}
