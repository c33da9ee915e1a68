package cmn;

/**
 * One depth interval with the KEYs of the symbols found in it.
 */
public class cmnIntervalStruct
{
	public String sKEY       = "";
	public double depthStart = 0.0;
	public double depthEnd   = 0.0;
	public String sSymbol[]  = null;

	public void delete()
	{
		sKEY    = null;
		sSymbol = null;
	}
}
