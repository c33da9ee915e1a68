package kgs.io;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnStruct;
import cmn.cmnXML;

import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.w3c.dom.Element;

/**
 * Reads tops, evaluations, stratigraphic units and LAS file lists from the database web service.
 */
public class kgsIORead
{
	public static String encode(String s)
	{
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	/**
	 * @return the tops of a well
	 */
	public static stratListStruct ReadWellRegions0(String sKID, int iType)
	{
		return new ReadStratUnitsXMLFile(iType).Process(
				cmnStruct.TYPE_LOG_SOURCE_TOPS + "sKID=" + encode(sKID));
	}

	/**
	 * @return the top of one unit in a well
	 */
	public static stratListStruct ReadWellRegions2(String sZeller, String sKID, int iType)
	{
		return new ReadStratUnitsXMLFile(iType).Process(
				cmnStruct.TYPE_LOG_SOURCE_TOPS + "sKID=" + encode(sKID) + "&sZeller=" + encode(sZeller));
	}

	/**
	 * @return the evaluations of the top of one unit in a well
	 */
	public static stratListStruct ReadWellEvalRegions2(String sZeller, String sKID, int iType)
	{
		return new ReadStratUnitsXMLFile(iType).Process(
				cmnStruct.TYPE_LOG_EVAL_TOPS + "sKID=" + encode(sKID) + "&sZeller=" + encode(sZeller));
	}

	/**
	 * @return the stratigraphic units whose name holds the phrase
	 */
	public static stratListStruct ReadByPartialName(String sPartial, int iType)
	{
		return new ReadStratUnitsXMLFile(iType).Process(
				cmnStruct.KGS_STRAT_UNITS + "?sName=" + encode(sPartial));
	}

	/**
	 * @return the LAS 3 files of a well: elements &lt;file KID name url/&gt;
	 */
	public static cmnLASFileListStruct ReadLASFiles(String sKID, int iType)
	{
		Element e[] = cmnXML.read(iType, cmnStruct.TYPE_LOG_LAS_FILES + "sKID=" + encode(sKID), "file");
		cmnLASFileListStruct st = null;

		if (e != null)
		{
			st        = new cmnLASFileListStruct();
			st.iCount = e.length;
			st.stItem = new cmnLASFileStruct[e.length];
			for (int i=0; i<e.length; i++)
			{
				st.stItem[i]       = new cmnLASFileStruct();
				st.stItem[i].sKID  = e[i].getAttribute("KID");
				st.stItem[i].sName = e[i].getAttribute("name");
				st.stItem[i].sURL  = e[i].getAttribute("url");
			}
		}

		return st;
	}
}

//=============================================================  END OF FILE
