package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Told when media items have been deleted. Kind 24: the originals of the locked media are gone,
 * so the lock job reports its result and the library changed.
 */
public final class ScanResultAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;
    public final ArrayList<MediaWrapper> items;

    public ScanResultAction(int kind, Object owner, ArrayList<MediaWrapper> items) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 24) {
            ((PrivacyCopier) owner).notifyResult(items, true);
        }
        return Unit.INSTANCE;
    }
}
