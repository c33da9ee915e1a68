package rock;

/**
 * Core data: dValue[curve][row] over depthStart[row] to depthEnd[row]; NULL values keep dNull.
 */
public class rockDataListStruct
{
	public int    iCount      = 0;
	public int    iCurves     = 0;
	public double dNull       = -999.25;
	public String sMnemonic[] = null;
	public double depthStart[] = null;
	public double depthEnd[]  = null;
	public double dValue[][]  = null;

	public void delete()
	{
		sMnemonic  = null;
		depthStart = null;
		depthEnd   = null;
		dValue     = null;
	}
}
