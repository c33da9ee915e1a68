package parse;

/**
 * Parse thesaurus: the phrases that name a symbol.
 */
public class parseListStruct
{
	public parseStruct stItem[] = null;
	public int iCount = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
