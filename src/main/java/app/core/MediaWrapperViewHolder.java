/*
 * View holder for MediaWrapper items. bind requires a non-null item and fails through
 * RuntimeChecks.throwParameterIsNull when given null.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaWrapperViewHolder extends ItemHolder2
{
    public MediaWrapperViewHolder(final View view) {
        super(view);
    }
    
    @Override
    public final void bind(final MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            RuntimeChecks.throwParameterIsNull("mediaWrapper");
            throw null;
        }
    }
}
