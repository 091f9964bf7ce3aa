package app.core;

import android.content.Context;

import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment;

import java.util.List;

/**
 * The songs that the chosen scan filter would leave out, one song row each.
 */
public final class ScanFilterAdapter extends MediaListAdapter {
    public final ScanFilterFragment fragment;

    public ScanFilterAdapter(ScanFilterFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void submitList(List list) {
        super.submitList(MediaFactory.createAudioItems(list, this.fragment.getPageName(), 11, null));
    }
}
