package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.nio.charset.Charset;

public final class GsonBodyConverter implements BodyConverter {
    public final TypeAdapter adapter;
    public final Gson gson;

    public GsonBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        if (gson == null) {
            e16.m0("gson");
            throw null;
        }
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public Object convert(Object value) {
        Charset charset;
        oe4 source = (oe4) value;
        if (source == null) {
            e16.m0("value");
            throw null;
        }
        // The reader is cached on the source, so later conversions reuse it instead of creating
        // another.
        SourceReader sourceReader = source.D;
        if (sourceReader == null) {
            BufferedSource bufferedSource = source.G();
            MediaType mediaType = source.B();
            // Uses the media type's charset when present, otherwise DefaultCharsets.DEFAULT.
            if (mediaType == null || (charset = mediaType.charset(DefaultCharsets.DEFAULT)) == null) {
                charset = DefaultCharsets.DEFAULT;
            }
            sourceReader = new SourceReader(bufferedSource, charset);
            source.D = sourceReader;
        }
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
