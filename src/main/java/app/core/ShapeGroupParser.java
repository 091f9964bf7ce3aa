/*
 * Parses a Lottie transform from JSON into a DecoderConfig. Names in transformKeys select anchor,
 * position, scale, rotation (3D or plain), opacity, start and end opacity, skew and skew angle;
 * unknown names are skipped. When peek() returns 3, an object is opened and closed around the
 * fields; otherwise the fields are read from the current position. Afterwards anchor, position,
 * rotation, scale, skew and skew angle are set to null when absent or static at their default, so
 * the result carries only transforms that change something.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;

import java.util.List;

public abstract class ShapeGroupParser {

   /**
    * The order of these names sets the case numbers in the switch below: "a" is 0, "p" is 1,
    * through "sa" at 9. Reordering the array changes which parser each name reaches.
    */
   public static final ObjectHolder transformKeys =
      ObjectHolder.fromQuotedStrings(new String[]{"a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa"});
   /**
    * The only name read inside the nested anchor object.
    */
   public static final ObjectHolder shapeKeys = ObjectHolder.fromQuotedStrings(new String[]{"k"});


   public static DecoderConfig parseShapeGroup(JsonReader2 jsonReader3, LottieComposition lottieComposition) throws DecodeException {
      boolean isObject;
      if (jsonReader3.peek() == 3) {
         isObject = true;
      } else {
         isObject = false;
      }

      if (isObject) {
         jsonReader3.beginObject();
      }

      ListQueryTask rotation = null;
      ListQueryTask skewAngle = null;
      ShapeGroupData anchorPoint = null;
      AnimatableValue position = null;
      TypedAnimatableValue scale = null;
      ListQueryTask skew = null;
      TypedAnimatableValue opacity = null;
      ListQueryTask startOpacity = null;
      ListQueryTask endOpacity = null;

      while (jsonReader3.hasNext()) {
         switch (jsonReader3.selectName(transformKeys)) {
            case 0:
               // The anchor is nested. Only its "k" field is parsed and other fields are skipped,
               // so an anchor object without "k" leaves anchorPoint null.
               jsonReader3.beginObject();

               while (jsonReader3.hasNext()) {
                  switch (jsonReader3.selectName(shapeKeys)) {
                     case 0:
                        anchorPoint = AnimatablePathParser.parseKeyframes(jsonReader3, lottieComposition);
                        break;
                     default:
                        jsonReader3.skipName();
                        jsonReader3.skipValue();
                        break;
                  }
               }
               jsonReader3.endObject();
               break;
            case 1:
               position = AnimatablePathParser.parseAnimatable(jsonReader3, lottieComposition);
               break;
            case 2:
               // Scale keyframes are parsed by ScaleParser with a scale factor of 1.0 and then
               // wrapped with type code 2.
               scale = new TypedAnimatableValue(2, AnimatableValueParser.parseKeyframes(jsonReader3, lottieComposition, 1.0F, ScaleParser.INSTANCE, false));
               break;
            case 3:
               lottieComposition.addWarning("Lottie doesn't support 3D layers.");
               // "rz" is then read like "r"
            case 4:
               rotation = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, false);
               // rotation always gets a first keyframe with a value
               List keyframes = (List) rotation.keyframes;
               // Example: an empty list gets one keyframe from 0 to 0 that runs to the
               // composition's end frame. A first keyframe with a null start value is replaced by
               // the same keyframe, so the check at the end can read a Float from index 0.
               if (keyframes.isEmpty()) {
                  keyframes.add(new Keyframe2(lottieComposition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F,
                     Float.valueOf(lottieComposition.getEndFrame())));
               } else if (((Keyframe2) keyframes.get(0)).startValue == null) {
                  keyframes.set(0, new Keyframe2(lottieComposition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F,
                     Float.valueOf(lottieComposition.getEndFrame())));
               }
               break;
            case 5:
               opacity = AppHelper2.parseIntegerValue(jsonReader3, lottieComposition);
               break;
            case 6:
               startOpacity = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, false);
               break;
            case 7:
               endOpacity = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, false);
               break;
            case 8:
               skew = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, false);
               break;
            case 9:
               skewAngle = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, false);
               break;
            default:
               jsonReader3.skipName();
               jsonReader3.skipValue();
         }
      }

      if (isObject) {
         jsonReader3.endObject();
      }

      ShapeGroupData anchorValue;
      // The anchor is kept if it animates, or if its single static value is not (0, 0). A static
      // (0, 0) anchor moves nothing and is dropped.
      if (anchorPoint != null && (!anchorPoint.isStatic() || !((PointF) ((Keyframe2) anchorPoint.keyframes.get(0)).startValue).equals(0.0F, 0.0F))) {
         anchorValue = anchorPoint;
      } else {
         anchorValue = null;
      }

      AnimatableValue positionValue;
      // Position is kept when it is split into separate values, when it animates, or when its
      // static point is not (0, 0). The split check comes first, so getKeyframes() is read only
      // for other kinds.
      if (position != null
         && (
         position instanceof AnimatableSplitDimensionValue
            || !position.isStatic()
            || !((PointF) ((Keyframe2) position.getKeyframes().get(0)).startValue)
            .equals(0.0F, 0.0F)
      )) {
         positionValue = position;
      } else {
         positionValue = null;
      }

      // Example: a static rotation of 0 becomes null, while a static 45 or any animated rotation
      // is kept.
      if (rotation == null || rotation.isStatic() && ((Float) ((Keyframe2) ((List) rotation.keyframes)
         .get(0)).startValue).floatValue() == 0.0F) {
         rotation = null;
      }

      // Scale is dropped only when static at exactly 1 by 1; a static (1, 2) or any animated scale
      // is kept.
      if (scale != null) {
         if (scale.isStatic()) {
            FloatPair scaleValue = (FloatPair) ((Keyframe2) ((List) scale.keyframes).get(0)).startValue;
            if (scaleValue.x == 1.0F && scaleValue.y == 1.0F) {
               scale = null;
            }
         }
      } else {
         scale = null;
      }

      // Same rule as rotation: absent, or static at 0, becomes null.
      if (skew == null || skew.isStatic() && ((Float) ((Keyframe2) ((List) skew.keyframes)
         .get(0)).startValue).floatValue() == 0.0F) {
         skew = null;
      }

      ListQueryTask skewAngleValue;
      // Skew angle follows the same rule, tested the other way round: it is kept only when it
      // animates or starts at a non-zero value.
      if (skewAngle != null && (!skewAngle.isStatic() || ((Float) ((Keyframe2) ((List) skewAngle.keyframes)
         .get(0)).startValue).floatValue() != 0.0F)) {
         skewAngleValue = skewAngle;
      } else {
         skewAngleValue = null;
      }

      // Opacity and the start and end opacities are passed through as parsed, null when absent.
      return new DecoderConfig(anchorValue, positionValue, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngleValue);
   }
}
