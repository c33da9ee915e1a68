package iqstrat;

/**
 * List of rock descriptions; depthStart and depthEnd span all of them.
 */
public class iqstratRemarkListStruct
{
	public int                 iCount     = 0;
	public iqstratRemarkStruct stItem[]   = null;
	public double              depthStart = 0.0;
	public double              depthEnd   = 0.0;

	public void delete()
	{
		for (int i=0; i<iCount; i++)
			if (stItem[i] != null) stItem[i].delete();
		iCount = 0;
		stItem = null;
	}
}
