package mask;

/**
 * Mask symbol list utilities.
 */
public class maskSymbolsUtility
{
	/**
	 * Orders the list so each symbol follows its parent (sGroup) and sets its level: the top
	 * level (no parent in the list) gets iLevel, each generation one more.
	 * @return the ordered list
	 */
	public static maskSymbolsListStruct setHierarchy(int iLevel, maskSymbolsListStruct st)
	{
		if (st == null) return null;

		maskSymbolsStruct stItem[] = new maskSymbolsStruct[st.iCount];
		int iCount = 0;

		for (int i=0; i<st.iCount; i++)
		{
			if (find(st, st.stItem[i].sGroup) == null)
				iCount = add(st, st.stItem[i], iLevel, stItem, iCount);
		}

		st.iCount = iCount;
		st.stItem = stItem;

		return st;
	}

	private static maskSymbolsStruct find(maskSymbolsListStruct st, String sKEY)
	{
		for (int i=0; i<st.iCount; i++)
			if (st.stItem[i].sKEY.equals(sKEY)) return st.stItem[i];
		return null;
	}

	private static int add(maskSymbolsListStruct st, maskSymbolsStruct stSymbol, int iLevel,
	                       maskSymbolsStruct stItem[], int iCount)
	{
		stSymbol.iLevel  = iLevel;
		stItem[iCount++] = stSymbol;

		for (int i=0; i<st.iCount; i++)
			if (st.stItem[i].sGroup.equals(stSymbol.sKEY) && st.stItem[i] != stSymbol)
				iCount = add(st, st.stItem[i], iLevel + 1, stItem, iCount);

		return iCount;
	}
}

//=============================================================  END OF FILE
