/*
 * Shows one well's header and a check box for each plot track, plus a single or double LAS width
 * choice. The boxes start disabled. The second setData enables and ticks exactly the tracks that
 * have data, and finds the first porosity curve. A click on a box or a width button sends a text
 * notice through the shared notifier. The owner then reads getSelected, getThinCurve or
 * getLASTrackSize. close() drops the notifier, so later clicks send nothing.
 */
package sydaza.gui;

import cmn.cmnIntervalListStruct;

import horizon.strat.stratListStruct;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import las.lasFileDataStruct;

import lith.rock.rockColumnListStruct;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.rockDataListStruct;
import rock.sedimentary.sedimentaryListStruct;

/**
 * One well of the plot control: its header, a check box a track (enabled where the well has
 * data) and the LAS track width.
 */
public class sydazaDataPanel extends JPanel implements ActionListener
{
	/**
	 * The order here is the track index everywhere. bData below follows it, and the plot frame
	 * uses the same index for its titles, widths and drawing cases.
	 */
	public static final String TRACKS[] = { "Tops", "LAS Curves", "LAS Lithology", "Core",
		"Rock Column", "Porosity", "Sedimentary Structures", "Fossils", "Rock Color", "Remarks" };

	private Observable    notifier  = null;
	private iqstratStruct stStruct  = null;
	private int           iWell     = -1;
	/**
	 * Index of the first LAS curve whose mnemonic contains PHI, or -1 when there is none.
	 */
	private int           iThin     = -1;
	private JLabel        lblHeader = new JLabel();
	private JCheckBox     cbTrack[] = new JCheckBox[TRACKS.length];
	private JRadioButton  rbSingle  = new JRadioButton("Single", true);
	private JRadioButton  rbDouble  = new JRadioButton("Double");

	/**
	 * Every box is disabled until data is set. Until then getSelected reports all tracks off.
	 */
	public sydazaDataPanel(Observable notifier, iqstratStruct stStruct, int iWell)
	{
		JPanel pTracks = new JPanel(new GridLayout(TRACKS.length, 1));
		JPanel pWidth  = new JPanel(new GridLayout());
		ButtonGroup group = new ButtonGroup();

		this.notifier = notifier;
		this.stStruct = stStruct;
		this.iWell    = iWell;

		setLayout(new BorderLayout());
		lblHeader.setBorder(BorderFactory.createTitledBorder("Well"));
		pTracks.setBorder(BorderFactory.createTitledBorder("Tracks"));
		for (int i=0; i<TRACKS.length; i++)
		{
			cbTrack[i] = new JCheckBox(TRACKS[i]);
			cbTrack[i].setEnabled(false);
			cbTrack[i].addActionListener(this);
			pTracks.add(cbTrack[i]);
		}
		pWidth.setBorder(BorderFactory.createTitledBorder("LAS Track Width"));
		group.add(rbSingle);
		group.add(rbDouble);
		rbSingle.addActionListener(this);
		rbDouble.addActionListener(this);
		pWidth.add(rbSingle);
		pWidth.add(rbDouble);

		add(lblHeader, BorderLayout.NORTH);
		add(pTracks, BorderLayout.CENTER);
		add(pWidth, BorderLayout.SOUTH);
	}

	public void setData(int iWell, iqstratHeadersStruct st)
	{
		this.iWell = iWell;
		// A null header leaves the previous text in place. The HTML label puts the name, KID, API
		// and elevations on separate lines.
		if (st != null)
			lblHeader.setText("<html>" + st.sName + "<br>KID: " + st.sWELLKID + "<br>API: " + st.sAPI
			                  + "<br>KB: " + st.dKB + " ft, GL: " + st.dGL + " ft</html>");
	}

	/**
	 * Enables and turns on each track that has data.
	 */
	public void setData(lasFileDataStruct las, stratListStruct strat, rockDataListStruct core,
	                    rockColumnListStruct column, phiListStruct phi, sedimentaryListStruct sed,
	                    fossilListStruct fossil, rockColorListStruct color, iqstratRemarkListStruct remarks)
	{
		// A LAS file counts for both LAS tracks. The other tracks need a non-null list with at
		// least one item.
		boolean bData[] = { strat != null && strat.iCount > 0, las != null, las != null,
			core != null && core.iCount > 0, has(column), has(phi), has(sed), has(fossil), has(color),
			remarks != null && remarks.iCount > 0 };

		for (int i=0; i<TRACKS.length; i++)
		{
			cbTrack[i].setEnabled(bData[i]);
			// Selection follows availability, so each data load turns on every track with data and
			// clears the user's earlier choices.
			cbTrack[i].setSelected(bData[i]);
		}

		iThin = -1;
		// The loop stops at the first match. With no LAS data or no PHI mnemonic, iThin stays -1.
		for (int i=0; las != null && i<las.iCurves && iThin < 0; i++)
			if (las.sMnemonic[i].contains("PHI")) iThin = i;
	}

	private static boolean has(cmnIntervalListStruct st)
	{
		return st != null && st.iCount > 0;
	}

	/**
	 * @return ON or OFF a track
	 */
	public int[] getSelected()
	{
		int iTracks[] = new int[TRACKS.length];

		for (int i=0; i<TRACKS.length; i++)
			iTracks[i] = (cbTrack[i].isSelected() && cbTrack[i].isEnabled()) ? 1 : 0;

		return iTracks;
	}

	/**
	 * @return the index of the first porosity curve in the LAS data, else -1
	 */
	public int getThinCurve()
	{
		return iThin;
	}

	/**
	 * @return 1 for a single, 2 for a double LAS track
	 */
	public int getLASTrackSize()
	{
		return rbDouble.isSelected() ? 2 : 1;
	}

	public void close()
	{
		notifier = null;
		stStruct = null;
		cbTrack  = null;
	}

	public void actionPerformed(ActionEvent e)
	{
		// After close() the notifier is null, and events are ignored.
		if (notifier == null) return;

		// The width buttons send a different notice from the track boxes, so the owner can fetch
		// only what changed.
		if (e.getSource() == rbSingle || e.getSource() == rbDouble)
			notifier.notifyObservers(new String("Get LAS Track Size"));
		else
			notifier.notifyObservers(new String("Available Track Panel Changed"));
	}
}

//=============================================================  END OF FILE
