/*
 * Two-argument Kotlin lambda whose behavior is chosen by kind, with a payload type that depends on
 * it. Kind 0 finds a media title for a card list position from a CardSectionIndexer. Kind 1
 * applies a scan filter threshold to a ScanFilterFragment. Kinds 2 and 3 search text for the
 * earliest delimiter taken from a char array or a string list. Any other kind adds a coroutine
 * context element to a context. flag is read differently by each kind: title versus display title,
 * duration versus size wording, or ignore case.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment;
import com.tordevio.larkplayer.proto.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScanFilterFunction extends Lambda
        implements Callback2 {

    /**
     * Its type must match kind: CardSectionIndexer for 0, ScanFilterFragment for 1, char[] for 2,
     * and a list of strings for 3.
     */
    public final Object payload;
    public final boolean flag;
    public final int kind;

    public ScanFilterFunction(Object payload, boolean flag, int kind) {
        super(2);
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Shortcut for kind 0 with a CardSectionIndexer payload.
     */
    public ScanFilterFunction(boolean flag, CardSectionIndexer indexer) {
        super(2);
        kind = 0;
        this.flag = flag;
        payload = indexer;
    }

    /**
     * Returns a Pair2 of match start and match length, or null when nothing matches at or after
     * startIndex.
     */
    public final Pair2 findMatch(int startIndex, CharSequence text) {
        Pair2 found = null;
        switch (kind) {
            case 2: {
                if (text == null) {
                    NullChecks.throwNullParameter("$this$$receiver");
                    throw null;
                }
                // A char match always has length 1.
                int index = StringUtils.indexOfAnyChar(startIndex, text, flag, (char[]) payload);
                if (index >= 0) {
                    found = new Pair2(index, 1);
                }
                return found;
            }
            default: {
                if (text == null) {
                    NullChecks.throwNullParameter("$this$$receiver");
                    throw null;
                }
                List strings = ((List) payload);
                boolean ignoreCase = flag;
                Pair2 result = null;
                // A single case-sensitive string is searched for directly instead of testing each
                // position.
                if (!ignoreCase && strings.size() == 1) {
                    int size = strings.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String single = (String) strings.get(0);
                    int index = StringUtils.indexOfString(text, single, startIndex, false, 4);
                    if (index >= 0) {
                        result = new Pair2(index, single);
                    }
                } else {
                    // A negative start is clamped to 0, and the range ends at text.length()
                    // inclusive.
                    int from = startIndex < 0 ? 0 : startIndex;
                    kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(from, text.length());
                    int last = indices.getLast();
                    // Both loops do the same search; a String receiver uses the string region
                    // compare, and any other CharSequence uses the sequence compare.
                    if (text instanceof String) {
                        for (int i = from; i <= last; i++) {
                            String match = null;
                            // The earliest position wins over list order, and list order only
                            // breaks ties at one position. Example: for text "a;b,c" and list
                            // [",", ";"], position 1 matches ";" and (1, 1) is returned even
                            // though "," comes first in the list.
                            for (Object candidate : strings) {
                                String it = (String) candidate;
                                if (StringUtils.regionMatchesString(it, 0, ignoreCase, (String) text, i, it.length())) {
                                    match = it;
                                    break;
                                }
                            }
                            if (match != null) {
                                result = new Pair2(i, match);
                                break;
                            }
                        }
                    } else {
                        for (int i = from; i <= last; i++) {
                            String match = null;
                            for (Object candidate : strings) {
                                String it = (String) candidate;
                                if (StringUtils.regionMatchesSequence(it, 0, text, i, it.length(), ignoreCase)) {
                                    match = it;
                                    break;
                                }
                            }
                            if (match != null) {
                                result = new Pair2(i, match);
                                break;
                            }
                        }
                    }
                }

                // Converts the matched string into its length so both kinds return (index,
                // length).
                if (result != null) {
                    found = new Pair2(result.first, ((String) result.second).length());
                }
                return found;
            }
        }
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Argument order differs by kind: kind 0 takes (position, card), while kinds 2 and 3 take
        // (text, start index).
        switch (kind) {
            case 0:
                return findNeighborTitle(((Number) arg0).intValue(), (Card) arg1);
            case 1:
                return applyFilter((ScanFilterProgressData) arg0, (Boolean) arg1);
            case 2: {
                CharSequence text = (CharSequence) arg0;
                return findMatch(((Number) arg1).intValue(), text);
            }
            case 3: {
                CharSequence text = (CharSequence) arg0;
                return findMatch(((Number) arg1).intValue(), text);
            }
            default:
                // Any kind above 3 combines two coroutine contexts with plus.
                return ((kotlin.coroutines.CoroutineContext) arg0).plus((kotlin.coroutines.CoroutineContext.Element) arg1);
        }
    }

    private Object applyFilter(ScanFilterProgressData data, boolean checked) {
        if (data == null) {
            NullChecks.throwNullParameter("data");
            throw null;
        }
        // Here payload is a ScanFilterFragment, and its binding must be set or this throws.
        ScanFilterFragment fragment = (ScanFilterFragment) this.payload;
        ScanFilterBinding binding = fragment.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // Only ever turns the switch on; a call with checked false never turns it off.
        if (!binding.switchFilter.isChecked() && checked) {
            binding = fragment.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            binding.switchFilter.setChecked(true);
        }

        // Without an activity nothing below runs: no subtitle, no filter and no scan.
        Context context = fragment.getActivity();
        if (context != null) {
            // flag picks the duration wording; otherwise the size wording is used.
            int textRes = flag ? R.string.the_audios_shorter_than : R.string.the_audios_that_size_less_than;
            int threshold = data.value;
            String text = context.getString(textRes, new Object[]{threshold});
            NullChecks.checkNotNullResult(text, "getString(...)");
            SpannableString titleSpan = new SpannableString(text);
            // Colors the text from the first occurrence of the threshold's digits to its end.
            // Example: for threshold 30 the span starts at the first "30" in the formatted string;
            // if the digits are absent, no span is set.
            int start = StringUtils.indexOfString(text, String.valueOf(threshold), 0, false, 6);
            if (start >= 0) {
                int color = ThemeUtils.resolveColor(context.getTheme(), com.bratevia.base.R.attr.positive_content);
                titleSpan.setSpan(new ForegroundColorSpan(color), start, text.length(), 18);
            }

            binding = fragment.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            binding.subtitle.setText(titleSpan);
            ScanFilterViewModel viewModel = (ScanFilterViewModel) fragment.getViewModel().getValue();
            viewModel.applyFilter(data, checked);
            // Cancels the previous scan before starting a new one, so only the latest threshold's
            // scan keeps running.
            kotlinx.coroutines.Job previousJob = viewModel.scanJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }

            // The new job is kept so that the next call can cancel it.
            viewModel.scanJob = Checks.launchCoroutine(AppVersions.getViewModelScope(viewModel), AppDispatchers.background, 0, new FilterScanBlock(viewModel, threshold, null), 2);
            // Analytics are reported only when the filter is turned on.
            if (checked) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "Click";
                event.setAction(viewModel.getAction());
                event.setProperty(threshold, "arg3");
                event.report();
            }
        }

        return Unit.INSTANCE;
    }

    private Object findNeighborTitle(int position, Card card) {
        String title = null;
        Integer cardId = card.cardId;
        // A card with id 1007 that has a media item answers for itself.
        if (cardId != null && cardId.intValue() == 1007) {
            MediaWrapper mediaWrapper = card.mediaWrapper;
            if (mediaWrapper != null) {
                return this.flag ? mediaWrapper.getTitle() : mediaWrapper.getDisplayTitle();
            }
        }
        CardSectionIndexer container = (CardSectionIndexer) payload;
        List cards = container.cards;
        NullChecks.checkNotNullResult(cards, "getCards(...)");
        // Only positions above 1 step back. Example with 10 cards: position 3 starts the search at
        // 2, position 0 at 1 and position 1 at 2, while position 10 gives 11, which is out of
        // range and leads to null.
        int index = position > 1 && position < container.cards.size() ? position - 1 : position + 1;
        // search forward from the neighbouring index for a card with a media item
        Card neighbor = null;
        if (index >= 0 && index < cards.size()) {
            int size = cards.size();
            // Searches forward only, so a matching card before the start index is never found.
            for (; index < size; index++) {
                Card candidate = (Card) cards.get(index);
                Integer candidateId = candidate.cardId;
                if (candidateId != null && candidateId.intValue() == 1007 && candidate.mediaWrapper != null) {
                    neighbor = candidate;
                    break;
                }
            }
        }

        // Null when no card from the start index to the end qualifies.
        if (neighbor != null) {
            if (this.flag) {
                MediaWrapper mediaWrapper = neighbor.mediaWrapper;
                if (mediaWrapper != null) {
                    title = mediaWrapper.getTitle();
                }
            } else {
                // mediaWrapper was checked non-null in the search loop.
                title = neighbor.mediaWrapper.getDisplayTitle();
            }
        }
        return title;
    }
}
