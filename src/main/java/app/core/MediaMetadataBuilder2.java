package app.core;

import android.net.Uri;
import android.os.Bundle;

/**
 * The values a MediaMetadata is built from; MediaMetadata.buildUpon gives one back filled in.
 */
public final class MediaMetadataBuilder2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public Long h;
    public byte[] i;
    public Integer j;
    public Uri k;
    public Integer l;
    public Integer m;
    public Integer n;
    public Boolean o;
    public Boolean p;
    public Integer q;
    public Integer r;
    public Integer s;
    public Integer t;
    public Integer u;
    public Integer v;
    public CharSequence w;
    public CharSequence x;
    public CharSequence y;
    public Integer z;
    public Integer A;
    public CharSequence B;
    public CharSequence C;
    public CharSequence D;
    public Integer E;
    public Bundle F;
}
