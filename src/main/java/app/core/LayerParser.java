/*
 * Reads one gradient stroke object of a Lottie animation from a JSON stream into a
 * GradientStrokeInfo. parse walks the keys once, matching each against TOP_LEVEL_KEYS by position,
 * and descends into the gradient object and the dash array with their own key lists. Unknown keys
 * are skipped, and absent values stay null, zero or false. Only opacity gets a default. Dash
 * entries also mark the composition as having a dash pattern.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.Collections;

public abstract class LayerParser {
  /**
   * selectName returns the position of the matched key in this list, which is the case number in
   * parse, so reordering these strings changes what each case reads.
   */
  public static final ObjectHolder TOP_LEVEL_KEYS =
      ObjectHolder.fromQuotedStrings("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
  public static final ObjectHolder TRANSFORM_KEYS = ObjectHolder.fromQuotedStrings("p", "k");
  public static final ObjectHolder ITEM_KEYS = ObjectHolder.fromQuotedStrings("n", "v");

  public static GradientStrokeInfo parse(JsonReader2 reader, LottieComposition composition)
      throws JsonReadException {
    String name = null;
    AnimatableValueData color = null;
    ArrayList<ListQueryTask> shapes = new ArrayList<>();

    int type = 0;
    AnimatableValueData startPoint = null;
    AnimatableValueData endPoint = null;
    ListQueryTask width = null;
    AnimatableIntegerData opacity = null;
    ListQueryTask contentsWidth = null;
    int capType = 0;
    int joinType = 0;
    float miterLimit = 0f;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(TOP_LEVEL_KEYS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          // Stays -1 unless the point count key appears before the keyframes key, because the
          // keyframe parser is built with whatever value is set at that moment.
          int initialPoint = -1;
          while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM_KEYS)) {
              case 0:
                initialPoint = reader.nextInt();
                break;
              case 1:
                color =
                    new AnimatableValueData(
                        AnimatableValueParser.parseKeyframes(
                            reader, composition, 1f, new GradientKeyframeParser(initialPoint), false));
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = AppHelper2.parseInteger(reader, composition);
          break;
        case 3:
          // Any gradient type other than 1 is stored as 2.
          type = reader.nextInt() == 1 ? 1 : 2;
          break;
        case 4:
          startPoint = AppHelper2.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AppHelper2.parsePoint(reader, composition);
          break;
        case 6:
          width = CommonUtils.parseFloatValue(reader, composition, true);
          break;
        case 7:
          // The JSON value is 1-based, so 1 picks the first entry of the returned array; line join
          // below reads its value the same way.
          capType = HashUtils.getValues(3)[reader.nextInt() - 1];
          break;
        case 8:
          joinType = HashUtils.getValues(3)[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            String shapeType = null;
            ListQueryTask fromDValue = null;
            reader.beginObject();

            while (reader.hasNext()) {
              switch (reader.selectName(ITEM_KEYS)) {
                case 0:
                  shapeType = reader.nextString();
                  break;
                case 1:
                  fromDValue = CommonUtils.parseFloatValue(reader, composition, true);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();

            // Each dash entry is sorted by its name: the one named o is kept in contentsWidth,
            // while d and g entries are appended to the dash list in order.
            if (shapeType.equals("o")) {
              contentsWidth = fromDValue;
            } else if (shapeType.equals("d") || shapeType.equals("g")) {
              composition.setHasDashPattern(true);
              shapes.add(fromDValue);
            }
          }
          reader.endArray();
          // A lone dash value is duplicated, so a non-empty list always has at least two entries;
          // for example [5] becomes [5, 5].
          if (shapes.size() == 1) {
            shapes.add(shapes.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // Missing opacity defaults to a single keyframe holding 100.
    opacity =
        opacity == null
            ? new AnimatableIntegerData(1, Collections.singletonList(new Keyframe2(100)))
            : opacity;
    return new GradientStrokeInfo(
        name,
        type,
        color,
        opacity,
        startPoint,
        endPoint,
        width,
        capType,
        joinType,
        miterLimit,
        shapes,
        contentsWidth,
        hidden);
  }
}
