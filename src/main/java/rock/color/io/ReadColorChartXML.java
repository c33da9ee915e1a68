/*
 * Builds a color chart list from color elements, one entry for each element, holding its code,
 * name and the rgb attribute parsed by cmnXML.getColor. Returns null when the read gives null.
 */
package rock.color.io;

import cmn.cmnXML;

import java.awt.Color;

import org.w3c.dom.Element;

import rock.color.rockColorChartListStruct;
import rock.color.rockColorChartStruct;

/**
 * Reads a color chart: elements &lt;color code name rgb/&gt;, code the Munsell notation.
 */
public class ReadColorChartXML
{
	private int iType = cmnXML._URL;

	public ReadColorChartXML(int iType)
	{
		this.iType = iType;
	}

	public rockColorChartListStruct Process(String sSource)
	{
		// iType tells cmnXML.read whether sSource is a URL or a file.
		Element e[] = cmnXML.read(iType, sSource, "color");
		rockColorChartListStruct st = null;

		if (e != null)
		{
			st        = new rockColorChartListStruct();
			st.iCount = e.length;
			st.stItem = new rockColorChartStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				Color c = cmnXML.getColor(e[i], "rgb");

				st.stItem[i]       = new rockColorChartStruct();
				st.stItem[i].sCode = e[i].getAttribute("code");
				st.stItem[i].sName = e[i].getAttribute("name");
				// When getColor gives null, the color the entry starts with is kept.
				if (c != null) st.stItem[i].stColor = c;
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
