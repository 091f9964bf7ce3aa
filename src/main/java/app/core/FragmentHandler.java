package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tordevio.larkplayer.gui.audio.SongsFragment;

/**
 * The songs list's delayed work: 1000 polls again for media while the list is empty, 1001 reloads
 * the list from the media store.
 */
public final class FragmentHandler extends Handler {
    public final SongsFragment fragment;
    public final int kind;

    public FragmentHandler(SongsFragment fragment, Looper looper, int kind) {
        super(looper);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                this.fragment.scheduleLoadRetry();
                break;
            case 1001:
                this.fragment.loadLocalList(true);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
