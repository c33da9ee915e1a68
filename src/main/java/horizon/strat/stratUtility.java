package horizon.strat;

/**
 * Stratigraphic unit list utilities; all take null.
 */
public class stratUtility
{
	/**
	 * Merges in the ICS units: each unit gets the name and colour of the ICS SYSTEM whose age
	 * range holds its start age.
	 * @return the same list
	 */
	public static stratListStruct addICSArray(stratListStruct st, stratListStruct stICS)
	{
		if (st == null || stICS == null) return st;

		for (int i=0; i<st.iCount; i++)
		{
			for (int j=0; j<stICS.iCount; j++)
			{
				stratStruct ics = stICS.stItem[j];

				if (isSystemOf(ics, st.stItem[i].dAgeStart))
				{
					st.stItem[i].sSystem = ics.sName;
					st.stItem[i].stColor = ics.stColor;
				}
			}
		}

		return st;
	}

	/**
	 * @return true when the ICS unit is a SYSTEM whose age range holds the age
	 */
	public static boolean isSystemOf(stratStruct ics, double dAge)
	{
		return ics.sRank.equals("SYSTEM") && dAge >= ics.dAgeStart && dAge < ics.dAgeEnd;
	}

	// ----------------------------------------------------------------

	public static stratStruct copy(stratStruct st)
	{
		stratStruct stNew = null;

		if (st != null)
		{
			stNew            = new stratStruct();
			stNew.sKEY       = st.sKEY;
			stNew.sName      = st.sName;
			stNew.sRank      = st.sRank;
			stNew.sSystem    = st.sSystem;
			stNew.dAgeStart  = st.dAgeStart;
			stNew.dAgeEnd    = st.dAgeEnd;
			stNew.stColor    = st.stColor;
			stNew.depthStart = st.depthStart;
			stNew.depthEnd   = st.depthEnd;
			stNew.source     = st.source;
			stNew.sEvaluated = st.sEvaluated;
			stNew.iLevel     = st.iLevel;
		}

		return stNew;
	}

	/**
	 * @return a copy of the list; the list given is deleted
	 */
	public static stratListStruct transfer(stratListStruct st)
	{
		stratListStruct stNew = null;

		if (st != null)
		{
			stNew         = new stratListStruct();
			stNew.iCount  = st.iCount;
			stNew.stItem  = new stratStruct[st.iCount];
			stNew.sTOPS   = st.sTOPS;
			stNew.sTOPDR  = st.sTOPDR;
			stNew.iSource = st.iSource;
			for (int i=0; i<st.iCount; i++)
				stNew.stItem[i] = copy(st.stItem[i]);
			st.delete();
		}

		return stNew;
	}
}

//=============================================================  END OF FILE
