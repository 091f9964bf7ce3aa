/*
 * Callback for binding a Card and binding child views by index.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.proto.Card;

public interface CardActionListener {

    void bindCard(Card card);

    void bindView(int index, View child);
}
