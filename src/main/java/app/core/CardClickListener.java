/*
 * Callback contract for clicks on a card and on its media, plus binding of the card's view.
 * Because it extends Serializable, implementations must be serializable.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Card;

import java.io.Serializable;

public interface CardClickListener extends Serializable {

    boolean onCardClick(Context context, Card card, String prompt);

    void onMediaClick(MediaWrapper mediaWrapper, Card card);

    void bindCardView(View nineCardView, Card card);
}
