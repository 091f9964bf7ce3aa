package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.Reader;

import okhttp3.ResponseBody;

public final class GsonBodyConverter implements BodyConverter {
    public final TypeAdapter adapter;
    public final Gson gson;

    public GsonBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        if (gson == null) {
            Intrinsics.throwParameterIsNullNPE("gson");
            throw null;
        }
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public Object convert(Object value) {
        ResponseBody source = (ResponseBody) value;
        if (source == null) {
            Intrinsics.throwParameterIsNullNPE("value");
            throw null;
        }
        // charStream keeps its reader on the body, so later conversions reuse it, and decodes with
        // the media type's charset when present, otherwise UTF-8.
        Reader sourceReader = source.charStream();
        JsonReader newJsonReader = this.gson.newJsonReader(sourceReader);
        Object result;
        try {
            result = this.adapter.read(newJsonReader);
        } catch (Throwable e) {
            // The source is closed on both paths; a read failure is handed to closeFinally and
            // then rethrown unchanged.
            CoreUtils.closeFinally(source, e);
            // The helper never returns; the throw keyword only satisfies the compiler.
            throw GsonBodyConverter.<RuntimeException>rethrowUnchecked(e);
        }
        CoreUtils.closeFinally(source, null);
        return result;
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions pass through without wrapping.
        throw (T) thrown;
    }
}
