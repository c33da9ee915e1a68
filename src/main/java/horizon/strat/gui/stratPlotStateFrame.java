/*
 * Draws the state units as a chart, one ROW-pixel row each in order of start age: a 120 px column
 * of ICS system boxes, a 20 px colour swatch and a 300 px label box per unit. A click in the label
 * area stores that unit and notifies the observer, and getData() returns the unit clicked last.
 * Painting and click mapping share the sorted stUnit array.
 */
package horizon.strat.gui;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Chart of the state stratigraphic units in age order, each beside its ICS system in the
 * system's colour; a click on a unit notifies "State Stratigraphic Unit Selected".
 */
public class stratPlotStateFrame extends JFrame
{
	/**
	 * Row height in pixels, used both to place rows and to turn a click's y into a unit index.
	 */
	private static final int ROW = 20;

	private Observable    notifier = null;
	private stratStruct   stUnit[] = new stratStruct[0];
	private stratStruct   stData   = null;
	private stratListStruct stICS  = null;

	public stratPlotStateFrame(Observable notifier, stratListStruct stICS, stratListStruct stKGS)
	{
		this.notifier = notifier;
		this.stICS    = stICS;
		if (stKGS != null)
		{
			// Copies the first iCount references into a new array so sorting does not reorder the
			// caller's list; the unit objects themselves stay shared.
			stUnit = Arrays.copyOf(stKGS.stItem, stKGS.iCount);
			// Sorted by ascending start age, so since dAgeStart is the younger age, the youngest
			// unit sits in the top row.
			Arrays.sort(stUnit, Comparator.comparingDouble(s -> s.dAgeStart));
		}

		JPanel pChart = new JPanel()
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				// each ICS system spans the rows of the units whose start age it holds
				for (int j=0; stratPlotStateFrame.this.stICS != null && j<stratPlotStateFrame.this.stICS.iCount; j++)
				{
					stratStruct ics = stratPlotStateFrame.this.stICS.stItem[j];
					// A system box runs from the first to the last row whose start age it holds;
					// rows 2 to 4 give y = 40 and height 60.
					int iFirst = -1, iLast = -1;
					for (int i=0; i<stUnit.length; i++)
					{
						if (stratUtility.isSystemOf(ics, stUnit[i].dAgeStart))
						{
							if (iFirst < 0) iFirst = i;
							iLast = i;
						}
					}
					// Systems that hold no unit are not drawn.
					if (iFirst < 0) continue;
					g.setColor(ics.stColor);
					g.fillRect(0, iFirst * ROW, 120, (iLast - iFirst + 1) * ROW);
					g.setColor(Color.black);
					g.drawRect(0, iFirst * ROW, 120, (iLast - iFirst + 1) * ROW);
					// The 15 px offset puts the text baseline inside the 20 px row.
					g.drawString(ics.sName, 4, iFirst * ROW + 15);
				}
				for (int i=0; i<stUnit.length; i++)
				{
					g.setColor(stUnit[i].stColor);
					g.fillRect(120, i * ROW, 20, ROW);
					g.setColor(Color.black);
					g.drawRect(140, i * ROW, 300, ROW);
					g.drawString(stUnit[i].sName + " (" + stUnit[i].dAgeStart + " Ma)", 146, i * ROW + 15);
				}
			}
		};
		pChart.setBackground(Color.white);
		// The extra pixel leaves room for the bottom edge of the last row's box, which drawRect
		// places at y = length × ROW.
		pChart.setPreferredSize(new Dimension(450, stUnit.length * ROW + 1));
		pChart.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// A click at y = 57 maps to row 2; clicks left of x = 140 or below the last row
				// select nothing.
				int i = e.getY() / ROW;
				if (e.getX() >= 140 && i < stUnit.length)
				{
					stData = stUnit[i];
					if (stratPlotStateFrame.this.notifier != null)
						stratPlotStateFrame.this.notifier.notifyObservers(new String("State Stratigraphic Unit Selected"));
				}
			}
		});

		setTitle("Stratigraphic Chart");
		getContentPane().add(new JScrollPane(pChart));
		setSize(480, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * @return the unit clicked last, or null
	 */
	public stratStruct getData()
	{
		return stData;
	}

	public void close()
	{
		notifier = null;
		dispose();
	}
}

//=============================================================  END OF FILE
