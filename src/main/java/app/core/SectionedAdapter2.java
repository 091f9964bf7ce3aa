package app.core;

import android.util.SparseArray;
import android.widget.SectionIndexer;

public abstract class SectionedAdapter2
	extends MediaAdapter
	implements SectionIndexer
{

	public SparseArray sections;

	public SectionedAdapter2()
	{
	}

	@Override
	public final int getPositionForSection(int i)
	{
		SparseArray sparsearray = sections;
		int l = sparsearray.size();
		// Out of range: an index at or past the size clamps to the last section, while a negative
		// index gives 0. With 3 sections, i=5 and i=3 give keyAt(2).
		if(i < 0 || i >= l)
		{
			if(i >= l && l - 1 >= -1)
				i = l - 1;
			else
				i = -1;
		}
		if(i >= 0)
			return sparsearray.keyAt(i);
		else
			return 0;
	}

	@Override
	public final int getSectionForPosition(int i)
	{
		// Keys are section start positions in ascending order. A position before the first key
		// gives 0, one past every key gives the last section, and no sections give -1.
		SparseArray sparsearray = sections;
		int k = sparsearray.size();
		for(int j = 0; j < k; j++)
			if(i < sparsearray.keyAt(j))
				return j <= 0 ? 0 : j - 1;

		return sparsearray.size() - 1;
	}

	@Override
	public final Object[] getSections()
	{
		SparseArray sparsearray = sections;
		int k = sparsearray.size();
		String as[] = new String[k];
		for(int j = 0; j < k; j++)
			as[j] = "";

		for(int i = 0; i < k; i++)
			as[i] = ((String)sparsearray.valueAt(i)).toString();

		return as;
	}
}
