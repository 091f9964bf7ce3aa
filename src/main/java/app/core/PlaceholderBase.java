/*
 * An abstract class with only an empty constructor, for subclasses to extend.
 */
package app.core;

public abstract class PlaceholderBase
{

	public PlaceholderBase()
	{
	}
}
