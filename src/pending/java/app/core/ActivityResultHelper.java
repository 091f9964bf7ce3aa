package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordevio.larkplayer.module.base.util.ResultFragment;

/**
 * Runs permission requests and activity results through a ResultFragment child tagged
 * {@link #RESULT_FRAGMENT_TAG}, which is removed again when the result arrives.
 */
public final class ActivityResultHelper {
    public static final String RESULT_FRAGMENT_TAG = "com.tordevio.larkplayer.ResultFragment";

    private ActivityResultHelper() {
    }

    /** The callback gets the map of permission names to whether each was granted. */
    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionResultHandler callback) {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment found = manager.findFragmentByTag(RESULT_FRAGMENT_TAG);
        ResultFragment resultFragment;
        if (found instanceof ResultFragment) {
            resultFragment = (ResultFragment) found;
        } else {
            resultFragment = new ResultFragment();
            manager.beginTransaction().add(resultFragment, RESULT_FRAGMENT_TAG).commitNow();
        }
        resultFragment.onGrantedCallback = new PermissionResultHandler(fragment, callback);
        resultFragment.requestNormalPermission(permissions);
    }

    /** Makes the intent the activity's current one, as onNewIntent needs, so getIntent() returns it. */
    public static void launch(Activity activity, Intent intent) {
        if (activity != null && intent != null) {
            activity.setIntent(intent);
        }
    }

    /** Member injection of a card holder's services. */
    public static void injectAnalytics(BaseCardHolder holder, Analytics2 analytics) {
        holder.analytics = analytics;
    }

    public static void injectProtoApiService(BaseCardHolder holder,
            com.tordevio.larkplayer.data.remote.ProtoBufApiService protoApiService) {
        holder.protoApiService = protoApiService;
    }
}
