package las;

/**
 * Log curves of a LAS file: dValue[curve][row] at dDepth[row]; NULL values keep dNull.
 */
public class lasFileDataStruct
{
	public double depthStart  = 0.0;
	public double depthEnd    = 0.0;
	public double dNull       = -999.25;
	public int    iRows       = 0;
	public int    iCurves     = 0;
	public String sMnemonic[] = null;
	public String sUnit[]     = null;
	public double dDepth[]    = null;
	public double dValue[][]  = null;

	public void delete()
	{
		sMnemonic = null;
		sUnit     = null;
		dDepth    = null;
		dValue    = null;
	}
}
