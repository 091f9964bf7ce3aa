/*
 * Runs one of three actions on an AudioPlaylistFragment, chosen by kind: 0 installs the fragment's
 * toolbar as the activity's support action bar, 1 refreshes the list, and any other value plays
 * the card and position stored on the fragment. Each branch first throws through NullChecks if the
 * fragment is null.
 */
package app.core;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;

public final class AudioPlaylistTask implements Runnable {
    public final int kind;
    public final AudioPlaylistFragment fragment;

    public AudioPlaylistTask(AudioPlaylistFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioPlaylistFragment owner = this.fragment;
                int i = AudioPlaylistFragment.DEFAULT_COUNT;

                if (owner == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }

                AppCompatActivity appCompatAct = (AppCompatActivity) owner.getActivity();

                // When there is no activity or it is finishing, the action bar swap is skipped,
                // but the toolbar title is still cleared and the options menu is still enabled
                // below.
                if (appCompatAct != null && !appCompatAct.isFinishing()) {
                    ActionBar actionBar = appCompatAct.getSupportActionBar();

                    if (actionBar != null) {
                        // The existing bar is blanked and hidden before being replaced, so its
                        // title does not linger on screen.
                        actionBar.setTitle("");
                        actionBar.hide();
                    }

                    appCompatAct.setSupportActionBar(owner.toolbar);
                }

                Toolbar toolbar = owner.toolbar;
                // The toolbar must be non-null here even when the activity step above was skipped.
                NullChecks.checkNotNull(toolbar);
                toolbar.setTitle("");
                owner.setHasOptionsMenu(true);
                return;
            }

            case 1: {
                AudioPlaylistFragment owner = this.fragment;
                int i = AudioPlaylistFragment.DEFAULT_COUNT;

                if (owner == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }

                owner.refreshList();
                return;
            }

            default: {
                AudioPlaylistFragment owner = this.fragment;

                if (owner == null) {
                    int i = AudioPlaylistFragment.DEFAULT_COUNT;

                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }

                // Uses the clickedCard and clickedPosition values held on the fragment at the time
                // this task runs.
                owner.playCard(owner.clickedCard, owner.clickedPosition);
                return;
            }
        }
    }
}
