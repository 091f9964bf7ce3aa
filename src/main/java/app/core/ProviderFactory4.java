/*
 * Supplies a value built from the Context held by the delegate's module, and expects the delegate
 * to be a ContextProvider. A non-zero kind wraps the context in a ContextComponent. Kind 0 reads
 * this app's manifest metadata. If it holds a "local_testing_dir" entry, kind 0 returns a File of
 * that name under the external files directory, and otherwise null. A null context fails in both
 * kinds with the message of a non-nullable provider.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.io.File;

public final class ProviderFactory4 implements ValueProvider {
    public final int kind;
    public final ValueProvider delegate;

    public ProviderFactory4(ValueProvider delegate, int i) {
        kind = i;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Any kind other than 0 takes this branch.
        if (kind != 0) {
            AppContextFactory own = ((ContextProvider) this.delegate).module;
            Context context;
            switch (own.kind) {
                case 3:
                    context = own.context;
                    break;
                default:
                    context = own.context;
                    break;
            }
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return new ContextComponent(context);
        }
        Context context;
        AppContextFactory own = ((ContextProvider) this.delegate).module;
        switch (own.kind) {
            case 3:
                context = own.context;
                break;
            default:
                context = own.context;
                break;
        }
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        File file = null;
        try {
            // Reads this package's own ApplicationInfo with the GET_META_DATA flag so metaData is
            // filled in.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                return null;
            }
            String string = bundle.getString("local_testing_dir");
            if (string != null) {
                // For example, a value of "splits" gives "<external files dir>/splits".
                file = new File(context.getExternalFilesDir(null), string);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Also null when the key is absent or the package lookup throws NameNotFoundException.
        return file;
    }
}
