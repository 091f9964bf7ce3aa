/*
 * Static wrappers for API 21 Drawable and TypedArray calls, each forwarding one call unchanged.
 * @DoNotInline keeps each platform call in its own method, so the newer API reference stays out of
 * its callers' bodies.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RequiresApi(21)
public abstract class DrawableInflater {
    @DoNotInline
    @NonNull
    public static Drawable createFromXml(@NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        // Unlike the theme, the parser and attributes must be non-null. A null theme inflates
        // without theme attributes.
        return Drawable.createFromXmlInner(res, parser, attrs, theme);
    }

    @DoNotInline
    public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
        // Returns the bit mask of configuration changes that can alter the array's attribute
        // values.
        return typedArray.getChangingConfigurations();
    }

    @DoNotInline
    public static void inflate(@NonNull Drawable drawable, @NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs, theme);
    }
}
