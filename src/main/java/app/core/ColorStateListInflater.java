/*
 * Builds a ColorStateList from a selector XML resource. createFromXml moves the parser to the
 * first start tag, createFromXmlTag accepts only a "selector" root, and inflateItems turns each
 * direct "item" child into one state set and one color. An item's color may point to another color
 * state list; that list is inflated recursively and reduced to its default color. The color is
 * then adjusted by the item's alpha and lStar values. inflateFromResource wraps the whole path and
 * turns any failure into null.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.XmlRes;
import androidx.core.R;

import com.google.android.material.color.utilities.Hct;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class ColorStateListInflater {
   /**
    * Holds one scratch TypedValue per thread, created lazily by getThreadLocalValue, so resource
    * type checks allocate at most once per thread.
    */
   private static final ThreadLocal<TypedValue> sTypedValue = new ThreadLocal<>();

   public static @NonNull ColorStateList createFromXml(@NonNull Resources r,
                                                      @NonNull XmlPullParser parser,
                                                      @Nullable Resources.Theme theme)
           throws XmlPullParserException, IOException {
      final AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      while ((type = parser.next()) != XmlPullParser.START_TAG &&
              type != XmlPullParser.END_DOCUMENT) {
         // Seek parser to start tag.
      }

      // Reaching END_DOCUMENT without any start tag, as with an empty file, is an error.
      if (type != XmlPullParser.START_TAG) {
         throw new XmlPullParserException("No start tag found");
      }

      return createFromXmlTag(r, parser, attrs, theme);
   }

   public static @NonNull ColorStateList createFromXmlTag(@NonNull Resources r,
                                                         @NonNull XmlPullParser parser,
                                                         @NonNull AttributeSet attrs,
                                                         @Nullable Resources.Theme theme)
           throws XmlPullParserException, IOException {
      final String name = parser.getName();
      if (name.equals("selector")) {
         return inflateItems(r, parser, attrs, theme);
      } else {
         throw new XmlPullParserException(
                 parser.getPositionDescription() + ": invalid color state list tag " + name);
      }
   }

   private static @NonNull TypedValue getThreadLocalValue() {
      TypedValue tv = sTypedValue.get();
      if (tv == null) {
         tv = new TypedValue();
         sTypedValue.set(tv);
      }
      return tv;
   }

   public static @Nullable ColorStateList inflateFromResource(@NonNull Resources r,
                                                              @XmlRes int id,
                                                              @Nullable Resources.Theme theme) {
      // Any exception, such as a missing resource or malformed XML, gives null instead of
      // propagating.
      try {
         return createFromXml(r, r.getXml(id), theme);
      } catch (Exception e) {
         return null;
      }
   }

   private static @NonNull ColorStateList inflateItems(@NonNull Resources r,
                                                     @NonNull XmlPullParser parser,
                                                     @NonNull AttributeSet attrs,
                                                     @Nullable Resources.Theme theme)
           throws XmlPullParserException, IOException {
      // Only elements exactly one level below the selector are read as items; deeper elements are
      // skipped.
      final int innerDepth = parser.getDepth() + 1;

      // These are parallel arrays with a starting capacity of 20: entry i of colors belongs to the
      // state set at entry i of stateSets.
      int[][] stateSets = new int[20][];
      int[] colors = new int[20];
      // Number of populated entries in stateSets and colors arrays
      int listSize = 0;

      int type;
      int depth;
      // The loop stops at END_DOCUMENT or at the first end tag above item depth, which is the
      // selector's own closing tag.
      while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
              && ((depth = parser.getDepth()) >= innerDepth
              || type != XmlPullParser.END_TAG)) {
         if (type != XmlPullParser.START_TAG) {
            continue;
         }

         if (depth > innerDepth || !parser.getName().equals("item")) {
            continue;
         }

         final TypedArray a = obtainAttributes(
                 r, theme, attrs, R.styleable.ColorStateListItem);

         // This is the fallback color used when android:color is absent or cannot be read.
         int baseColor = -65281;
         final int colorRes =
                 a.getResourceId(R.styleable.ColorStateListItem_android_color, -1);
         // A reference that resolves to a plain color int is read directly. Any other reference,
         // such as an XML color state list, is inflated and its default color is used.
         if (colorRes != -1 && !isColorResourceType(r, colorRes)) {
            // Attempt to inflate the android:color attribute as a ColorStateList; on failure
            // fall back to reading it as a plain color.
            try {
               baseColor = createFromXml(r, r.getXml(colorRes), theme).getDefaultColor();
            } catch (Exception e) {
               baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, -65281);
            }
         } else {
            baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, -65281);
         }

         float alphaMod = 1.0f;
         // If both are set, android:alpha takes precedence over the app-namespace alpha. With
         // neither set, 1.0 leaves alpha unchanged.
         if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
            alphaMod =
                    a.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
         } else if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
            alphaMod = a.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
         }

         // -1 means no lStar, because modulateColor ignores values outside 0 to 100.
         float lStarMod = -1.0f;
         if (Build.VERSION.SDK_INT >= 31
                 && a.hasValue(R.styleable.ColorStateListItem_android_lStar)) {
            // If running on Android 12, get the lStar attribute from the android namespace
            lStarMod =
                    a.getFloat(R.styleable.ColorStateListItem_android_lStar, -1f);
         } else {
            lStarMod = a.getFloat(R.styleable.ColorStateListItem_lStar, -1f);
         }

         // The array is recycled only after every read from it, and it must not be used
         // afterwards.
         a.recycle();

         // Parse all unrecognized attributes as state specifiers.
         int j = 0;
         final int numAttrs = attrs.getAttributeCount();
         int[] stateSpec = new int[numAttrs];
         // Each attribute other than android:color, android:alpha and the app alpha and lStar
         // becomes a state: its resource id if the value is true, or the negated id if false. For
         // example, state_pressed="true" with state_enabled="false" gives {pressed, -enabled}. An
         // item with no such attributes gets an empty spec.
         for (int i = 0; i < numAttrs; i++) {
            final int stateResId = attrs.getAttributeNameResource(i);
            if (stateResId != android.R.attr.color
                    && stateResId != android.R.attr.alpha
                    && stateResId != R.attr.alpha
                    && stateResId != R.attr.lStar) {
               stateSpec[j++] = attrs.getAttributeBooleanValue(i, false)
                       ? stateResId : -stateResId;
            }
         }
         // Cuts the spec down to the j states that were actually written.
         stateSpec = StateSet.trimStateSet(stateSpec, j);

         // Apply alpha and lStar modulation.
         final int color = modulateColor(baseColor, alphaMod, lStarMod);
         // When the array is full, colors is reallocated to the size returned by
         // Checks.getDoubledSizeMin8 and its first listSize entries are copied. stateSets grows
         // the same way below.
         if (listSize + 1 > colors.length) {
            final int[] colorsCopy = new int[Checks.getDoubledSizeMin8(listSize)];
            System.arraycopy(colors, 0, colorsCopy, 0, listSize);
            colors = colorsCopy;
         }
         colors[listSize] = color;

         if (listSize + 1 > stateSets.length) {
            @SuppressWarnings("unchecked") final int[][] stateSetsCopy =
                    (int[][]) Array.newInstance(
                            stateSets.getClass().getComponentType(), Checks.getDoubledSizeMin8(listSize));
            System.arraycopy(stateSets, 0, stateSetsCopy, 0, listSize);
            stateSets = stateSetsCopy;
         }
         stateSets[listSize] = stateSpec;

         listSize++;
      }

      // Now trim all of the arrays to size and construct the color list.
      final int[] colors2 = new int[listSize];
      final int[][] stateSets2 = new int[listSize][];
      System.arraycopy(colors, 0, colors2, 0, listSize);
      System.arraycopy(stateSets, 0, stateSets2, 0, listSize);

      // Items keep their document order, which ColorStateList relies on when it picks the first
      // state set that matches.
      return new ColorStateList(stateSets2, colors2);
   }

   private static boolean isColorResourceType(@NonNull Resources res, @ColorRes int colorResId) {
      TypedValue tv = getThreadLocalValue();
      // References are resolved first, so a chain of references that ends in a color literal still
      // counts as a color type.
      res.getValue(colorResId, tv, true);
      return tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
              && tv.type <= TypedValue.TYPE_LAST_COLOR_INT;
   }

   private static @ColorInt int modulateColor(@ColorInt int color,
                                              @FloatRange(from = 0.0, to = 1.0) float alphaMod,
                                              @FloatRange(from = 0.0, to = 100.0) float lStarMod) {
      // lStar counts only within 0 to 100, so the -1 default from inflateItems fails this check.
      boolean validLStarMod = lStarMod >= 0 && lStarMod <= 100;
      // Early return
      if (alphaMod == 1.0f && !validLStarMod) {
         // With alpha 1 and no valid lStar, the color is returned untouched and the
         // Hct round trip is skipped.
         return color;
      }
      // Multiplies alpha by the factor, rounds to the nearest integer and clamps to 0–255. For
      // example, alpha 255 with factor 0.5 gives 127.5 + 0.5 = 128.
      int alpha = androidx.core.math.MathUtils.clamp((int) (Color.alpha(color) * alphaMod + 0.5f), 0, 255);
      if (validLStarMod) {
         Hct hct = Hct.fromInt(color);
         // Keeps the hue and chroma and replaces only the tone with lStarMod.
         color = Hct.from(hct.getHue(), hct.getChroma(), lStarMod).toInt();
      }
      // Takes RGB from the color, which may have been tone-shifted, and alpha from the computed
      // value. For example, 0xFF336699 with factor 0.5 becomes 0x80336699.
      return (color & 0x00ffffff) | (alpha << 24);
   }

   private static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set,
                                             int[] attrs) {
      // Without a theme, theme attribute references inside the item are not resolved.
      if (theme == null) {
         return res.obtainAttributes(set, attrs);
      }
      return theme.obtainStyledAttributes(set, attrs, 0, 0);
   }
}
