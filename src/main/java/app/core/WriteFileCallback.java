/*
 * Passes the FileOutputStream given to invoke to FileCacheUtils: to writeFile with the stored file
 * when one was set, otherwise to writeContextCache with the context. invoke returns null in both
 * cases.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileCallback implements OneArgFunction {
    public final File file;
    public final Context context;

    public WriteFileCallback(Context context, File file) {
        this.file = file;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        FileOutputStream fileOutputStream = (FileOutputStream) obj;
        File file = this.file;
        // A null file is what selects the context-cache path, so the context must be non-null in
        // that case.
        if (file != null) {
            FileCacheUtils.writeFile(file, fileOutputStream);
        } else {
            FileCacheUtils.writeContextCache(this.context, fileOutputStream);
        }
        return null;
    }
}
