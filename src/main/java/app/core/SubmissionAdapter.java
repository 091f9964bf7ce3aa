/*
 * ArrayAdapter for TrackInfo2 items that reuses the base row view and rewrites its text1 as four
 * labelled lines.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final public class SubmissionAdapter extends ArrayAdapter<TrackInfo2> {
    public SubmissionAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TrackInfo2 trackInfo = (TrackInfo2) getItem(i);
        View view2 = super.getView(i, view, viewGroup);
        TextView textView = view2.findViewById(android.R.id.text1);
        // The text is cleared first so a recycled row keeps none of its earlier lines. The labels
        // are followed by artist, title, path and album, in that order.
        textView.setText("");
        textView.append("提交哈希：" + trackInfo.artist + "\n");
        textView.append("提交作者：" + trackInfo.title + "\n");
        textView.append("提交日期：" + trackInfo.path + "\n");
        textView.append("提交描述：" + trackInfo.album);
        return view2;
    }
}
