package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Makes a Typeface from a font family: either the font files of an XML font resource, or the fonts
 * that a font provider returned.
 */
public abstract class FontProviderBase {
    public abstract Typeface createFromFontInfo(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry, Resources resources, int style);

    public abstract Typeface createFromFontRequests(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] entries, int style);
}
