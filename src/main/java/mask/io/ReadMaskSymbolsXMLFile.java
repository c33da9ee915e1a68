package mask.io;

import cmn.cmnXML;

import mask.maskSymbolsListStruct;
import mask.maskSymbolsStruct;

import org.w3c.dom.Element;

/**
 * Reads mask symbols (porosity types, fossils, sedimentary structures): elements
 * &lt;symbol KEY name abbrev group/&gt;, group being the KEY of the parent symbol.
 */
public class ReadMaskSymbolsXMLFile
{
	private int iType = cmnXML._URL;

	public ReadMaskSymbolsXMLFile(int iType)
	{
		this.iType = iType;
	}

	public maskSymbolsListStruct Process(String sSource)
	{
		Element e[] = cmnXML.read(iType, sSource, "symbol");
		maskSymbolsListStruct st = null;

		if (e != null)
		{
			st        = new maskSymbolsListStruct();
			st.iCount = e.length;
			st.stItem = new maskSymbolsStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				st.stItem[i]         = new maskSymbolsStruct();
				st.stItem[i].sKEY    = e[i].getAttribute("KEY");
				st.stItem[i].sName   = e[i].getAttribute("name");
				st.stItem[i].sAbbrev = e[i].getAttribute("abbrev");
				st.stItem[i].sGroup  = e[i].getAttribute("group");
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
