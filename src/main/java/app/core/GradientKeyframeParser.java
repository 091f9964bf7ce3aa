/*
 * Turns a flat list of numbers into a ColorGradient, and serves a few other interfaces that all
 * read the single int field hash. convert reads groups of four values (position, red, green, blue)
 * as color stops. It treats any remaining values as (position, opacity) pairs and merges both sets
 * into one sorted list of stops with alpha applied. The same hash field is the color stop count in
 * convert, the value returned by findIdentifier and passed on by transform, and the corner radius
 * in drawRoundedRect, so changing it for one use affects the others.
 */
package app.core;

import com.airbnb.lottie.utils.MiscUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GradientKeyframeParser implements ValueConverter, ResourceLookup, Transformer3 {
    /**
     * Shared int state; a value of -1 before convert tells it to derive the color stop count from
     * the number of values read.
     */
    public int hash;

    public GradientKeyframeParser() {
        this.hash = 1;
    }

    @Override
    public final int resolveIdentifier(Context context, String str, boolean flag) {
        return 0;
    }

    @Override
    public final int findIdentifier(Context context, String str) {
        return this.hash;
    }

    @Override
    public final Object convert(JsonReader2 reader, float scale) throws DecodeException {
        ArrayList result = new ArrayList();
        // When peek reports 1, the values are wrapped in an array that must be opened before the
        // read and closed after it.
        final boolean isArray = reader.peek() == 1;

        if (isArray) reader.beginArray();

        // Every remaining value is read as a float, so color stops and opacity pairs arrive in one
        // flat list.
        while (reader.hasNext()) {
            result.add(Float.valueOf((float) reader.nextDouble()));
        }

        // A lone stop of four values whose position is 1.0 is widened to two stops with the same
        // color: [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], and the stop count is set to 2.
        if (result.size() == 4 && ((Float) result.get(0)).floatValue() == 1.0f) {
            result.set(0, 0.0f);
            result.add(Float.valueOf(1.0f));
            result.add((Float) result.get(1));
            result.add((Float) result.get(2));
            result.add((Float) result.get(3));
            this.hash = 2;
        }

        if (isArray) reader.endArray();

        // With -1, the count is every full group of four; 10 values give 2 color stops and leave 2
        // values for one opacity pair.
        if (this.hash == -1) this.hash = result.size() / 4;

        float[] positions = new float[this.hash];
        int[] stopColors = new int[this.hash];
        int r = 0, g = 0;

        // Walks the color groups value by value: index / 4 picks the stop and index % 4 picks
        // position, red, green or blue; channels given in 0..1 are scaled to 0..255.
        for (int index = 0; index < this.hash * 4; ++index) {
            final int i = index / 4;
            final double val = ((Float) result.get(index)).floatValue();

            int colorIdx = index % 4;
            if (colorIdx == 0) {
                // Positions must rise, so a stop that is not past the previous one is set to its
                // own value plus 0.01; positions 0.5 then 0.5 become 0.5 and 0.51.
                if (i > 0 && positions[i - 1] >= (float) val) {
                    positions[i] = (float) val + 0.01f;
                } else {
                    positions[i] = (float) val;
                }
            } else if (colorIdx == 1) {
                r = (int) (val * 255.0);
            } else if (colorIdx == 2) {
                g = (int) (val * 255.0);
            } else if (colorIdx == 3) {
                int b = (int) (255.0 * val);
                // Alpha is fixed at 255 here; opacity is applied only in the merge below.
                stopColors[i] = Color.argb(255, r, g, b);
            }
        }

        ColorGradient gradient = new ColorGradient(positions, stopColors);

        // Values beyond the color groups are (position, opacity) pairs; 3 color stops and 16
        // values leave 4 values, or 2 pairs.
        if (result.size() > this.hash * 4) {
            int opacityStopCount = (result.size() - (this.hash * 4)) / 2;
            float[] opacityStops = new float[opacityStopCount];
            float[] opacityValues = new float[opacityStopCount];
            int opacityCounter = 0;

            for (int i2 = this.hash * 4; i2 < result.size(); ++i2) {
                // The first extra index is hash * 4, which is even, so even indexes hold positions
                // and odd ones hold opacities.
                if (i2 % 2 == 0) {
                    opacityStops[opacityCounter] = (Float) result.get(i2);
                } else {
                    opacityValues[opacityCounter] = (Float) result.get(i2);
                    opacityCounter++;
                }
            }

            float[] mergedStops;

            if (gradient.offsets.length == 0) {
                mergedStops = opacityStops;
            } else if (opacityStopCount == 0) {
                mergedStops = gradient.offsets;
            } else {
                // Sorted merge of color and opacity stops; equal positions are kept once.
                int leftSize = gradient.offsets.length;
                int rightSize = opacityStopCount;
                int resultSize = leftSize + rightSize;
                float[] temp = new float[resultSize];
                int leftIdx = 0, rightIdx = 0, resultIndex = 0;

                // Trace with color stops [0, 0.5, 1] and opacity stops [0, 1]: the equal values 0
                // and 1 are written once each, resultIndex ends at 2, and the five slots are cut
                // to [0, 0.5, 1].
                for (int k = 0; k < resultSize; ++k) {
                    float leftValue = leftIdx < gradient.offsets.length ? gradient.offsets[leftIdx] : Float.NaN;
                    float rightValue = rightIdx < opacityStopCount ? opacityStops[rightIdx] : Float.NaN;

                    // NaN marks a side that has run out; the right value is taken when it exists
                    // and the left one is used up or not smaller.
                    if (!Float.isNaN(rightValue) && (!(leftValue < rightValue) || Float.isNaN(leftValue))) {
                        if (Float.isNaN(leftValue) || rightValue < leftValue) {
                            temp[k] = rightValue;
                            ++rightIdx;
                        } else {
                            temp[k] = leftValue;
                            ++leftIdx;
                            ++rightIdx;
                            ++resultIndex;
                        }
                        continue;
                    }

                    temp[k] = leftValue;
                    ++leftIdx;
                }

                if (resultIndex == 0) {
                    mergedStops = temp;
                } else {
                    mergedStops = Arrays.copyOf(temp, resultSize - resultIndex);
                }
            }

            int[] mergedColors = new int[mergedStops.length];

            for (int i = 0; i < mergedStops.length; ++i) {
                float offset = mergedStops[i];
                // Each merged stop is looked up in both sorted stop arrays; a non-negative result
                // means it is a stop of that kind.
                int gradientPositionIndex = Arrays.binarySearch(gradient.offsets, offset);
                int opacityPositionIndex = Arrays.binarySearch(opacityStops, offset);
                int[] gradientColor = gradient.colors;

                // A color stop that is not also an opacity stop past the first keeps its own color
                // and gets an alpha from the opacity stops; every other stop gets its opacity from
                // the opacity stops and a color built from the color stops.
                if (gradientPositionIndex >= 0 && opacityPositionIndex <= 0) {
                    int mergedColorResult;
                    int color = gradientColor[gradientPositionIndex];

                    // Before the first opacity stop, or with fewer than two opacity stops, the
                    // first opacity value applies unchanged.
                    if (opacityStopCount < 2 || offset <= opacityStops[0]) {
                        int alphaBit = (int) (opacityValues[0] * 255.0f);
                        mergedColorResult = Color.argb(alphaBit, Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        int opacityPosIndex = 1;
                        while (true) {
                            if (opacityPosIndex >= opacityStopCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            // Scans to the first opacity stop at or after the offset, stopping at
                            // the last one at the latest.
                            if (opacityStops[opacityPosIndex] < offset && opacityPosIndex != opacityStopCount - 1) {
                                opacityPosIndex++;
                                continue;
                            }
                            float interpolatedAlpha;
                            if (opacityStops[opacityPosIndex] <= offset) {
                                interpolatedAlpha = opacityValues[opacityPosIndex];
                            } else {
                                // Between two opacity stops alpha is interpolated linearly:
                                // opacity 1.0 at 0 and 0.0 at 1 give 0.5 at offset 0.5, stored as
                                // alpha 127 after the int cast.
                                float alphaInterpolationFactor = (offset - opacityStops[opacityPosIndex - 1]) / (opacityStops[opacityPosIndex] - opacityStops[opacityPosIndex - 1]);
                                interpolatedAlpha = MiscUtils.lerp(opacityValues[opacityPosIndex - 1], opacityValues[opacityPosIndex], alphaInterpolationFactor);
                            }
                            int alphaBit = (int) (interpolatedAlpha * 255.0f);
                            mergedColorResult = Color.argb(alphaBit, Color.red(color), Color.green(color), Color.blue(color));
                            break;
                        }
                    }
                    mergedColors[i] = mergedColorResult;
                } else {
                    if (opacityPositionIndex < 0) {
                        // A negative search result is turned into its insertion point, the index
                        // of the first opacity stop after the offset.
                        opacityPositionIndex = -(opacityPositionIndex + 1);
                    }

                    float opacityValue = opacityValues[opacityPositionIndex];
                    int mergedColorResult;

                    // With a single color, or at the first color stop, the first color is used
                    // unchanged.
                    if (gradientColor.length < 2 || offset == gradient.offsets[0]) {
                        mergedColorResult = gradientColor[0];
                    } else {
                        int m = 1;

                        while (true) {
                            if (m >= this.hash) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            // Finds the first color stop at or after the offset, or else the last
                            // stop.
                            if (gradient.offsets[m] < offset && m != this.hash - 1) {
                                m++;
                                continue;
                            }
                            // At or past the last color stop, that stop's color is used with the
                            // found opacity.
                            if (m == this.hash - 1 && offset >= gradient.offsets[m]) {
                                int alphaBit = (int) (opacityValue * 255.0f);
                                mergedColorResult = Color.argb(alphaBit, Color.red(gradientColor[m]), Color.green(gradientColor[m]), Color.blue(gradientColor[m]));
                            } else {
                                // Otherwise the fraction of the way between the two surrounding
                                // color stops drives the channel blend, with the previous stop's
                                // channel passed first; offset 0.25 between stops at 0 and 0.5
                                // gives 0.5.
                                float posIndex = (offset - gradient.offsets[m - 1]) / (gradient.offsets[m] - gradient.offsets[m - 1]);
                                int firstColor = gradientColor[m];
                                int secondColor = gradientColor[m - 1];
                                int alphaBit = (int) (opacityValue * 255.0f);
                                int finalRed = ViewUtils.interpolateColor(Color.red(secondColor), posIndex, Color.red(firstColor));
                                int finalGreen = ViewUtils.interpolateColor(Color.green(secondColor), posIndex, Color.green(firstColor));
                                int finalBlue = ViewUtils.interpolateColor(Color.blue(secondColor), posIndex, Color.blue(firstColor));
                                mergedColorResult = Color.argb(alphaBit, finalRed, finalGreen, finalBlue);
                            }
                            break;
                        }
                    }

                    mergedColors[i] = mergedColorResult;
                }
            }

            // The merged stops replace the color-only gradient, which is what gets returned when
            // there are no opacity pairs.
            gradient = new ColorGradient(mergedStops, mergedColors);
        }

        return gradient;
    }

    public GradientKeyframeParser(int hash) {
        this.hash = hash;
    }

    public GradientKeyframeParser(int hash, int variant) {
        this.hash = hash;
    }

    public final void mixHash(Object obj) {
        // Accumulates a hash with the usual 31 multiplier, and null counts as 0; starting from 1
        // and mixing an object with hash code 5 gives 36.
        this.hash = (this.hash * 31) + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final KeyframeData transform(KeyframeData keyframeData) {
        ArrayList arrayList;
        int hashValue = this.hash;
        int precision = Constants.defaultValue;
        if (keyframeData == null) {
            return null;
        }
        int type = keyframeData.sessionId;
        long startTime = keyframeData.bytesDownloaded;
        long endTime = keyframeData.totalBytesToDownload;
        List<String> list = keyframeData.moduleNames;
        // Null lists become empty ones, and non-null lists are copied into new ArrayLists.
        ArrayList arrayList2 = list != null ? new ArrayList(list) : new ArrayList();
        List<String> list2 = keyframeData.languages;
        if (list2 != null) {
            arrayList = new ArrayList(list2);
        } else {
            arrayList = new ArrayList();
        }
        return KeyframeData.create(type, 6, hashValue, startTime, endTime, arrayList2, arrayList);
    }

    public final void drawRoundedRect(Canvas canvas, Paint paint, RectF rectF) {
        // The hash field supplies both corner radii.
        float f = (float) this.hash;
        canvas.drawRoundRect(rectF, f, f, paint);
    }

}
