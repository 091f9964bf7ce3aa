/*
 * Reads one trim-path object from Lottie JSON into a TrimPathSpec, matching each key by its
 * position in NAMES. The keys s, e and o become animated float values for start, end and offset;
 * nm gives the name, m the type and hd the hidden flag. Keys not in the list have their values
 * skipped.
 */
package o;

import com.airbnb.lottie.LottieComposition;

import app.core.CommonUtils;
import app.core.DecodeException;
import app.core.ObjectHolder;
import app.core.JsonReader2;
import app.core.ListQueryTask;
import app.core.StringFormats;
import app.core.TrimPathSpec;

public abstract class ShapeTrimPathParser {
    public static final ObjectHolder NAMES = ObjectHolder.fromQuotedStrings("s", "e", "o", "nm", "m", "hd");

    public static TrimPathSpec parse(JsonReader2 reader, LottieComposition composition)
            throws DecodeException {
        String name = null;
        ListQueryTask start = null;
        ListQueryTask end = null;
        ListQueryTask offset = null;
        // When their keys are absent, type stays 0 and hidden stays false, and the three float
        // values stay null.
        int type = 0;
        boolean hidden = false;

        while (reader.hasNext()) {
            int selector = reader.selectName(NAMES);
            switch (selector) {
                case 0:
                    start = CommonUtils.parseFloatValue(reader, composition, false);
                    break;
                case 1:
                    end = CommonUtils.parseFloatValue(reader, composition, false);
                    break;
                case 2:
                    offset = CommonUtils.parseFloatValue(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    // Only 1 and 2 are accepted. Any other m value, such as 3, throws an
                    // IllegalArgumentException whose message includes that value; it is not a
                    // DecodeException.
                    int typeInt = reader.nextInt();
                    if (typeInt == 1) {
                        type = 1;
                        break;
                    } else if (typeInt == 2) {
                        type = 2;
                        break;
                    } else {
                        throw new IllegalArgumentException(
                                StringFormats.concat("Unknown trim path type ", typeInt));
                    }
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        return new TrimPathSpec(name, type, start, end, offset, hidden);
    }
}
