/*
 * Gathers every kind of data for one well of a cross section; a field is null when that data is
 * absent. The plot frame reads stHeader for the well title and stControl for the starting track
 * selection and the thin-porosity overlay. The remaining lists feed one track each. delete() calls
 * each present part's own delete, then drops every reference.
 */
package sydaza;

import cmn.cmnLASFileListStruct;

import horizon.strat.stratListStruct;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;

import las.lasFileDataStruct;

import lith.lithology.lithologyListStruct;
import lith.rock.rockColumnListStruct;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.rockDataListStruct;
import rock.sedimentary.sedimentaryListStruct;

/**
 * All the data of one well of a cross section.
 */
public class sydazaDataStruct
{
	public iqstratHeadersStruct    stHeader       = null;
	/**
	 * Its iTracks array becomes this well's selection row in the plot frame. An iThin of 1 makes
	 * iTHINPHI pick a LAS curve drawn over the LAS Lithology track.
	 */
	public iqstratControlStruct    stControl      = null;
	public lasFileDataStruct       stLAS          = null;
	public cmnLASFileListStruct    stFiles        = null;
	public lithologyListStruct     stLASLithology = null;
	public stratListStruct         stStrat        = null;
	public rockDataListStruct      stCore         = null;
	public rockColumnListStruct    stColumn       = null;
	public phiListStruct           stPHI          = null;
	public fossilListStruct        stFossil       = null;
	public sedimentaryListStruct   stSedimentary  = null;
	public rockColorListStruct     stColor        = null;
	public iqstratRemarkListStruct stRemarks      = null;

	public void delete()
	{
		if (stHeader != null)       stHeader.delete();
		if (stControl != null)      stControl.delete();
		if (stLAS != null)          stLAS.delete();
		if (stFiles != null)        stFiles.delete();
		if (stLASLithology != null) stLASLithology.delete();
		if (stStrat != null)        stStrat.delete();
		if (stCore != null)         stCore.delete();
		if (stColumn != null)       stColumn.delete();
		if (stPHI != null)          stPHI.delete();
		if (stFossil != null)       stFossil.delete();
		if (stSedimentary != null)  stSedimentary.delete();
		if (stColor != null)        stColor.delete();
		if (stRemarks != null)      stRemarks.delete();
		// Because the references are cleared after the calls, a second delete() finds everything
		// null and does nothing.
		stHeader = null; stControl = null; stLAS = null; stFiles = null; stLASLithology = null;
		stStrat = null; stCore = null; stColumn = null; stPHI = null; stFossil = null;
		stSedimentary = null; stColor = null; stRemarks = null;
	}
}
