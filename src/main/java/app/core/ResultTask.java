package app.core;

import androidx.profileinstaller.ProfileInstaller;

/** Hands a profile install result code and its data to the callback when run. */
public final class ResultTask implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;
    public final int kind;

    public ResultTask(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int kind) {
        this.callback = callback;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onResultReceived(code, data);
    }
}
