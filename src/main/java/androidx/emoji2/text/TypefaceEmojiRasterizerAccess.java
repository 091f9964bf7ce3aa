package androidx.emoji2.text;

import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Reaches the metadata repo and glyph index of a TypefaceEmojiRasterizer, which the library keeps
 * private, and the repo's typeface, which it keeps package-private.
 */
public final class TypefaceEmojiRasterizerAccess {
    private TypefaceEmojiRasterizerAccess() {
    }

    private static Object field(TypefaceEmojiRasterizer rasterizer, String name) {
        try {
            Field field = TypefaceEmojiRasterizer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(rasterizer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MetadataRepo getMetadataRepo(TypefaceEmojiRasterizer rasterizer) {
        return (MetadataRepo) field(rasterizer, "mMetadataRepo");
    }

    public static int getIndex(TypefaceEmojiRasterizer rasterizer) {
        return (Integer) field(rasterizer, "mIndex");
    }

    public static Typeface getTypeface(MetadataRepo repo) {
        return repo.getTypeface();
    }
}
