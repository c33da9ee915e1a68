package mask;

/**
 * One mask symbol; sGroup is the KEY of its parent, iLevel its generation.
 */
public class maskSymbolsStruct
{
	public String sKEY    = "";
	public String sName   = "";
	public String sAbbrev = "";
	public String sGroup  = "";
	public int    iLevel  = 0;

	public void delete()
	{
		sKEY    = null;
		sName   = null;
		sAbbrev = null;
		sGroup  = null;
	}
}
