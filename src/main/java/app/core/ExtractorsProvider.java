package app.core;

/** Makes the extractors that read the media containers. */
public interface ExtractorsProvider extends androidx.media3.extractor.ExtractorsFactory {
}
