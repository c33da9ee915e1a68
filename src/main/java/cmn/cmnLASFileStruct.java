package cmn;

/**
 * One LAS file of a well as listed by the web service.
 */
public class cmnLASFileStruct
{
	public String sKID  = "";
	public String sName = "";
	public String sURL  = "";

	public void delete()
	{
		sKID  = null;
		sName = null;
		sURL  = null;
	}
}
