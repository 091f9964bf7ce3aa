/*
 * Builds one ColorMatrix from four adjustments in a fixed order: saturation, contrast,
 * temperature, then brightness. Each step runs only when its value differs from 1.0 and is joined
 * by postConcat, so later steps act on earlier output. The mat scratch array and both matrices are
 * reused on every call, so one instance must not run from two threads at once. With nothing to
 * adjust, the image's filter is cleared.
 */
package app.core;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorFilter {
    public final float[] mat = new float[20];
    public final ColorMatrix combinedMatrix = new ColorMatrix();
    public final ColorMatrix stepMatrix = new ColorMatrix();
    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    public float temperature = 1.0f;

    public final void applyColorFilter(ImageView imageView) {
        ColorMatrix combinedMatrix = this.combinedMatrix;
        combinedMatrix.reset();
        float[] mat = this.mat;
        boolean hasFilter = false;

        // 1. 饱和度
        if (saturation != 1.0f) {
            // s = 0 gives equal rows of luminance weights (0.2999, 0.587, 0.114), which is
            // greyscale; larger s moves toward the original colours.
            float s = saturation;
            float rwgt = 0.2999f;
            float gwgt = 0.587f;
            float bwgt = 0.114f;
            float invSat = 1 - s;
            float R = invSat * rwgt;
            float G = invSat * gwgt;
            float B = invSat * bwgt;
            mat[0] = R + s; mat[1] = G; mat[2] = B; mat[3] = 0; mat[4] = 0;
            mat[5] = R; mat[6] = G + s; mat[7] = B; mat[8] = 0; mat[9] = 0;
            mat[10] = R; mat[11] = G; mat[12] = B + s; mat[13] = 0; mat[14] = 0;
            mat[15] = 0; mat[16] = 0; mat[17] = 0; mat[18] = 1; mat[19] = 0;
            // set stands in for a concat here because the combined matrix was just reset to
            // identity.
            combinedMatrix.set(mat);
            hasFilter = true;
        }

        // 2. 对比度
        if (contrast != 1.0f) {
            float c = contrast;
            // Contrast scales RGB around mid-grey (128), and alpha stays at 1.
            float offset = 128.0f * (1 - c);
            // With c = 2 the offset is -128, so 200 becomes 272, which ColorMatrix clamps to 255.
            mat[0] = c; mat[1] = 0; mat[2] = 0; mat[3] = 0; mat[4] = offset;
            mat[5] = 0; mat[6] = c; mat[7] = 0; mat[8] = 0; mat[9] = offset;
            mat[10] = 0; mat[11] = 0; mat[12] = c; mat[13] = 0; mat[14] = offset;
            mat[15] = 0; mat[16] = 0; mat[17] = 0; mat[18] = 1; mat[19] = 0;
            stepMatrix.set(mat);
            combinedMatrix.postConcat(stepMatrix);
            hasFilter = true;
        }

        // 3. 色温
        if (temperature != 1.0f) {
            // 确保温度值大于零
            float kelvin = temperature <= 0 ? 0.01f : temperature;
            float k = 5000.0f / kelvin;
            // Value 1 gives temp 50, which yields the baseline factors, so every scale is 1.
            float temp = k / 100.0f;    // 温度除以100处理

            float red, green, blue;

            // Value 2 gives temp 25: red 255, green about 159 and blue about 70. Against the
            // baseline (255, 228, 206) the scales are about 1, 0.70 and 0.34, which is warmer.
            // Value 0.5 gives temp 100, with scales about 0.79, 1.12 and 1.24, which is cooler.
            if (temp <= 66) {
                red = 255;
                green = 99.4708f * (float) Math.log(temp) - 161.11957f;
            } else {
                float tempMinus60 = temp - 60;
                red = 329.69873f * (float) Math.pow(tempMinus60, -0.13320475816726685);
                green = 288.12216f * (float) Math.pow(tempMinus60, 0.07551484555006027);
            }

            if (temp >= 66) {
                blue = 255;
            } else if (temp <= 19) {
                blue = 0;
            } else {
                blue = 138.51773f * (float) Math.log(temp - 10) - 305.0448f;
            }

            // 将计算出的 RGB 值限制在 [0, 255] 范围内
            red = Math.min(255, Math.max(red, 0));
            green = Math.min(255, Math.max(green, 0));
            blue = Math.min(255, Math.max(blue, 0));

            // 以温度值为 1 时的 RGB 作为基准进行归一化
            float redDayFactor = Math.min(255.0f, Math.max(255.0f, 0.0f));
            float greenDayFactor = Math.min(255.0f, Math.max(99.4708f * (float) Math.log(50.0f) - 161.11957f, 0.0f));
            float blueDayFactor = Math.min(255.0f, Math.max(138.51773f * (float) Math.log(40.0f) - 305.0448f, 0.0f));

            float redScale = red / redDayFactor;
            float greenScale = green / greenDayFactor;
            float blueScale = blue / blueDayFactor;

            mat[0] = redScale;   mat[1] = 0;            mat[2] = 0;           mat[3] = 0; mat[4] = 0;
            mat[5] = 0;          mat[6] = greenScale;   mat[7] = 0;           mat[8] = 0; mat[9] = 0;
            mat[10] = 0;          mat[11] = 0;             mat[12] = blueScale; mat[13] = 0; mat[14] = 0;
            mat[15] = 0;          mat[16] = 0;             mat[17] = 0;           mat[18] = 1; mat[19] = 0;

            stepMatrix.set(mat);
            combinedMatrix.postConcat(stepMatrix);
            hasFilter = true;
        }

        // 4. 亮度
        if (brightness != 1.0f) {
            // Brightness is a plain RGB scale with no offset; alpha is untouched.
            float b = brightness;
            mat[0] = b; mat[1] = 0; mat[2] = 0; mat[3] = 0; mat[4] = 0;
            mat[5] = 0; mat[6] = b; mat[7] = 0; mat[8] = 0; mat[9] = 0;
            mat[10] = 0; mat[11] = 0; mat[12] = b; mat[13] = 0; mat[14] = 0;
            mat[15] = 0; mat[16] = 0; mat[17] = 0; mat[18] = 1; mat[19] = 0;
            stepMatrix.set(mat);
            combinedMatrix.postConcat(stepMatrix);
            hasFilter = true;
        }

        // 应用或清除滤镜
        if (hasFilter) {
            // A new filter object is made each call, built from the current combined matrix.
            imageView.setColorFilter(new ColorMatrixColorFilter(combinedMatrix));
        } else {
            imageView.clearColorFilter();
        }
    }
}
