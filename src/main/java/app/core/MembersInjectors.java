package app.core;

import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.tordevio.v4.gui.fragment.HotSearchFragment;

/**
 * Sets the members that the DI component hands to a fragment.
 */
public final class MembersInjectors {
    private MembersInjectors() {
    }

    public static void injectJsonApiService(HotSearchFragment instance, JsonApiService jsonApiService) {
        instance.setJsonApiService(jsonApiService);
    }
}
