/*
 * Holds iCount lithology symbols; delete() releases each non-null entry and then empties the list.
 */
package lith.lithology;

/**
 * List of lithology symbols.
 */
public class lithologySymbolsListStruct
{
	public lithologySymbolsStruct stItem[] = null;
	public int iCount = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
