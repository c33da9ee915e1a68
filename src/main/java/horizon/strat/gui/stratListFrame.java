/*
 * Shows the units of a stratListStruct in a table of name, rank, system and ages, with the first
 * row preselected. Select sends a string message through the Observable so an observer can call
 * getData() for the unit at the selected row.
 */
package horizon.strat.gui;

import gui.guiTable;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Table of stratigraphic units; Select notifies "Table - State Stratigraphic Unit Selected".
 */
public class stratListFrame extends JFrame implements ActionListener
{
	private Observable      notifier  = null;
	private stratListStruct stList    = null;
	private guiTable        pTable    = null;
	private JButton         btnSelect = new JButton("Select");

	public stratListFrame(Observable notifier, stratListStruct stList)
	{
		String sColumns[] = { "Name", "Rank", "System", "Age Start (Ma)", "Age End (Ma)" };
		// A null list gives an empty table, and getData() then returns null.
		int    iRows      = (stList == null) ? 0 : stList.iCount;
		Object oData[][]  = new Object[iRows][5];
		JPanel pButtons   = new JPanel();

		this.notifier = notifier;
		this.stList   = stList;

		// Rows follow the list order, so a table row index is also the stItem index that getData()
		// uses.
		for (int i=0; i<iRows; i++)
		{
			stratStruct st = stList.stItem[i];
			oData[i] = new Object[] { st.sName, st.sRank, st.sSystem, st.dAgeStart, st.dAgeEnd };
		}

		pTable = new guiTable(0, iRows, 5, sColumns, oData);
		pTable.resizeColumn(0, 20);
		// Preselecting the first row means Select without a click still yields the first unit.
		if (iRows > 0) pTable.setSelectedRow(0);
		btnSelect.addActionListener(this);
		pButtons.add(btnSelect);

		setTitle("Stratigraphic Units");
		getContentPane().add(pTable.getScrollPane(), BorderLayout.CENTER);
		getContentPane().add(pButtons, BorderLayout.SOUTH);
		setSize(600, 400);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * @return the unit picked in the table, or null
	 */
	public stratStruct getData()
	{
		int i = pTable.getSelectedRow();

		// Returns null when no row is selected, since getSelectedRow gives -1 then.
		return (stList == null || i < 0) ? null : stList.stItem[i];
	}

	public void close()
	{
		notifier = null;
		dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (notifier != null && e.getSource() == btnSelect)
			notifier.notifyObservers(new String("Table - State Stratigraphic Unit Selected"));
	}
}

//=============================================================  END OF FILE
