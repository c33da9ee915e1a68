package parse;

import cmn.cmnIntervalListStruct;
import cmn.cmnIntervalStruct;

import iqstrat.iqstratRemarkListStruct;

import java.util.ArrayList;

/**
 * Parses the rock descriptions with a thesaurus.
 */
public class parseUtility
{
	/**
	 * For each remark, the thesaurus entries whose phrase occurs in its text (case-insensitive)
	 * give one interval with those symbols.
	 * @return st filled, or null when nothing was found
	 */
	public static <T extends cmnIntervalListStruct> T parse(iqstratRemarkListStruct stRemarks,
	                                                        parseListStruct stThesaurus, T st)
	{
		ArrayList<cmnIntervalStruct> items = new ArrayList<cmnIntervalStruct>();

		for (int i=0; stRemarks != null && stThesaurus != null && i<stRemarks.iCount; i++)
		{
			String sText = stRemarks.stItem[i].sText.toLowerCase();
			ArrayList<String> symbols = new ArrayList<String>();

			for (int j=0; j<stThesaurus.iCount; j++)
			{
				if (sText.contains(stThesaurus.stItem[j].sPhrase.toLowerCase()) &&
				    !symbols.contains(stThesaurus.stItem[j].sSymbol))
					symbols.add(stThesaurus.stItem[j].sSymbol);
			}

			if (symbols.size() > 0)
			{
				cmnIntervalStruct stItem = new cmnIntervalStruct();
				stItem.depthStart = stRemarks.stItem[i].depthStart;
				stItem.depthEnd   = stRemarks.stItem[i].depthEnd;
				stItem.sSymbol    = symbols.toArray(new String[0]);
				items.add(stItem);
			}
		}

		if (items.size() == 0) return null;

		st.iCount = items.size();
		st.stItem = items.toArray(new cmnIntervalStruct[0]);

		return st;
	}
}

//=============================================================  END OF FILE
