/*
 * Reads one font character object from a Lottie JSON stream and returns a HashKey built from its
 * shapes, character, width, style and font family. Top-level names are matched by index against
 * fieldNames, and names inside data against shapeNames. Every other name is skipped together with
 * its value.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;

public abstract class TextLayerParser {
    public static final ObjectHolder fieldNames = ObjectHolder.fromQuotedStrings("ch", "size", "w", "style", "fFamily", "data");
    public static final ObjectHolder shapeNames = ObjectHolder.fromQuotedStrings("shapes");

    public static HashKey parseShapeLayer(JsonReader2 reader, LottieComposition composition) throws DecodeException {
        ArrayList shapes = new ArrayList();
        reader.beginObject();
        double w = 0.0;
        char ch = 0;
        String fontFamily = null;
        String style = null;
        while (reader.hasNext()) {
            switch (reader.selectName(fieldNames)) {
                case 0:
                    // Only the first character is kept, so an empty string throws
                    // StringIndexOutOfBoundsException; missing fields leave ch as 0, w as 0.0 and
                    // both strings null.
                    ch = reader.nextString().charAt(0);
                continue;
                case 1:
                    // size is read only to move the reader past it and is not passed on.
                    double size = reader.nextDouble();
                continue;
                case 2:
                    w = reader.nextDouble();
                continue;
                case 3:
                    style = reader.nextString();
                continue;
                case 4:
                    fontFamily = reader.nextString();
                continue;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(shapeNames)) {
                            case 0:
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each entry of data.shapes goes through ContentParsers.parse
                                    // and is cast to ShapeGroup, so any other parsed type throws
                                    // ClassCastException.
                                    shapes.add((ShapeGroup) ContentParsers.parse(reader, composition));
                                }
                                reader.endArray();
                                continue;
                        }
                        reader.skipName();
                        reader.skipValue();
                    }
                    reader.endObject();
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return new HashKey(shapes, ch, w, style, fontFamily);
    }
}
