/*
 * Turns a playlist, a card list or an integer into a page result, with the branch chosen by the
 * type fixed at construction. The playlist and card-list branches wrap their cards in a
 * PageResponse carrying CardUtil.successResult(). They pass it through
 * ApiResponseWrapper.fromPageResponse and NetworkResult.success and return it as a CardPageResult.
 * The shared instances cover types 0, 2 and 3.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.larkplayer.proto.Annotation;
import com.tordevio.larkplayer.proto.PageResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Lambda;

public final class PageResponseMapper extends Lambda<Object> implements OneArgFunction, UnaryFunction {
    public static final PageResponseMapper playlistCardMapper = new PageResponseMapper(0);
    public static final PageResponseMapper defaultMapper = new PageResponseMapper(3);
    public static final PageResponseMapper cardListMapper = new PageResponseMapper(2);
    /**
     * Selects the branch taken by invoke; the Lambda base is always given arity 1.
     */
    public final int type;

    public PageResponseMapper(int i) {
        super(1);
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Type 0 expects a PlaylistWrapper. The page starts with a header card of id 1006 that
            // holds an empty subcard list and one 20002 annotation with the playlist name. One
            // card follows for each playable media item, in the order getPlayableMediaList returns
            // them.
            case 0:
                PlaylistWrapper playlistWrapper = (PlaylistWrapper) obj;
                int i = CardUtil.SONG_CARD_ID;
                ArrayList arrayList = new ArrayList();
                Card.Builder builder = new Card.Builder();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                builder.cardId(1006);
                arrayList3.add(new Annotation.Builder().annotationId(20002).stringValue(playlistWrapper.name).action(null).build());
                builder.subcard(arrayList2);
                builder.annotation(arrayList3);
                arrayList.add(builder.build());
                for (MediaWrapper mediaWrapper : playlistWrapper.getPlayableMediaList()) {
                    arrayList.add(CardUtil.mediaToCard(mediaWrapper));
                }
                NetworkResult result = NetworkResult.success(ApiResponseWrapper.fromPageResponse(new PageResponse.Builder().card(arrayList).result(CardUtil.successResult()).build()));
                return new CardPageResult(result);
            case 1:
                OnlinePlaylist2 onlinePlaylist = (OnlinePlaylist2) obj;
                int i1 = CardUtil.SONG_CARD_ID;
                ArrayList cardList = new ArrayList();
                CardBuilder cardAssembler = new CardBuilder();
                Card.Builder cardBuilder = cardAssembler.cardBuilder;
                cardBuilder.cardId(1006);
                Objects.requireNonNull(onlinePlaylist);
                cardAssembler.addStringAnnotation(20012, null);
                Objects.requireNonNull(onlinePlaylist);
                cardAssembler.addStringAnnotation(20002, null);
                Objects.requireNonNull(onlinePlaylist);
                cardAssembler.addStringAnnotation(20004, null);
                Objects.requireNonNull(onlinePlaylist);
                cardAssembler.addLongAnnotation(0L, 20005);
                Objects.requireNonNull(onlinePlaylist);
                cardAssembler.addLongAnnotation(0L, 20009);
                ArrayList annotations = cardAssembler.annotations;
                Annotation.Builder annotationBuilder = new Annotation.Builder().annotationId(20010);
                Objects.requireNonNull(onlinePlaylist);
                annotations.add(annotationBuilder.intValue(Integer.valueOf(0)).action(null).build());
                cardBuilder.subcard(cardAssembler.pendingItems);
                cardBuilder.annotation(annotations);
                cardList.add(cardBuilder.build());
                Objects.requireNonNull(onlinePlaylist);
                throw null;
            // Type 2 expects a List of Card and uses it as the page's cards unchanged.
            case 2:
                List cards = (List) obj;
                int i2 = CardUtil.SONG_CARD_ID;
                NetworkResult response = NetworkResult.success(ApiResponseWrapper.fromPageResponse(new PageResponse.Builder().card((List<Card>) cards).result(CardUtil.successResult()).build()));
                return new CardPageResult(response);
            // Any other type, including 3, casts its argument to Integer, so a value of another
            // type throws ClassCastException, and always answers Boolean.FALSE.
            default:
                Integer value = (Integer) obj;
                return Boolean.FALSE;
        }
    }
}
