/*
 * Parses a LAS 3 text from a URL or a file in one pass. Each ~ line sets the current section, rows
 * of the *_DATA sections are split on commas and buffered, and mnemonic lines fill the header and
 * the column lists. After reading, the buffers become a header, log curves, core data and remarks,
 * read back through the getters after Process; a part with no rows stays null.
 */
package las.io;

import cmn.cmnString;
import cmn.cmnXML;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratRemarkStruct;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import las.lasFileDataStruct;

import rock.rockDataListStruct;

/**
 * Reads a LAS 3 file (DLM COMMA): the header (~Well WELL, UWI, NULL; ~Parameter EKB, EGL), the log
 * curves (~Log_Definition, ~Log_Data), the core data (~Core_Definition, ~Core_Data: top, base,
 * values) and the rock descriptions (~Geo_Definition, ~Geo_Data: top, base, quoted text). Sections
 * it does not know are skipped.
 */
public class ReadLAS3File
{
	/**
	 * Passed on to choose whether sSource is opened as a URL or as a file.
	 */
	private int                     iType     = cmnXML._URL;
	private iqstratHeadersStruct    stHeader  = null;
	private lasFileDataStruct       stLAS     = null;
	private rockDataListStruct      stCore    = null;
	private iqstratRemarkListStruct stRemarks = null;

	public ReadLAS3File(int iType)
	{
		this.iType = iType;
	}

	public iqstratHeadersStruct    getHeader()  { return stHeader; }
	public lasFileDataStruct       getLAS()     { return stLAS; }
	public rockDataListStruct      getCore()    { return stCore; }
	public iqstratRemarkListStruct getRemarks() { return stRemarks; }

	/**
	 * Reads the file; on an error it is printed and every part stays null.
	 */
	public void Process(String sSource)
	{
		ArrayList<String>   logDef  = new ArrayList<String>();
		ArrayList<String>   coreDef = new ArrayList<String>();
		ArrayList<String[]> logRows  = new ArrayList<String[]>();
		ArrayList<String[]> coreRows = new ArrayList<String[]>();
		ArrayList<String[]> geoRows  = new ArrayList<String[]>();
		iqstratHeadersStruct st = new iqstratHeadersStruct();
		// Default null value, replaced when a header line NULL is found; missing or non-numeric
		// cells get this value.
		double dNull   = -999.25;
		String section = "";
		String line    = null;

		try
		{
			// cmnXML._URL opens sSource as a URL; any other type treats it as a local file path.
			InputStream in = (iType == cmnXML._URL) ? new URL(sSource).openStream()
			                                        : new FileInputStream(sSource);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));

