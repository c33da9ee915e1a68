package cmn;

/**
 * List of the LAS files of a well.
 */
public class cmnLASFileListStruct
{
	public int              iCount = 0;
	public cmnLASFileStruct stItem[] = null;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
