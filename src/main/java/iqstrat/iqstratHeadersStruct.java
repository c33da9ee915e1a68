package iqstrat;

/**
 * Well header of a type log.
 */
public class iqstratHeadersStruct
{
	public String sWELLKID = "0";
	public String sName    = "";
	public String sAPI     = "";
	public double dKB      = 0.0;
	public double dGL      = 0.0;

	public void delete()
	{
		sWELLKID = null;
		sName    = null;
		sAPI     = null;
	}
}
