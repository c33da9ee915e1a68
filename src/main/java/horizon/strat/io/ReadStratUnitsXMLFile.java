/*
 * Reads every <unit> element from a URL or a file, chosen by iType, into one stratStruct each in
 * document order. Missing text attributes give "", and missing numbers give 0.0 through cmnString.
 * A missing colour keeps the default white and a missing level keeps 3. The result is null when
 * the source cannot be read, and an empty list when it holds no units.
 */
package horizon.strat.io;

import cmn.cmnXML;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.awt.Color;

import org.w3c.dom.Element;

/**
 * Reads stratigraphic units, horizon tops and their evaluations: elements &lt;unit&gt; with the
 * optional attributes KEY name rank system ageStart ageEnd color depthStart depthEnd source status
 * level.
 */
public class ReadStratUnitsXMLFile
{
	private int iType = cmnXML._URL;

	public ReadStratUnitsXMLFile(int iType)
	{
		this.iType = iType;
	}

	public stratListStruct Process(String sSource)
	{
		Element e[] = cmnXML.read(iType, sSource, "unit");
		stratListStruct st = null;

		if (e != null)
		{
			st        = new stratListStruct();
			st.iCount = e.length;
			st.stItem = new stratStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				stratStruct s = new stratStruct();
				// The colour is written "R,G,B", such as "255,0,0"; fewer than three parts give
				// null and the default stays.
				Color c = cmnXML.getColor(e[i], "color");

				s.sKEY       = e[i].getAttribute("KEY");
				s.sName      = e[i].getAttribute("name");
				s.sRank      = e[i].getAttribute("rank");
				s.sSystem    = e[i].getAttribute("system");
				s.dAgeStart  = cmnXML.getDouble(e[i], "ageStart");
				s.dAgeEnd    = cmnXML.getDouble(e[i], "ageEnd");
				if (c != null) s.stColor = c;
				s.depthStart = cmnXML.getDouble(e[i], "depthStart");
				s.depthEnd   = cmnXML.getDouble(e[i], "depthEnd");
				s.source     = e[i].getAttribute("source");
				s.sEvaluated = e[i].getAttribute("status");
				// The level is parsed as a number and truncated, so "2.0" becomes 2; without the
				// attribute it stays 3, the "Unknown" level.
				if (e[i].hasAttribute("level"))
					s.iLevel = (int) cmnXML.getDouble(e[i], "level");
				st.stItem[i] = s;
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
