package cmn;

/**
 * List of depth intervals, the base of the lithology, rock column, porosity, sedimentary
 * structure, fossil and rock color lists.
 */
public class cmnIntervalListStruct
{
	public int               iCount   = 0;
	public cmnIntervalStruct stItem[] = null;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