			while ((line = br.readLine()) != null)
			{
				line = line.trim();
				// Blank lines and # comment lines are skipped in every section.
				if (line.length() == 0 || line.startsWith("#")) continue;

				if (line.startsWith("~"))
				{
					// The section name is the first word after ~, cut at whitespace or a bar and
					// upper-cased; "~Log_Data | Log_Definition" gives LOG_DATA.
					section = line.substring(1).split("[\\s|]")[0].toUpperCase();
					continue;
				}

				// Any section ending in _DATA is treated as rows; rows of a data section not named
				// below are split and dropped.
				if (section.endsWith("_DATA"))
				{
					String row[] = split(line);
					if (section.equals("LOG_DATA"))  logRows.add(row);
					if (section.equals("CORE_DATA")) coreRows.add(row);
					if (section.equals("GEO_DATA"))  geoRows.add(row);
					continue;
				}

				// Header lines have the form MNEM.UNIT VALUE : DESCRIPTION; lines without a dot
				// are skipped.
				int iDot = line.indexOf('.');
				if (iDot < 0) continue;
				String sMnem  = line.substring(0, iDot).trim().toUpperCase();
				String sRest  = line.substring(iDot + 1);
				int    iColon = sRest.indexOf(':');
				// A space right after the dot means no unit, so the value starts at 0. For "EKB.F
				// 1234.5 : Kelly", sRest is "F 1234.5 : Kelly", iUnit is 1, iColon is 9 and the
				// value is "1234.5".
				int    iUnit  = sRest.startsWith(" ") ? 0 : sRest.indexOf(' ');
				String sValue = "";
				// The value stays empty when no colon follows the unit.
				if (iUnit > -1 && iColon > iUnit) sValue = sRest.substring(iUnit, iColon).trim();

				if (section.equals("WELL") || section.equals("PARAMETER"))
				{
					if (sMnem.equals("WELL")) st.sName = sValue;
					if (sMnem.equals("UWI"))  st.sAPI  = sValue;
					if (sMnem.equals("NULL")) dNull    = cmnString.stringToDouble(sValue);
					if (sMnem.equals("EKB"))  st.dKB   = cmnString.stringToDouble(sValue);
					if (sMnem.equals("EGL"))  st.dGL   = cmnString.stringToDouble(sValue);
				}
				// Definitions are kept in file order, so a mnemonic's index here is its column in
				// the data rows.
				if (section.equals("LOG_DEFINITION"))  logDef.add(sMnem);
				if (section.equals("CORE_DEFINITION")) coreDef.add(sMnem);
			}
			br.close();
		}
		catch (Exception e)
		{
			System.err.println("Can not read " + sSource + ": " + e);
			// Returns before anything is stored, so nothing from this read reaches the getters.
			return;
		}

		// The header is stored on every successful read, even when no header line matched.
		stHeader = st;

		if (logRows.size() > 0)
		{
			stLAS           = new lasFileDataStruct();
			stLAS.dNull     = dNull;
			stLAS.iRows     = logRows.size();
			// The first log definition is the depth column, so 5 definitions give 4 curves, read
			// from columns 1 to 4.
			stLAS.iCurves   = logDef.size() - 1;
			stLAS.sMnemonic = logDef.subList(1, logDef.size()).toArray(new String[0]);
			stLAS.dDepth    = new double[stLAS.iRows];
			stLAS.dValue    = values(logRows, 1, stLAS.iCurves, dNull);
			for (int i=0; i<stLAS.iRows; i++)
				stLAS.dDepth[i] = value(logRows.get(i), 0, dNull);
			// The range is taken from the first and last rows in file order, not from a minimum
			// and maximum.
			stLAS.depthStart = stLAS.dDepth[0];
			stLAS.depthEnd   = stLAS.dDepth[stLAS.iRows - 1];
		}

		if (coreRows.size() > 0)
		{
			stCore            = new rockDataListStruct();
			stCore.dNull      = dNull;
			stCore.iCount     = coreRows.size();
			// Core rows begin with top and base, so curves start at column 2.
			stCore.iCurves    = coreDef.size() - 2;
			stCore.sMnemonic  = coreDef.subList(2, coreDef.size()).toArray(new String[0]);
			stCore.depthStart = new double[stCore.iCount];
			stCore.depthEnd   = new double[stCore.iCount];
			stCore.dValue     = values(coreRows, 2, stCore.iCurves, dNull);
			for (int i=0; i<stCore.iCount; i++)
			{
				stCore.depthStart[i] = value(coreRows.get(i), 0, dNull);
				stCore.depthEnd[i]   = value(coreRows.get(i), 1, dNull);
			}
		}

		if (geoRows.size() > 0)
		{
			stRemarks        = new iqstratRemarkListStruct();
			stRemarks.iCount = geoRows.size();
			stRemarks.stItem = new iqstratRemarkStruct[stRemarks.iCount];
			for (int i=0; i<stRemarks.iCount; i++)
			{
				String row[] = geoRows.get(i);
				iqstratRemarkStruct r = new iqstratRemarkStruct();

				r.depthStart = value(row, 0, dNull);
				r.depthEnd   = value(row, 1, dNull);
				// The text is the last field, so any extra columns before it are ignored; split
				// has already removed its quotes.
				r.sText      = row[row.length - 1];
				stRemarks.stItem[i] = r;

				// The list range widens to the smallest top and the largest base, with the first
				// remark setting both.
				if (i == 0 || r.depthStart < stRemarks.depthStart) stRemarks.depthStart = r.depthStart;
				if (i == 0 || r.depthEnd > stRemarks.depthEnd)     stRemarks.depthEnd   = r.depthEnd;
			}
		}
	}

	// ----------------------------------------------------------------

	private static double[][] values(ArrayList<String[]> rows, int iFirst, int iCurves, double dNull)
	{
		// Curve-major layout d[curve][row], as lasFileDataStruct stores dValue.
		double d[][] = new double[iCurves][rows.size()];

		for (int c=0; c<iCurves; c++)
			for (int r=0; r<rows.size(); r++)
				d[c][r] = value(rows.get(r), iFirst + c, dNull);

		return d;
	}

	private static double value(String row[], int i, double dNull)
	{
		// Short rows and non-numeric fields give dNull, so ragged rows do not throw.
		if (i >= row.length || !cmnString.isNumeric(row[i])) return dNull;
		return cmnString.stringToDouble(row[i]);
	}

	/**
	 * Splits a comma delimited row; commas inside double quotes stay in the text.
	 */
	private static String[] split(String line)
	{
		ArrayList<String> a = new ArrayList<String>();
		StringBuilder     b = new StringBuilder();
		boolean      bQuote = false;

		for (char c : line.toCharArray())
		{
			// A quote toggles the quoted state and is dropped, so 10,20,"sand, fine" gives the
			// fields 10, 20 and sand, fine.
			if (c == '"')
				bQuote = !bQuote;
			else if (c == ',' && !bQuote)
			{
				a.add(b.toString().trim());
				b.setLength(0);
			}
			else
				b.append(c);
		}
		// The last field has no comma after it, so it is added once the loop ends.
		a.add(b.toString().trim());

		return a.toArray(new String[0]);
	}
}

//=============================================================  END OF FILE
