package mask;

/**
 * List of mask symbols (porosity types, fossils, sedimentary structures).
 */
public class maskSymbolsListStruct
{
	public maskSymbolsStruct stItem[] = null;
	public int iCount = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
