/*
 * Reads animation values from a JsonReader2 stream: single floats, points, lists of points and RGB
 * colors. A value may come as a bare number, as an array whose leading elements are used, or as an
 * object with x and y keys. parsePoint dispatches on the peeked token kind to the matching reader
 * and scales every point by the caller's factor. Extra array elements are skipped so the reader
 * ends past the whole value.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParser {

  /**
   * Name table for selectName: index 0 matches x and index 1 matches y, as parseObject relies on.
   */
  public static final ObjectHolder NAMES = ObjectHolder.fromQuotedStrings("x", "y");

  /**
   * Takes the first element of an array and skips the rest, or reads a bare number directly; any
   * other token throws IllegalArgumentException. Example: [0.5, 9] yields 0.5.
   */
  public static float parseFloatValue(JsonReader2 reader) throws DecodeException {
    int jsonToken = reader.peek();
    switch (JsonReader2.ordinalOf(jsonToken)) {
      case 0:
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return value;
      case 6:
        return (float) reader.nextDouble();
      default:
        throw new IllegalArgumentException("Unknown value for token of type ".concat(JsonReader2.nameOf(
            jsonToken)));
    }
  }

  /**
   * All three forms multiply both coordinates by scale. Example: [2, 3] with scale 1.5 gives (3,
   * 4.5).
   */
  public static PointF parsePoint(JsonReader2 reader, float scale) throws DecodeException {
    int jsonToken = JsonReader2.ordinalOf(
        reader.peek());
    switch (jsonToken) {
      case 0:
        return parseXY(reader, scale);
      case 2:
        return parseObject(reader, scale);
      // Reads x then y as consecutive numbers and skips any remaining siblings without closing the
      // enclosing array, which the caller must close.
      case 6:
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
      default:
        throw new IllegalArgumentException(
            "Unknown point starts with ".concat(JsonReader2.nameOf(reader.peek())));
    }
  }

  public static ArrayList parsePointList(JsonReader2 reader,
      float scale) throws DecodeException {
    ArrayList points = new ArrayList();
    reader.beginArray();
    while (reader.peek() ==
        1) {
      // Opens each element before parsePoint and closes it afterwards, which the bare-number
      // branch of parsePoint needs.
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();
    return points;
  }

  /**
   * Reads three channels in order r, g, b, each scaled by 255 and truncated, and skips any further
   * elements; alpha is always 255. Example: [1, 0.5, 0] gives r 255, g 127, b 0.
   */
  public static int parseColor(JsonReader2 reader) throws DecodeException {
    reader.beginArray();

    int r = (int) (reader.nextDouble() *
        255.0);
    int g = (int) (reader.nextDouble() *
        255.0);
    int b = (int) (reader.nextDouble() *
        255.0);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  /**
   * A missing x or y key leaves that coordinate at 0, unknown keys are skipped with their values,
   * and a repeated key keeps its last value.
   */
  private static PointF parseObject(JsonReader2 reader, float scale) throws DecodeException {
    float x = 0f;
    float y = 0f;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          x = parseFloatValue(reader);
          break;
        case 1:
          y = parseFloatValue(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new PointF(x * scale, y * scale);
  }

  /**
   * Unlike the bare-number branch of parsePoint, this opens and closes the array itself.
   */
  public static PointF parseXY(JsonReader2 reader, float scale) throws DecodeException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() !=
        2) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * scale, y * scale);
  }
}
