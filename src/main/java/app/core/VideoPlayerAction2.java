package app.core;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One class for two callbacks, selected by kind. Kind 0 finishes the VideoPlayerActivity held in
 * owner. Any other kind passes the back press to the fragment that owner, a PlayerControlPresenter, operates.
 * owner must match kind, or the cast throws.
 */
public final class VideoPlayerAction2 extends Lambda implements Function0
{
    public final int kind;
    public final Object owner;
    
    public VideoPlayerAction2(final int kind, final Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    
    public final Boolean perform() {
        final int kind = this.kind;
        final Object owner = this.owner;
        switch (kind) {
            case 0: {
                final VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity)owner;
                videoPlayerActivity.finishAfterTransition();
                // The return value is hasSharedElements, read after finishAfterTransition has been
                // called.
                return videoPlayerActivity.hasSharedElements();
            }
            default: {
                return ((BaseVideoPlayerFragment)((PlayerControlPresenter)owner).getOperation()).onBackPressed();
            }
        }
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.perform();
            }
            default: {
                return this.perform();
            }
        }
    }
}
