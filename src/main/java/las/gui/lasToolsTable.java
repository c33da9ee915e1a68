/*
 * Builds a five-column Swing table of standard curve or tool definitions chosen by a type code.
 * The constructor stores the type, and populateList fills oData from one of five static definition
 * arrays. Only then is the guiTable created: the row-filled form when rows exist, the empty form
 * otherwise. Callers read the selection, row count and scroll pane through that table; close drops
 * the references, so those getters must not be called after it.
 */
package las.gui;

import cmn.cmnString;

import gui.guiTable;

import horizon.strat.stratStandardTools;

import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratRemarkStandardTools;

import javax.swing.JScrollPane;

import las.lasStandardTools;

import rock.rockStandardTools;

public class lasToolsTable
{
	/* tools table GUI Object */

	private int		iRows			= 0;
	private int		iColumns		= 5;
	private String sColumn[]		= { "Mnemonic", "Description", "Units", "Minimum", "Maximum" };
	private Object	oData[][]		= null;
	private guiTable	pTable			= null;
	public final static int _LAS_TYPE	= 0;
	public final static int _CORE_TYPE	= 1;
	public final static int _TOPS_TYPE	= 2;
	public final static int _CNTRL_TYPE	= 4;
	/**
	 * The type codes are not consecutive, and any other code leaves iIndex at 0, giving an empty
	 * table.
	 */
	public final static int _GEO_TYPE	= 13;
	private int		iData				= 0;

	public lasToolsTable (int iType)
	{
		/* constructor */
		iData = iType;
		populateList();
		if (iRows > 0)
			pTable = new guiTable (0, iRows, iColumns, sColumn, oData);
		else	pTable = new guiTable (0, iColumns, sColumn);
		// Mnemonic, Units, Minimum and Maximum are narrowed; Description (column 1) keeps its
		// default width.
		pTable.resizeColumn (0, 8);
		pTable.resizeColumn (2, 8);
		pTable.resizeColumn (3, 8);
		pTable.resizeColumn (4, 8);
		// Selecting row 0 is only possible when at least one row was built.
		if (iRows > 0) pTable.setSelectedRow (0);
	}

	public void close()
	{
		sColumn = null;
		oData	  = null;
		pTable  = null;
	}

	private void populateList()
	{
		/* build the table rows from the standard tools list */
		int		iIndex   = 0;
		String	s1		= "";
		String	s2		= "";
		String	s3		= "";
		double	dStart   = 0.0D;
		double	dEnd	   = 0.0D;

		/* determine array size */
		if (iData == _LAS_TYPE)	   iIndex = 50;
		else if (iData == _CORE_TYPE)	iIndex = 45;
		else if (iData == _TOPS_TYPE)	iIndex = 20;
		else if (iData == _CNTRL_TYPE)	iIndex = 3;
		else if (iData == _GEO_TYPE)	   iIndex = 4;

		/* initialize */
		iRows	= 0;
		// The row count is fixed per type (for example 45 for _CORE_TYPE), so the chosen static
		// array must hold at least that many entries or indexing throws
		// ArrayIndexOutOfBoundsException.
		oData = new Object[iIndex][iColumns];
		for (int i=0; i<iIndex; i++)
		{
			switch (iData)
			{
				case _LAS_TYPE:
					s1 = new String (lasStandardTools.LAS_TOOLS[i][0]);
					s2 = new String (lasStandardTools.LAS_TOOLS[i][1]);
					s3 = new String (lasStandardTools.LAS_TOOLS[i][2]);
					s1 = lasStandardTools.LAS_TOOLS[i][3];
					dStart = cmnString.stringToDouble (lasStandardTools.LAS_TOOLS[i][4]);
					dEnd	 = cmnString.stringToDouble (lasStandardTools.LAS_TOOLS[i][5]);
					break;
				case _CORE_TYPE:
					s1 = new String (rockStandardTools.ROCK_TOOLS[i][6]);
					s2 = new String (rockStandardTools.ROCK_TOOLS[i][0]);
					s3 = new String (rockStandardTools.ROCK_TOOLS[i][1]);
					s1 = rockStandardTools.ROCK_TOOLS[i][2];
					dStart = cmnString.stringToDouble (rockStandardTools.ROCK_TOOLS[i][4]);
					dEnd	 = cmnString.stringToDouble (rockStandardTools.ROCK_TOOLS[i][5]);
					break;
				case _TOPS_TYPE:
					s1 = new String (stratStandardTools.CURVES[i][0]);
					s2 = new String (stratStandardTools.CURVES[i][1]);
					s3 = new String (stratStandardTools.CURVES[i][2]);
					s1 = stratStandardTools.CURVES[i][3];
					// Tops, control and remark definitions carry no value range, so their limits
					// show as 0.0.
					dStart = 0.0D;
					dEnd	 = 0.0D;
					break;
				case _CNTRL_TYPE:
					s1 = new String (iqstratControlStandardTools.CURVES[i][0]);
					s2 = new String (iqstratControlStandardTools.CURVES[i][1]);
					s3 = new String (iqstratControlStandardTools.CURVES[i][2]);
					// Control rows get an empty Units column.
					s1 = new String ("");
					dStart = 0.0D;
					dEnd	 = 0.0D;
					break;
				case _GEO_TYPE:
					s1 = new String (iqstratRemarkStandardTools.CURVES[i][0]);
					s2 = new String (iqstratRemarkStandardTools.CURVES[i][1]);
					s3 = new String (iqstratRemarkStandardTools.CURVES[i][2]);
					s1 = iqstratRemarkStandardTools.CURVES[i][3];
					dStart = 0.0D;
					dEnd	 = 0.0D;

			}
			// The columns take s2, s3 and s1 in that order, so an LAS row shows entry elements 1,
			// 2 and 3, then limits parsed from elements 4 and 5.
			oData[i][0] = new String (s2);
			oData[i][1] = new String(s3);
			oData[i][2] = new String(s1);
			oData[i][3] = new Double(dStart);
			oData[i][4] = new Double(dEnd);
			iRows++;
		}
	}

	public int getSelectedRow()
	{
		return pTable.getSelectedRow();
	}

	public int getTotalRows()
	{
		return iRows;
	}

	public JScrollPane getScrollPane()
	{
		return pTable.getScrollPane();
	}

}

//=============================================================  END OF FILE
