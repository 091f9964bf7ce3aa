/*
 * Reads one stroke shape from a Lottie JSON object by matching each key against a fixed name
 * table. It collects the name, color, width, opacity, cap, join, miter limit, hidden flag and dash
 * list, and skips unknown keys. A missing opacity becomes a fixed 100, and a missing cap or join
 * becomes 1. The collected values are passed to a new StrokeShape.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.Collections;

public abstract class StrokeParser {
   /**
    * Key order sets the index that selectName returns, and the switch cases below depend on that
    * order.
    */
   public static final ObjectHolder SHAPE_PROPERTY_NAMES = ObjectHolder.fromQuotedStrings("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
   public static final ObjectHolder NAME_VALUE_NAMES = ObjectHolder.fromQuotedStrings("n", "v");

   public static StrokeShape parseStroke(JsonReader2 reader, LottieComposition composition) throws DecodeException {
      ArrayList dashPattern = new ArrayList();
      String name = null;
      ListQueryTask dashOffset = null;
      ValueSource color = null;
      ListQueryTask width = null;
      float miterLimit = 0.0F;
      boolean hidden = false;
      ValueSource opacity = null;
      int capType = 0;
      int joinType = 0;
      int defaultJoinType;

      while(true) {
         boolean hasNext = reader.hasNext();
         // defaultJoinType is reset to 1 on every pass, so it is always 1 when it is used after
         // the loop.
         defaultJoinType = 1;
         if (!hasNext) {
            break;
         }

         switch(reader.selectName(SHAPE_PROPERTY_NAMES)) {
         case 0:
            name = reader.nextString();
            continue;
         case 1:
            color = AppHelper2.buildVaLoaderDefault(reader, composition);
            continue;
         case 2:
            width = CommonUtils.parseFloatValue(reader, composition, true);
            continue;
         case 3:
            opacity = AppHelper2.buildVaLoader(reader, composition);
            continue;
         case 4:
            // The JSON value is 1-based, so 1 selects the first entry of HashUtils.getValues(3).
            capType = HashUtils.getValues(3)[reader.nextInt() - 1];
            continue;
         case 5:
            joinType = HashUtils.getValues(3)[reader.nextInt() - 1];
            continue;
         case 6:
            miterLimit = (float)reader.nextDouble();
            continue;
         case 7:
            hidden = reader.nextBoolean();
            continue;
         case 8:
            reader.beginArray();

            // Each entry is an object whose n gives its role and whose v gives its animated value;
            // other keys are skipped.
            while(reader.hasNext()) {
               reader.beginObject();
               ListQueryTask value = null;
               String key = null;

               while(reader.hasNext()) {
                  int field = reader.selectName(NAME_VALUE_NAMES);
                  if (field != 0) {
                     if (field != 1) {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                     }

                     value = CommonUtils.parseFloatValue(reader, composition, true);
                     continue;
                  }

                  key = reader.nextString();
               }

               reader.endObject();
               // d and g entries join the pattern in file order and mark the composition as
               // dashed, o sets the offset, and any other role is dropped. An entry without n
               // leaves key null, and switching on a null String throws NullPointerException.
               switch(key) {
               case "d":
               case "g":
                  composition.setHasDashPattern(true);
                  dashPattern.add(value);
                  break;
               case "o":
                  dashOffset = value;
                  break;
               default:
                  break;
               }
            }

            reader.endArray();
            // A single dash value is used for both the dash and the gap
            if (dashPattern.size() == 1) {
               dashPattern.add((ListQueryTask)dashPattern.get(0));
            }
            continue;
         default:
            reader.skipValue();
         }
      }

      // The default opacity is a single fixed keyframe of 100, which drawOnCanvas reads as fully
      // opaque.
      ValueSource opacityValue = opacity == null ? new ValueSource(1, Collections.singletonList(new FixedKeyframe(Integer.valueOf(100)))) : opacity;
      // 0 means the key was absent.
      int cap = capType == 0 ? 1 : capType;
      int join = joinType != 0 ? joinType : defaultJoinType;
      return new StrokeShape(name, dashOffset, dashPattern, color, opacityValue, width, cap, join, miterLimit, hidden);
   }
}
