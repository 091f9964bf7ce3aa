package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.core.an5;
import app.core.nd2;
import app.core.pn2;
import app.core.se2;
import app.core.tn2;
import app.core.wq;
import app.core.zn2;
import app.core.zq;

public final class ParallelogramLayer extends zq {
    public final nd2 paint;
    public final float[] points;
    public final Path path;
    public final RectF bounds;
    public final se2 layer;
    public an5 colorAnimation;
    public an5 colorFilterAnimation;

    public ParallelogramLayer(pn2 lottieDrawable, se2 layerModel) {
        super(lottieDrawable, layerModel);
        this.bounds = new RectF();
        this.paint = new nd2();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layerModel;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerModel.l);
    }

    @Override
    public final void c(zn2 callback, Object obj) {
        super.c(callback, obj);
        if (obj == tn2.K) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new an5(callback, null);
            }
        } else if (obj == tn2.a) {
            if (callback == null) {
                this.colorAnimation = null;
                this.paint.setColor(this.layer.l);
            } else {
                this.colorAnimation = new an5(callback, null);
            }
        }
    }

    @Override
    public final void d(RectF rectF, Matrix matrix, boolean z) {
        super.d(rectF, matrix, z);
        RectF rectF2 = this.bounds;
        se2 layer = this.layer;
        rectF2.set(0.0f, 0.0f, layer.j, layer.k);
        this.n.mapRect(this.bounds);
        rectF.set(this.bounds);
    }

    @Override
    public final void j(Canvas canvas, Matrix matrix, int i) {
        int alpha = Color.alpha(this.layer.l);
        if (alpha == 0) {
            return;
        }
        wq data = this.w.j;
        int paintAlpha = (int) (alpha / 255.0f * (data == null ? 100 : ((Integer) data.f()).intValue()) / 100.0f
                * (i / 255.0f) * 255.0f);
        this.paint.setAlpha(paintAlpha);
        an5 colorAnim = this.colorAnimation;
        if (colorAnim != null) {
            this.paint.setColor(((Integer) colorAnim.f()).intValue());
        }
        an5 filterAnim = this.colorFilterAnimation;
        if (filterAnim != null) {
            this.paint.setColorFilter((ColorFilter) filterAnim.f());
        }
        if (paintAlpha > 0) {
            // Corners of the layer rectangle, mapped into canvas space.
            float[] fArr = this.points;
            se2 layer = this.layer;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            float f = layer.j;
            fArr[2] = f;
            fArr[3] = 0.0f;
            fArr[4] = f;
            fArr[5] = layer.k;
            fArr[6] = 0.0f;
            fArr[7] = layer.k;
            matrix.mapPoints(fArr);
            Path path = this.path;
            path.reset();
            path.moveTo(fArr[0], fArr[1]);
            path.lineTo(fArr[2], fArr[3]);
            path.lineTo(fArr[4], fArr[5]);
            path.lineTo(fArr[6], fArr[7]);
            path.lineTo(fArr[0], fArr[1]);
            path.close();
            canvas.drawPath(path, this.paint);
        }
    }
}
