package app.core;

/**
 * Marks a factory of subtitle parsers.
 */
public interface SubtitleParserFactory {
}
