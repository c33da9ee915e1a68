/*
 * Turns each symbol element read through cmnXML into a lithology symbol, copying KEY, name and
 * abbrev and parsing the color attribute. Returns null when the read gives null; otherwise the
 * list is sized to the element count.
 */
package lith.lithology.io;

import cmn.cmnXML;

import java.awt.Color;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;

import org.w3c.dom.Element;

/**
 * Reads the lithology symbols: elements &lt;symbol KEY name abbrev color/&gt;.
 */
public class ReadLithologySymbolsXMLFile
{
	/**
	 * Passed to cmnXML.read to choose the kind of source.
	 */
	private int iType = cmnXML._URL;

	public ReadLithologySymbolsXMLFile(int iType)
	{
		this.iType = iType;
	}

	public lithologySymbolsListStruct Process(String sSource)
	{
		Element e[] = cmnXML.read(iType, sSource, "symbol");
		lithologySymbolsListStruct st = null;

		if (e != null)
		{
			st        = new lithologySymbolsListStruct();
			st.iCount = e.length;
			st.stItem = new lithologySymbolsStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				Color c = cmnXML.getColor(e[i], "color");

				st.stItem[i]         = new lithologySymbolsStruct();
				st.stItem[i].sKEY    = e[i].getAttribute("KEY");
				st.stItem[i].sName   = e[i].getAttribute("name");
				st.stItem[i].sAbbrev = e[i].getAttribute("abbrev");
				// When getColor gives null, the white default of lithologySymbolsStruct is kept.
				if (c != null) st.stItem[i].stColor = c;
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
