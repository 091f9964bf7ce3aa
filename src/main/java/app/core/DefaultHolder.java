/*
 * Exposes one shared UrlCodec instance as an implicitly static interface constant.
 */
package app.core;

public interface DefaultHolder {
   UrlCodec defaults = new UrlCodec();
}
