package iqstrat;

/**
 * Plot control of a well: an ON/OFF flag a track and the thin porosity curve.
 */
public class iqstratControlStruct
{
	public int iTracks[] = null;
	public int iThin     = 0;
	public int iTHINPHI  = -1;

	public void delete()
	{
		iTracks = null;
	}
}
