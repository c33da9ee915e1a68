/*
 * Only the first iCount entries of stItem are used; sTOPS, sTOPDR and iSource travel with the list
 * and are copied as they are by stratUtility.transfer. delete() clears each unit and then nulls
 * the array and both strings.
 */
package horizon.strat;

/**
 * List of stratigraphic units or horizon tops.
 */
public class stratListStruct
{
	public int         iCount   = 0;
	public stratStruct stItem[] = null;
	public String      sTOPS    = "";
	public String      sTOPDR   = "";
	public int         iSource  = 0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
		sTOPS  = null;
		sTOPDR = null;
	}
}
