package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The path of the file that keeps the last fetched change logs, under the app's files directory.
 * One shared INSTANCE.
 */
public final class FeatureListInitializer extends Lambda implements Function0, NoArgFunction {
    public static final FeatureListInitializer INSTANCE = new FeatureListInitializer();

    public FeatureListInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new File(LarkPlayerApplication.instance.getFilesDir(), "change_logs.json").getAbsolutePath();
    }
}
