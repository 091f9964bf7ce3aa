/*
 * Interface holding one shared UrlCodec instance as the constant DEFAULT.
 */
package app.core;

public interface ConfigDefaults {
    UrlCodec DEFAULT = new UrlCodec();
}
