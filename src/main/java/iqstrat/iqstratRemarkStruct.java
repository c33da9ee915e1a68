package iqstrat;

/**
 * One rock description over a depth interval.
 */
public class iqstratRemarkStruct
{
	public double depthStart = 0.0;
	public double depthEnd   = 0.0;
	public String sText      = "";

	public void delete()
	{
		sText = null;
	}
}
