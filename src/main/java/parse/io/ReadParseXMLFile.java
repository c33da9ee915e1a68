/*
 * Reads every term element into a list of phrase, symbol KEY and color. The subclasses only pass
 * iType through, so all the thesauruses share this format.
 */
package parse.io;

import cmn.cmnXML;

import parse.parseListStruct;
import parse.parseStruct;

import org.w3c.dom.Element;

/**
 * Base of the parse thesaurus readers: elements &lt;term phrase symbol color/&gt;.
 */
public class ReadParseXMLFile
{
	private int iType = cmnXML._URL;

	public ReadParseXMLFile(int iType)
	{
		this.iType = iType;
	}

	public parseListStruct Process(String sSource)
	{
		Element e[] = cmnXML.read(iType, sSource, "term");
		parseListStruct st = null;

		if (e != null)
		{
			st        = new parseListStruct();
			st.iCount = e.length;
			st.stItem = new parseStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				st.stItem[i]         = new parseStruct();
				st.stItem[i].sPhrase = e[i].getAttribute("phrase");
				st.stItem[i].sSymbol = e[i].getAttribute("symbol");
				// Unlike the symbol and chart readers, stColor takes whatever getColor gives, null
				// included.
				st.stItem[i].stColor = cmnXML.getColor(e[i], "color");
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
