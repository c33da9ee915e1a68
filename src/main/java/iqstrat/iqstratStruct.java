/*
 * Holds the shared state of a type log session: common data, stratigraphic charts, symbol tables,
 * parse thesauruses, bio-stratigraphy lists and color charts, plus the plot depth range, scale,
 * counts and output location. delete() releases each loaded list through its own delete and then
 * drops every reference, so nothing may be looked up through this struct afterwards.
 */
package iqstrat;

import cmn.cmnStruct;

import horizon.bio.bioStratListStruct;
import horizon.strat.stratListStruct;

import lith.lithology.lithologySymbolsListStruct;

import mask.maskSymbolsListStruct;

import parse.parseListStruct;

import rock.color.rockColorChartListStruct;

/**
 * Global type log information: common data, charts, symbol tables, thesauruses and plot state.
 */
public class iqstratStruct
{
	/**
	 * Only set to null in delete(), never deleted through its own method.
	 */
	public cmnStruct                  stCMN            = null;

	public stratListStruct            stICS            = null;  // International Stratigraphic Chart
	public stratListStruct            stKGS            = null;  // Kansas stratigraphic units

	public lithologySymbolsListStruct stSymbols        = null;
	public maskSymbolsListStruct      stPorosity       = null;
	public maskSymbolsListStruct      stFossils        = null;
	public maskSymbolsListStruct      stSedStruct      = null;

	/**
	 * Thesauruses map description phrases to symbol KEYs; parseUtility matches them against the
	 * rock description text.
	 */
	public parseListStruct            stParsePorosity  = null;
	public parseListStruct            stParseFossils   = null;
	public parseListStruct            stParseSedStruct = null;
	public parseListStruct            stParseColors    = null;
	public parseListStruct            stParseRock      = null;

	public bioStratListStruct         stBio            = null;
	public bioStratListStruct         stKSBio          = null;

	public rockColorChartListStruct   stRockColor      = null;
	public rockColorChartListStruct   stSoilColor      = null;

	public double depthStart = 0.0;
	public double depthEnd   = 0.0;
	public int    iScale     = 6;
	public int    iWells     = 0;
	public int    iCopy      = 0;
	public String sTopsName  = "";
	/**
	 * Output location used by iqstratIO_Files, which writes sName.png and sName.html into this
	 * directory.
	 */
	public String sDirectory = "";
	public String sName      = "";

	public void delete()
	{
		// Each list is deleted only if loaded, since any of them may still be null when its source
		// was never read.
		if (stICS != null)            stICS.delete();
		if (stKGS != null)            stKGS.delete();
		if (stSymbols != null)        stSymbols.delete();
		if (stPorosity != null)       stPorosity.delete();
		if (stFossils != null)        stFossils.delete();
		if (stSedStruct != null)      stSedStruct.delete();
		if (stParsePorosity != null)  stParsePorosity.delete();
		if (stParseFossils != null)   stParseFossils.delete();
		if (stParseSedStruct != null) stParseSedStruct.delete();
		if (stParseColors != null)    stParseColors.delete();
		if (stParseRock != null)      stParseRock.delete();
		if (stBio != null)            stBio.delete();
		if (stKSBio != null)          stKSBio.delete();
		if (stRockColor != null)      stRockColor.delete();
		if (stSoilColor != null)      stSoilColor.delete();
		// References are cleared after the deletes, so a second delete() call finds every list
		// null and skips all of them.
		stCMN = null; stICS = null; stKGS = null; stSymbols = null; stPorosity = null;
		stFossils = null; stSedStruct = null; stParsePorosity = null; stParseFossils = null;
		stParseSedStruct = null; stParseColors = null; stParseRock = null; stBio = null;
		stKSBio = null; stRockColor = null; stSoilColor = null;
		sTopsName = null; sDirectory = null; sName = null;
	}
}
