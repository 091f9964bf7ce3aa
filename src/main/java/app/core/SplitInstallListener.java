package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The client of Play's split install service: the package that it installs for and the connection
 * whose tasks the callbacks answer.
 */
public final class SplitInstallListener {
    public static final TaskSpec logger = new TaskSpec("SplitInstallService");
    public final String packageName;
    public final SplitInstallConnection serviceHolder;
    public final SplitInstallConnection callbacks;

    public SplitInstallListener(Context context) {
        this.packageName = context.getPackageName();
        this.serviceHolder = new SplitInstallConnection(context.getApplicationContext());
        this.callbacks = this.serviceHolder;
    }

    /** One Bundle per module, under the key "module_name". */
    public static ArrayList toBundleList(Collection moduleNames) {
        ArrayList bundles = new ArrayList(moduleNames.size());
        for (String moduleName : (Collection<String>) moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", moduleName);
            bundles.add(bundle);
        }
        return bundles;
    }

    /** The request options: the Play Core version that asks. */
    public static Bundle buildParams(TypedHolder source) {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 10900);
        return bundle;
    }
}
