/*
 * A read-only iterator over the delegate list of an UnmodifiableStringList (kind 0) or an
 * UnmodifiableLazyStringList (kind 1). Both kinds forward hasNext and next to the delegate's
 * iterator, and remove always throws UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public final class StringIterator implements Iterator
{

	public final int kind;
	public final Iterator iterator;

	public StringIterator(UnmodifiableStringList unmodifiablestringlist)
	{
		kind = 0;
		iterator = unmodifiablestringlist.delegate.iterator();
	}

	public StringIterator(UnmodifiableLazyStringList unmodifiablelazystringlist)
	{
		kind = 1;
		iterator = unmodifiablelazystringlist.delegate.iterator();
	}

	@Override
	public final boolean hasNext()
	{
		switch(kind)
		{
		case 0:
			return iterator.hasNext();
		default:
			return iterator.hasNext();
		}
	}

	@Override
	public final Object next()
	{
		switch(kind)
		{
		case 0:
			// An element that is not a String fails this cast with ClassCastException.
			return (String)iterator.next();
		default:
			return (String)iterator.next();
		}
	}

	@Override
	public final void remove()
	{
		switch(kind)
		{
		case 0:
			throw new UnsupportedOperationException();
		default:
			throw new UnsupportedOperationException();
		}
	}
}
