package horizon.bio.io;

import cmn.cmnXML;

import horizon.bio.bioStratListStruct;
import horizon.bio.bioStratStruct;
import horizon.strat.stratListStruct;

import org.w3c.dom.Element;

import parse.parseListStruct;

/**
 * Reads biostratigraphic zones: elements &lt;zone KEY name fossil system/&gt;. The fossil phrase
 * is resolved to its fossil symbol KEY through the fossils thesaurus, the system to its ICS ages.
 */
public class ReadBioStratUnitsXMLFile
{
	private int iType = cmnXML._URL;

	public ReadBioStratUnitsXMLFile(int iType)
	{
		this.iType = iType;
	}

	public bioStratListStruct Process(String sSource, parseListStruct stFossils, stratListStruct stICS)
	{
		Element e[] = cmnXML.read(iType, sSource, "zone");
		bioStratListStruct st = null;

		if (e != null)
		{
			st        = new bioStratListStruct();
			st.iCount = e.length;
			st.stItem = new bioStratStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				bioStratStruct s = new bioStratStruct();

				s.sKEY    = e[i].getAttribute("KEY");
				s.sName   = e[i].getAttribute("name");
				s.sFossil = e[i].getAttribute("fossil");
				s.sSystem = e[i].getAttribute("system");

				for (int j=0; stFossils != null && j<stFossils.iCount; j++)
					if (stFossils.stItem[j].sPhrase.equalsIgnoreCase(s.sFossil))
						s.sFossilKEY = stFossils.stItem[j].sSymbol;

				for (int j=0; stICS != null && j<stICS.iCount; j++)
				{
					if (stICS.stItem[j].sName.equalsIgnoreCase(s.sSystem))
					{
						s.dAgeStart = stICS.stItem[j].dAgeStart;
						s.dAgeEnd   = stICS.stItem[j].dAgeEnd;
					}
				}
				st.stItem[i] = s;
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
