package app.core;

/**
 * Holds a shared ObjectHolder built from four short JSON key names.
 */
public abstract class JsonNames
{

	public static final ObjectHolder NAMES = ObjectHolder.fromQuotedStrings(new String[] {
		"nm", "ind", "ks", "hd"
	});

}
