/*
 * Wraps a JTable over a DefaultTableModel whose cells cannot be edited, with single-row selection
 * and the last column taking up resizing, inside a scroll pane that callers place in their own
 * layouts.
 */
package gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Read-only, single-selection table in a scroll pane.
 */
public class guiTable
{
	private JTable      pTable  = null;
	private JScrollPane pScroll = null;

	public guiTable(int iType, int iRows, int iColumns, String sColumns[], Object oData[][])
	{
		DefaultTableModel model = new DefaultTableModel(oData, sColumns)
		{
			@Override
			public boolean isCellEditable(int row, int column) { return false; }
		};

		pTable = new JTable(model);
		pTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		pScroll = new JScrollPane(pTable);
	}

	public guiTable(int iType, int iColumns, String sColumns[])
	{
		// Builds an empty table with iColumns headers and no rows.
		this(iType, 0, iColumns, sColumns, new Object[0][iColumns]);
	}

	/**
	 * Sets a column to the width of so many characters.
	 */
	public void resizeColumn(int iColumn, int iChars)
	{
		// Ten pixels per character: 40 characters ask for 400 px, a preferred width the
		// auto-resize mode may still adjust.
		pTable.getColumnModel().getColumn(iColumn).setPreferredWidth(iChars * 10);
	}

	public void setSelectedRow(int iRow)
	{
		// The row must exist; JTable throws IllegalArgumentException for an index outside the
		// table.
		pTable.setRowSelectionInterval(iRow, iRow);
	}

	public int getSelectedRow()
	{
		// Returns -1 when no row is selected.
		return pTable.getSelectedRow();
	}

	public JScrollPane getScrollPane()
	{
		return pScroll;
	}
}

//=============================================================  END OF FILE
