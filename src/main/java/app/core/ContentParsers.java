package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;

import o.ShapeTrimPathParser;

/**
 * Reads one shape object of an animation by its type ("ty"): a group ("gr"), a trim path ("tm")
 * or a transform ("tr"). Other types are skipped and give null.
 */
public abstract class ContentParsers {
    public static final ObjectHolder TYPE_NAMES = ObjectHolder.fromQuotedStrings("ty", "d");
    public static final ObjectHolder GROUP_NAMES = ObjectHolder.fromQuotedStrings("nm", "hd", "it");

    public static ContentFactory2 parse(JsonReader2 reader, LottieComposition composition) throws DecodeException {
        String type = null;
        reader.beginObject();
        // The type comes first in the object; the parser of that type reads the keys after it.
        while (type == null && reader.hasNext()) {
            int index = reader.selectName(TYPE_NAMES);
            if (index == 0) {
                type = reader.nextString();
            } else if (index == 1) {
                reader.skipValue();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        ContentFactory2 model = null;
        if ("gr".equals(type)) {
            model = parseGroup(reader, composition);
        } else if ("tm".equals(type)) {
            model = ShapeTrimPathParser.parse(reader, composition);
        } else if ("tr".equals(type)) {
            model = ShapeGroupParser.parseShapeGroup(reader, composition);
        }
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }

    /** A group's name, hidden flag and items; items of a type that is skipped are left out. */
    public static ShapeGroup parseGroup(JsonReader2 reader, LottieComposition composition) throws DecodeException {
        String name = null;
        boolean hidden = false;
        ArrayList items = new ArrayList();
        while (reader.hasNext()) {
            switch (reader.selectName(GROUP_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentFactory2 item = parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
