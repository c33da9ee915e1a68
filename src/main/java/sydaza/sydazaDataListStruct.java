package sydaza;

/**
 * Data of the wells of a cross section.
 */
public class sydazaDataListStruct
{
	public sydazaDataStruct stItem[] = null;
	public int iCount = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
