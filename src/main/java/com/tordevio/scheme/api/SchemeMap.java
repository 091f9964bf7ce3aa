package com.tordevio.scheme.api;

/**
 * Maps a full scheme URI to the fragment or launcher class that handles it; null when none does.
 */
public interface SchemeMap {
    Class getSchemeClass(String uri);
}
