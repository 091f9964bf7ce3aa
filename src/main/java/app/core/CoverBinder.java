package app.core;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Shows a newly picked cover in the cover view; a null cover leaves the view as it is. */
public final class CoverBinder extends Lambda<Object> implements OneArgFunction {
    public final ImageView coverView;
    public final int kind;

    public CoverBinder(ImageView coverView, int kind) {
        super(1);
        this.coverView = coverView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Uri cover = (Uri) arg;
        if (cover != null) {
            Glide.with(this.coverView).load(cover).centerCrop().into(this.coverView);
        }
        return Unit.INSTANCE;
    }
}
