/*
 * Builds a list of TrackInfo2 entries by splitting a string on "###" and each piece on "||" into
 * artist, title, path and album, then shows them in the list through a SubmissionAdapter. onCreate
 * fills gitLogEntries and creates the adapter, and onActivityCreated, which runs later, attaches
 * that adapter and paints the list view white.
 */
package com.tordevio.larkplayer.module.other.devtool.gitlog;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

import app.core.SubmissionAdapter;
import app.core.TrackInfo2;

public class GitLogFragment extends ListFragment {

    public ArrayList gitLogEntries;
    public SubmissionAdapter gitLogAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gitLogEntries = new ArrayList();

        final String[] listItems = "".split("###");

        if ( listItems != null ) {
            for (String s : listItems) {
                TrackInfo2 entry = new TrackInfo2();
                // split takes a regular expression, so each pipe is escaped and the pattern
                // matches the literal two-character "||".
                String[] fields = s.split("\\|\\|");
                // Each entry is expected to carry four "||"-separated fields
                if (fields != null && fields.length >= 4) {
                    entry.artist = fields[0].trim();
                    entry.title = fields[1].trim();
                    entry.path = fields[2].trim();
                    entry.album = fields[3].trim();
                }
                // A piece with fewer than four fields is still added, with artist, title, path and
                // album left unset.
                gitLogEntries.add(entry);
            }
        }

        // The adapter wraps the same gitLogEntries list, with the platform's one-line text row as
        // its item layout.
        gitLogAdapter = new SubmissionAdapter(getActivity(),
                android.R.layout.simple_list_item_1,
                gitLogEntries);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListAdapter(gitLogAdapter);

        // getListView needs the fragment's view to exist, which is why the background is set here
        // and not in onCreate.
        getListView();

        final int bgcolor = Color.WHITE;

        getListView().setBackgroundColor(bgcolor);
    }
}
