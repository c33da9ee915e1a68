package sydaza;

import horizon.strat.stratListStruct;

/**
 * Datum of the wells of a cross section.
 */
public class sydazaDataUtility
{
	/**
	 * @param iDatum 0 = the well's KB elevation (GL when KB is 0); 1 = the depth of the top
	 *               whose KEY or name is sDatum
	 */
	public static double getElevation(int iDatum, String sDatum, sydazaDataStruct st)
	{
		double dValue = 0.0;

		if (st == null) return dValue;

		if (iDatum == 0 && st.stHeader != null)
			dValue = (st.stHeader.dKB != 0.0) ? st.stHeader.dKB : st.stHeader.dGL;

		if (iDatum == 1)
		{
			int i = find(sDatum, st.stStrat);
			if (i > -1) dValue = st.stStrat.stItem[i].depthStart;
		}

		return dValue;
	}

	/**
	 * @return true when every well holds a top whose KEY or name is sName
	 */
	public static boolean isCommon(String sName, sydazaDataListStruct stList)
	{
		if (stList == null || sName == null || sName.length() == 0) return false;

		for (int i=0; i<stList.iCount; i++)
			if (find(sName, stList.stItem[i].stStrat) == -1) return false;

		return true;
	}

	private static int find(String sName, stratListStruct st)
	{
		for (int i=0; st != null && i<st.iCount; i++)
			if (st.stItem[i].sKEY.equals(sName) || st.stItem[i].sName.equals(sName)) return i;
		return -1;
	}
}

//=============================================================  END OF FILE
