/*
 * Builds Typefaces on API 24+ through reflection on the android.graphics.FontFamily class. A
 * static initializer resolves the FontFamily constructor, its addFontWeightStyle method and
 * Typeface.createFromFamiliesWithDefault once. Both create methods then make one family, add each
 * font file's buffer with its TTC index, weight and italic flag, and wrap the family in a
 * one-element array to produce the Typeface. Any failed buffer or add returns null instead of a
 * partial typeface.
 */
package app.core;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi(24)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class ReflectionFontBuilder extends FontProviderBase {
    private static final Class<?> fontFamilyClass;
    private static final Constructor<?> familyConstructor;
    private static final Method addFontWeightStyleMethod;
    private static final Method createFromFamiliesMethod;


    static {
        Class<?> fontFamilyClassLocal = null;
        Method addFontWeightStyleMethodLocal = null;
        Constructor<?> familyConstructorLocal = null;
        Method createFromFamiliesMethodLocal = null;
        try {
            // The four handles resolve together: if any lookup fails, the catch clears them all,
            // so isSupported reflects every handle.
            fontFamilyClassLocal = Class.forName("android.graphics.FontFamily");
            familyConstructorLocal = fontFamilyClassLocal.getConstructor();
            addFontWeightStyleMethodLocal = fontFamilyClassLocal.getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
            // Reflection needs the FontFamily[] class itself; it is taken from a throwaway
            // one-element array because the element type is only known at run time.
            final Class<?> familiesArray = Array.newInstance(fontFamilyClassLocal, 1).getClass();
            createFromFamiliesMethodLocal = Typeface.class.getMethod("createFromFamiliesWithDefault",
                    familiesArray);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamilyClassLocal = null;
            familyConstructorLocal = null;
            addFontWeightStyleMethodLocal = null;
            createFromFamiliesMethodLocal = null;
        }
        familyConstructor = familyConstructorLocal;
        fontFamilyClass = fontFamilyClassLocal;
        addFontWeightStyleMethod = addFontWeightStyleMethodLocal;
        createFromFamiliesMethod = createFromFamiliesMethodLocal;
    }

    public ReflectionFontBuilder() {}

    private static boolean addFontWeightStyle(Object family, ByteBuffer buffer, int ttcIndex,
            int weight, boolean style) {
        try {
            // The null fills the List parameter, so no font variation axes are passed. Any
            // reflective failure reports false, and callers treat that as failure of the whole
            // family.
            return (boolean) addFontWeightStyleMethod.invoke(family, buffer, ttcIndex, null, weight,
                    style);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    private static Typeface createFromFamilies(Object family) {
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            // The target is a static method, so invoke takes a null receiver.
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * The other methods need this to be true; with null handles their reflective calls throw
     * NullPointerException.
     */
    public static boolean isSupported() {
        return addFontWeightStyleMethod != null;
    }

    private static Object newFontFamily() {
        try {
            // A construction failure yields null, which both create methods turn into a null
            // Typeface.
            return familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }
    }

    @Override
    @Nullable
    public Typeface createFromFontInfo(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry, Resources resources, int style) {
        Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        for (FontResourcesParserCompat.FontFileResourceEntry entry : familyEntry.getEntries()) {
            // Each resource font is copied into a direct buffer; a missing one makes the whole
            // build return null.
            ByteBuffer buffer = TypefaceCompatUtil.copyToDirectBuffer(context, resources, entry.getResourceId());
            if (buffer == null) {
                return null;
            }
            if (!addFontWeightStyle(fontFamily, buffer, entry.getTtcIndex(), entry.getWeight(), entry.isItalic())) {
                return null;
            }
        }
        return createFromFamilies(fontFamily);
    }

    @Override
    @Nullable
    public Typeface createFromFontRequests(Context context,
            @Nullable CancellationSignal cancellationSignal,
            @NonNull FontsContractCompat.FontInfo[] entries,
            int style) {
        Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        SimpleArrayMap buffers = new SimpleArrayMap();
        for (FontsContractCompat.FontInfo entry : entries) {
            Uri fileUri = entry.getUri();

            // Buffers are cached by URI so entries that share a file, such as several faces of one
            // TTC collection at different indexes, map it only once.
            ByteBuffer buffer = (ByteBuffer) buffers.getOrDefault(fileUri, null);
            if (buffer == null) {
                buffer = TypefaceCompatUtil.mmap(context, cancellationSignal, fileUri);
                buffers.put(fileUri, buffer);
            }
            if (buffer == null) {
                return null;
            }
            if (!addFontWeightStyle(fontFamily, buffer, entry.getTtcIndex(), entry.getWeight(), entry.isItalic())) {
                return null;
            }
        }
        Typeface typeface = createFromFamilies(fontFamily);
        if (typeface == null) {
            return null;
        }
        // Applies the requested style on top of the built family.
        return Typeface.create(typeface, style);
    }
}
