package lith.lithology;

import cmn.cmnIntervalStruct;

import las.lasFileDataStruct;

/**
 * Lithology computed from the LAS curves.
 */
public class lithologyUtility
{
	/**
	 * @param iType 0 = cells one foot thick
	 * @return empty cells covering the depth range
	 */
	public static lithologyListStruct buildNew(int iType, double depthStart, double depthEnd)
	{
		lithologyListStruct st = new lithologyListStruct();

		st.iCount = (int) Math.ceil(depthEnd - depthStart);
		if (st.iCount < 0) st.iCount = 0;
		st.stItem = new cmnIntervalStruct[st.iCount];
		for (int i=0; i<st.iCount; i++)
		{
			st.stItem[i]            = new cmnIntervalStruct();
			st.stItem[i].depthStart = depthStart + i;
			st.stItem[i].depthEnd   = depthStart + i + 1;
		}

		return st;
	}

	/**
	 * Each cell from the mean GR and PE of the LAS rows in it: GR &gt;= 75 shale; else PE &lt; 2.5
	 * sandstone, PE &lt; 4 dolomite, else limestone. Cells without data stay empty.
	 */
	public static lithologyListStruct computeLithology(lasFileDataStruct las,
	                                                   lithologySymbolsListStruct stSymbols,
	                                                   lithologyListStruct st)
	{
		if (las == null || st == null) return st;

		int iGR = getCurve(las, "GR");
		int iPE = getCurve(las, "PE");

		for (int i=0; i<st.iCount; i++)
		{
			double dGR = mean(las, iGR, st.stItem[i]);
			double dPE = mean(las, iPE, st.stItem[i]);
			String sName = null;

			if (Double.isNaN(dGR)) continue;
			if (dGR >= 75.0)              sName = "shale";
			else if (Double.isNaN(dPE))   continue;
			else if (dPE < 2.5)           sName = "sandstone";
			else if (dPE < 4.0)           sName = "dolomite";
			else                          sName = "limestone";

			for (int j=0; stSymbols != null && j<stSymbols.iCount; j++)
				if (stSymbols.stItem[j].sName.equalsIgnoreCase(sName))
					st.stItem[i].sSymbol = new String[] { stSymbols.stItem[j].sKEY };
		}

		return st;
	}

	private static int getCurve(lasFileDataStruct las, String sMnemonic)
	{
		for (int i=0; i<las.iCurves; i++)
			if (las.sMnemonic[i].equalsIgnoreCase(sMnemonic)) return i;
		return -1;
	}

	private static double mean(lasFileDataStruct las, int iCurve, cmnIntervalStruct stCell)
	{
		double dSum = 0.0;
		int    iN   = 0;

		for (int j=0; iCurve > -1 && j<las.iRows; j++)
		{
			if (las.dDepth[j] >= stCell.depthStart && las.dDepth[j] < stCell.depthEnd &&
			    las.dValue[iCurve][j] != las.dNull)
			{
				dSum += las.dValue[iCurve][j];
				iN++;
			}
		}

		return (iN > 0) ? dSum / iN : Double.NaN;
	}
}

//=============================================================  END OF FILE
