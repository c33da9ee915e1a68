package cmn;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Shared helper of the XML readers: opens a URL (iType 1) or a file path (iType 0) and returns
 * the elements of one tag, or null (the error printed) when the source can't be read.
 */
public class cmnXML
{
	public static final int _FILE = 0;
	public static final int _URL  = 1;

	public static Element[] read(int iType, String sSource, String sTag)
	{
		Element e[] = null;

		try
		{
			InputStream in = (iType == _URL) ? new URL(sSource).openStream()
			                                 : new FileInputStream(sSource);
			NodeList nl = null;
			try
			{
				nl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName(sTag);
			}
			finally { in.close(); }

			e = new Element[nl.getLength()];
			for (int i=0; i<e.length; i++)
				e[i] = (Element) nl.item(i);
		}
		catch (Exception ex)
		{
			System.err.println("Can not read " + sSource + ": " + ex);
		}

		return e;
	}

	// ----------------------------------------------------------------

	public static double getDouble(Element e, String sName)
	{
		return cmnString.stringToDouble(e.getAttribute(sName));
	}

	/**
	 * @return the colour of an attribute written "R,G,B", or null without one
	 */
	public static Color getColor(Element e, String sName)
	{
		String s[] = e.getAttribute(sName).split(",");

		if (s.length < 3) return null;
		return new Color((int) cmnString.stringToDouble(s[0]),
		                 (int) cmnString.stringToDouble(s[1]),
		                 (int) cmnString.stringToDouble(s[2]));
	}
}

//=============================================================  END OF FILE
