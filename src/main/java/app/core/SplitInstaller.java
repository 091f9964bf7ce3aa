package app.core;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.tasks.Tasks;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Play's split install manager, asked and waited for in place: call it off the main thread. A
 * failed request throws the exception that Play gave.
 */
public final class SplitInstaller {
    public final SplitInstallManager manager;

    public SplitInstaller(SplitInstallManager manager) {
        this.manager = manager;
    }

    /** Starts installing the modules and languages; returns the session id. */
    public final int installSplitModules(List<String> modules, List<Locale> languages) throws Exception {
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        for (String module : modules) {
            builder.addModule(module);
        }
        for (Locale language : languages) {
            builder.addLanguage(language);
        }
        return await(manager.startInstall(builder.build()));
    }

    public final List<SplitInstallSessionState> fetchSessionStates() throws Exception {
        return await(manager.getSessionStates());
    }

    private static <T> T await(com.google.android.play.core.tasks.Task<T> task) throws Exception {
        try {
            return Tasks.await(task);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }
}
