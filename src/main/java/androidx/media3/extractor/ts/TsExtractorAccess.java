/*
 * Lets code outside TsExtractor read its pid-to-payload-reader map, raise its count of remaining
 * program map tables by one, and build its private PMT reader for a pid. The map returned is the
 * extractor's own SparseArray, so changes to it act on the extractor directly. Every reflective
 * failure becomes IllegalStateException.
 */
package androidx.media3.extractor.ts;

import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Reaches the payload readers and the program map bookkeeping of a TsExtractor, which the library
 * keeps private.
 */
public final class TsExtractorAccess {
    private TsExtractorAccess() {
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = TsExtractor.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static SparseArray<TsPayloadReader> getPayloadReaders(TsExtractor extractor) {
        try {
            return (SparseArray<TsPayloadReader>) field("tsPayloadReaders").get(extractor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void incrementRemainingPmts(TsExtractor extractor) {
        try {
            Field field = field("remainingPmts");
            // The read and the write are separate reflective calls, so the increment is not
            // atomic. Another thread could change the field between them.
            field.setInt(extractor, field.getInt(extractor) + 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reader of the program map table that pid carries. */
    public static SectionPayloadReader newPmtReader(TsExtractor extractor, int pid) {
        try {
            // Class.forName needs the binary name TsExtractor$PmtReader for the nested class. Its
            // constructor takes the enclosing extractor and the pid.
            Class<?> readerClass = Class.forName("androidx.media3.extractor.ts.TsExtractor$PmtReader");
            Constructor<?> constructor = readerClass.getDeclaredConstructor(TsExtractor.class, int.class);
            constructor.setAccessible(true);
            return (SectionPayloadReader) constructor.newInstance(extractor, pid);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
