/*
 * A final subclass of the raw HashMap that adds no behaviour of its own.
 */
package app.core;

import java.util.HashMap;

public final class CustomHashMap extends HashMap {}
