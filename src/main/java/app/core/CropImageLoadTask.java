/*
 * Coroutine body that uses Glide to load an image Uri as a bitmap into a CropImageView. The target
 * size comes from two IntWrapper holders that are read when the body runs. create copies the
 * captured values into a new instance for each continuation, and invoke runs that copy straight
 * through. If either size is not positive, no load starts and the failure callback runs instead.
 */
package app.core;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.RequestBuilder;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CropImageLoadTask extends SuspendLambda implements Function2 {
    public final IntWrapper width;
    public final IntWrapper height;
    public final CropImageView view;
    public final Uri uri;
    public final Function0 onFailure;

    public CropImageLoadTask(IntWrapper widthRef, IntWrapper heightRef, CropImageView cropImageView, Uri uri, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.width = widthRef;
        this.height = heightRef;
        this.view = cropImageView;
        this.uri = uri;
        this.onFailure = function0;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension point, so invoke runs invokeSuspend at once on a fresh copy
        // and returns Unit.
        CropImageLoadTask task = (CropImageLoadTask)this.create((HasPlaybackConfig)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CropImageLoadTask(this.width, this.height, this.view, this.uri, this.onFailure, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The sizes are read from the holders now rather than at construction, so values set
        // before the coroutine runs are used.
        int width = this.width.value;
        Function0 onFailure = this.onFailure;
        int height;
        // Both sizes must be above zero; for example, width 300 and height 0 skips Glide and calls
        // onFailure.
        if (width > 0 && (height = this.height.value) > 0) {
            int flag = CropImageView.DEFAULT_FLAG;
            CropImageView view = this.view;
            RequestBuilder request = Glide.with(view.getContext()).asBitmap().load(this.uri);
            RequestOptions options = (ImageRequestOptions) new ImageRequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
            // When the static-mode check on the app context is true, hardware bitmaps are
            // disallowed and a fixed signature is added. Glide includes the signature in its cache
            // key, so these results are cached apart from plain ones.
            RequestBuilder configured = request.apply(e16.shouldUseStaticMode(AppGlobals.appContext)
                    ? (ImageRequestOptions) ((ImageRequestOptions) options.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE)).signature(new ObjectKey("2"))
                    : options);
            // CropBitmapTarget receives both sizes, the view and the failure callback.
            configured.into(new CropBitmapTarget(width, height, view, onFailure));
        } else {
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
