/*
 * Holds iCount zones in stItem; delete() clears each zone and then empties the list.
 */
package horizon.bio;

/**
 * List of biostratigraphic zones.
 */
public class bioStratListStruct
{
	public bioStratStruct stItem[] = null;
	public int iCount = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
