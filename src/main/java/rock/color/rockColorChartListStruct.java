/*
 * Holds iCount chart entries in stItem; delete() frees each entry, then empties the list.
 */
package rock.color;

/**
 * Color chart (rock or soil).
 */
public class rockColorChartListStruct
{
	public rockColorChartStruct stItem[] = null;
	public int iCount = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
