/*
 * Draws several wells side by side in a scrollable panel and turns clicks into a well, depth and
 * top key. Each setter stores its value and calls refresh. refresh sizes the panel with the same
 * width rules that draw uses, so the scroll area fits the drawing. Both painting and getImage go
 * through draw, which lays each well out left to right as a depth column followed by its selected
 * tracks. A click is mapped back through the inverse of the depth-to-pixel mapping. Observers then
 * read getWell, getDepth and getZeller.
 */
package sydaza.gui;

import cmn.cmnIntervalListStruct;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import iqstrat.iqstratStruct;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import las.lasFileDataStruct;
import las.lasStandardTools;

import lith.lithology.lithologySymbolsListStruct;

import mask.maskSymbolsListStruct;

import parse.parseListStruct;

import rock.rockDataListStruct;
import rock.rockStandardTools;

import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;
import sydaza.sydazaDataUtility;

/**
 * Cross section plot: the wells side by side, each with its name and its selected tracks at the
 * depth scale. A click on a well notifies "Edit Tops"; closing the window notifies
 * "Close Cross Section Plot".
 */
public class sydazaPlotFrame extends JFrame
{
	/**
	 * ppf divides 72 pixels per inch by the chosen entry. Index 6 (100 ft per inch) gives 0.72
	 * pixels per foot.
	 */
	public static final double SCALE[] = { 1, 2, 5, 10, 20, 50, 100, 200 };  // ft per inch

	private static final int HEAD    = 70;   // header height in pixels
	private static final int DEPTH   = 50;   // depth column width
	private static final int GAP     = 20;   // space between wells
	/**
	 * Pixel widths indexed like sydazaDataPanel.TRACKS. Only index 1, LAS Curves, is doubled for a
	 * double LAS track.
	 */
	private static final int WIDTH[] = { 100, 150, 40, 80, 40, 40, 40, 40, 30, 180 };
	private static final Color CURVE[] = { Color.green.darker(), Color.red, Color.blue,
		Color.magenta, Color.orange.darker(), Color.cyan.darker() };

	private Observable           notifier   = null;
	private iqstratStruct        stStruct   = null;
	private sydazaDataListStruct stList     = null;
	private JPanel               pPlot      = null;

	private int    iScale     = 6;
	private double dStart     = 0.0;
	private double dEnd       = 2000.0;
	/**
	 * 2 plots log depth. 0 and 1 hang each well on the datum value from
	 * sydazaDataUtility.getElevation.
	 */
	private int    iDatum     = 2;
	private String sDatum     = "";
	private int    iLevel     = 0;
	/**
	 * For each well, one 0/1 flag per track index. A null row is read by on() as all tracks off.
	 */
	private int    iSelected[][] = null;
	/**
	 * LAS size for each well, read by width(). Null, a missing entry, or a value of 1 or less
	 * means single.
	 */
	private int    iLASSize[] = null;

	/**
	 * The working and evaluation lines are drawn only on well 1, and only when their level is
	 * above 0.
	 */
	private int    iWorking   = 0;
	private double dWorking   = 0.0;
	private int    iEval      = 0;
	private double dEval      = 0.0;
	/**
	 * While iCopy is 1, the next click on well 1 that hits no top reports sCopyKEY instead of "0".
	 */
	private int    iCopy      = 0;
	private String sCopyKEY   = "0";

	/**
	 * Result of the last click, valid after the Edit Tops notice. sZeller stays "0" when no top
	 * was hit.
	 */
	private int    iWell      = -1;
	private double dDepth     = 0.0;
	private String sZeller    = "0";

	/**
	 * Places the frame right of a control window iControlWidth pixels wide. It fills the rest of
	 * the screen width and all but 50 pixels of its height, and shows itself at once.
	 */
	public sydazaPlotFrame(Observable notifier, iqstratStruct stStruct, int iControlWidth)
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		this.notifier = notifier;
		this.stStruct = stStruct;
		this.iScale   = stStruct.iScale;
		this.dStart   = stStruct.depthStart;
		this.dEnd     = stStruct.depthEnd;

		pPlot = new JPanel()
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				draw((Graphics2D) g);
			}
		};
		pPlot.setBackground(Color.white);
		pPlot.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				click(e.getX(), e.getY());
			}
		});
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				if (sydazaPlotFrame.this.notifier != null)
					sydazaPlotFrame.this.notifier.notifyObservers(new String("Close Cross Section Plot"));
			}
		});

		setTitle("Cross Section Plot");
		getContentPane().add(new JScrollPane(pPlot));
		setBounds(iControlWidth + 1, 1, screen.width - iControlWidth - 1, screen.height - 50);
		setVisible(true);
	}

	// ----------------------------------------------------------------

	public void setData(sydazaDataListStruct stList)
	{
		this.stList = stList;
		// The selection is rebuilt from each well's control tracks only when none exists or the
		// well count changed. Otherwise picks made through setSelected survive a data reload. Rows
		// hold the control arrays themselves, not copies.
		if (iSelected == null || iSelected.length != stList.iCount)  // keeps the tracks picked since
		{
			iSelected = new int[stList.iCount][];
			for (int i=0; i<stList.iCount; i++)
				iSelected[i] = stList.stItem[i].stControl.iTracks;
		}
		refresh();
	}

	public void setScale(int iScale, double dEnd, double dStart)
	{
		this.iScale = iScale;
		this.dEnd   = dEnd;
		this.dStart = dStart;
		refresh();
	}

	/**
	 * @param iDatum 2 = log depth; 0 (elevation) and 1 (horizon sDatum) plot getElevation - depth
	 */
	public void setDatum(int iDatum, String sDatum)
	{
		this.iDatum = iDatum;
		this.sDatum = sDatum;
		refresh();
	}

	public void setSelected(int iWell, int iTracks[])
	{
		// An index at or beyond the well count is ignored, but the panel is still refreshed.
		if (iSelected != null && iWell < iSelected.length) iSelected[iWell] = iTracks;
		refresh();
	}

	public void setLASTrackSize(int iLASSize[])
	{
		this.iLASSize = iLASSize;
		refresh();
	}

	/**
	 * @param iLevel 1 colours the tops by their confidence level
	 */
	public void setLevel(int iLevel)
	{
		this.iLevel = iLevel;
		refresh();
	}

	public void setWorkingDepth(int iLevel, double dDepth)
	{
		iWorking = iLevel;
		dWorking = dDepth;
		refresh();
	}

	public void setEvalDepth(int iLevel, double dDepth)
	{
		iEval = iLevel;
		dEval = dDepth;
		refresh();
	}

	/**
	 * The next click on the edit well (1) uses this unit.
	 */
	public void setCopyDepth(int iLevel, String sKEY, String sName)
	{
		// Used once: click() clears iCopy after it applies the key.
		iCopy    = iLevel;
		sCopyKEY = sKEY;
	}

	public int getWell()      { return iWell; }
	public double getDepth()  { return dDepth; }
	public String getZeller() { return sZeller; }

	/**
	 * @return the whole plot as an image
	 */
	public BufferedImage getImage()
	{
		// Uses the preferred size set by refresh, so the image holds the whole plot and not just
		// the visible part of the scroll pane.
		Dimension d = pPlot.getPreferredSize();
		BufferedImage image = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();

		g.setColor(Color.white);
		g.fillRect(0, 0, d.width, d.height);
		draw(g);
		g.dispose();

		return image;
	}

	public void close()
	{
		notifier = null;
		stList   = null;
		stStruct = null;
		dispose();
	}

	// ----------------------------------------------------------------

	private double ppf()
	{
		return 72.0 / SCALE[iScale];
	}

	private int y(int i, double depth)
	{
		// Depth-mode example: dStart 1000, depth 1250, scale index 6 gives 250 × 0.72 = 180, so y
		// = 70 + 180 = 250. In datum modes the offset is dStart minus (datum value − depth), so
		// wells with different datums line up on that datum.
		double v = (iDatum == 2) ? depth - dStart
		                         : dStart - (sydazaDataUtility.getElevation(iDatum, sDatum, stList.stItem[i]) - depth);
		return HEAD + (int) Math.round(v * ppf());
	}

	private double depthAt(int i, int y)
	{
		// Inverse of y(). With dStart 1000 at index 6, y 250 gives v = 180 / 0.72 = 250 and depth
		// 1250. The datum modes solve the same equation for depth.
		double v = (y - HEAD) / ppf();
		return (iDatum == 2) ? dStart + v
		                     : sydazaDataUtility.getElevation(iDatum, sDatum, stList.stItem[i]) - (dStart - v);
	}

	private boolean on(int i, int iTrack)
	{
		return iSelected != null && iSelected[i] != null && iSelected[i][iTrack] == 1;
	}

	private int width(int i, int iTrack)
	{
		// Example: the LAS Curves track is 150 px single and 300 px double. Every other track
		// keeps its fixed width.
		int iSize = (iLASSize != null && i < iLASSize.length && iLASSize[i] > 1) ? 2 : 1;
		return (iTrack == 1) ? WIDTH[iTrack] * iSize : WIDTH[iTrack];
	}

	private int wellWidth(int i)
	{
		// Depth column plus each selected track, so a well with no tracks selected is still 50 px
		// wide.
		int w = DEPTH;
		for (int t=0; t<WIDTH.length; t++)
			if (on(i, t)) w += width(i, t);
		return w;
	}

	private void refresh()
	{
		// Gaps surround each well: two wells 200 px wide give 20 + 220 + 220 = 460. The height
		// leaves 20 px below the bottom of the track boxes.
		int w = GAP;

		for (int i=0; stList != null && stList.stItem != null && i<stList.iCount; i++)
			w += wellWidth(i) + GAP;
		pPlot.setPreferredSize(new Dimension(w, HEAD + (int) (Math.abs(dEnd - dStart) * ppf()) + 20));
		pPlot.revalidate();
		pPlot.repaint();
	}

	private void click(int x, int y)
	{
		int x0 = GAP;

		if (stList == null || stList.stItem == null) return;

		for (int i=0; i<stList.iCount; i++)
		{
			// Only points below the header and inside a well's span match. Clicks in the gaps or
			// in the header send no notice.
			if (x >= x0 && x < x0 + wellWidth(i) && y >= HEAD)
			{
				stratListStruct st = stList.stItem[i].stStrat;

				iWell   = i;
				// The pixel depth is the default. A top drawn within 5 px replaces it with that
				// top's exact depth and KEY. If several tops are in range, the last one in list
				// order wins.
				dDepth  = depthAt(i, y);
				sZeller = "0";
				for (int j=0; st != null && j<st.iCount; j++)
				{
					if (Math.abs(y(i, st.stItem[j].depthStart) - y) <= 5)
					{
						sZeller = st.stItem[j].sKEY;
						dDepth  = st.stItem[j].depthStart;
					}
				}
				// The copy key applies only on the edit well (index 1) and only when no top was
				// hit.
				if (sZeller.equals("0") && iCopy == 1 && i == 1)
				{
					sZeller = sCopyKEY;
					iCopy   = 0;
				}

				// The click result sits in fields that the next click overwrites, so observers
				// must read it while handling this notice.
				if (notifier != null)
					notifier.notifyObservers(new String("Edit Tops"));
				return;
			}
			x0 += wellWidth(i) + GAP;
		}
	}

	// ----------------------------------------------------------------

	private void draw(Graphics2D g)
	{
		int x = GAP;
		int iBottom = HEAD + (int) (Math.abs(dEnd - dStart) * ppf());

		if (stList == null || stList.stItem == null || stStruct == null) return;

		for (int i=0; i<stList.iCount; i++)
		{
			sydazaDataStruct st = stList.stItem[i];
			int w = wellWidth(i);
			Shape clip = g.getClip();

			g.setColor(Color.black);
			g.setFont(new Font("Dialog", Font.BOLD, 12));
			if (st.stHeader != null)
			{
				g.drawString(st.stHeader.sName, x, 15);
				// Well index 1 is labelled as the edit well. It is also the only well that gets
				// the working and evaluation lines and the copy key.
				g.drawString("KID " + st.stHeader.sWELLKID + ((i == 1) ? " (Edit Well)" : ""), x, 30);
			}
			g.setFont(new Font("Dialog", Font.PLAIN, 10));
			drawDepths(g, x, iBottom);

			int tx = x + DEPTH;
			for (int t=0; t<WIDTH.length; t++)
			{
				if (!on(i, t)) continue;
				int tw = width(i, t);

				g.setColor(Color.black);
				// The first clip covers the whole column, so the title above HEAD cannot spill
				// into the next track. The second narrows to the box, so values outside a curve's
				// range are cut off. clipRect intersects with the current clip, so the saved clip
				// must be restored after each track.
				g.clipRect(tx, 0, tw, iBottom + 1);
				g.drawString(sydazaDataPanel.TRACKS[t], tx + 2, HEAD - 6);
				g.drawRect(tx, HEAD, tw, iBottom - HEAD);
				g.clipRect(tx, HEAD, tw, iBottom - HEAD);

				switch (t)
				{
					case 0: drawTops(g, i, st.stStrat, tx, tw); break;
					case 1: drawLAS(g, i, st.stLAS, -1, tx, tw); break;
					case 2: drawCells(g, i, st.stLASLithology, tx, tw);
					        // The lithology track can carry one LAS curve in black over its cells,
					        // chosen by the well's control iThin and iTHINPHI.
					        if (st.stControl != null && st.stControl.iThin == 1)
					            drawLAS(g, i, st.stLAS, st.stControl.iTHINPHI, tx, tw);
					        break;
					case 3: drawCore(g, i, st.stCore, tx, tw); break;
					case 4: drawCells(g, i, st.stColumn, tx, tw); break;
					case 5: drawCells(g, i, st.stPHI, tx, tw); break;
					case 6: drawCells(g, i, st.stSedimentary, tx, tw); break;
					case 7: drawCells(g, i, st.stFossil, tx, tw); break;
					case 8: drawCells(g, i, st.stColor, tx, tw); break;
					case 9: drawRemarks(g, i, st, tx, tw); break;
				}
				g.setClip(clip);
				tx += tw;
			}

			if (i == 1)
			{
				// Thick red working and blue evaluation lines span the whole well. The stroke is
				// then set back to 1 so later drawing stays thin.
				g.setStroke(new BasicStroke(2));
				if (iWorking > 0) line(g, Color.red, x, w, y(i, dWorking));
				if (iEval > 0)    line(g, Color.blue, x, w, y(i, dEval));
				g.setStroke(new BasicStroke(1));
			}
			x += w + GAP;
		}
	}

	private static void line(Graphics2D g, Color c, int x, int w, int y)
	{
		g.setColor(c);
		g.drawLine(x, y, x + w, y);
	}

	private void drawDepths(Graphics2D g, int x, int iBottom)
	{
		double step = SCALE[iScale];
		double dMin = Math.min(dStart, dEnd);
		double dMax = Math.max(dStart, dEnd);

		g.setColor(Color.black);
		// Labels fall on whole multiples of the feet-per-inch step. A range of 1050 to 1500 at 100
		// ft per inch labels 1100 through 1500. Positions use the distance from dStart, whichever
		// way the range runs.
		for (double v = Math.ceil(dMin / step) * step; v <= dMax; v += step)
		{
			int yy = HEAD + (int) Math.round(Math.abs(v - dStart) * ppf());
			g.drawLine(x + DEPTH - 6, yy, x + DEPTH, yy);
			g.drawString("" + (float) v, x, yy + 4);
		}
	}

	private void drawTops(Graphics2D g, int i, stratListStruct st, int x, int w)
	{
		for (int j=0; st != null && j<st.iCount; j++)
		{
			stratStruct s = st.stItem[j];
			int yy = y(i, s.depthStart);

			// With iLevel 1, the top's own level indexes stratStruct.COLORS.
			g.setColor((iLevel == 1) ? stratStruct.COLORS[s.iLevel] : Color.black);
			g.drawLine(x, yy, x + w, yy);
			g.drawString(s.sName, x + 2, yy - 2);
		}
	}

	/**
	 * Draws every LAS curve, or only iCurve, scaled by its standard minimum and maximum.
	 */
	private void drawLAS(Graphics2D g, int i, lasFileDataStruct las, int iCurve, int x, int w)
	{
		for (int c=0; las != null && c<las.iCurves; c++)
		{
			// Tools are matched on column 1 of LAS_TOOLS, ignoring case. A curve with no match is
			// not drawn. With iCurve set, every other curve is skipped.
			String tool[] = find(lasStandardTools.LAS_TOOLS, 1, las.sMnemonic[c]);
			if (tool == null || (iCurve > -1 && c != iCurve)) continue;

			// Columns 4 and 5 give the plotting minimum and maximum.
			double dMin = Double.parseDouble(tool[4]);
			double dMax = Double.parseDouble(tool[5]);
			int    xOld = -1, yOld = -1;

			g.setColor((iCurve > -1) ? Color.black : CURVE[c % CURVE.length]);
			for (int r=0; r<las.iRows; r++)
			{
				// A NULL value breaks the line, so no segment is drawn across the gap.
				if (las.dValue[c][r] == las.dNull) { xOld = -1; continue; }
				// Linear scaling: value 75 on a 0 to 150 range in a 150 px track lands 75 px from
				// the left edge.
				int xx = x + (int) ((las.dValue[c][r] - dMin) / (dMax - dMin) * w);
				int yy = y(i, las.dDepth[r]);
				if (xOld > -1) g.drawLine(xOld, yOld, xx, yy);
				xOld = xx;
				yOld = yy;
			}
		}
	}

	private void drawCore(Graphics2D g, int i, rockDataListStruct core, int x, int w)
	{
		for (int c=0; core != null && c<core.iCurves; c++)
		{
			// Core curves are matched on column 0 of ROCK_TOOLS rather than column 1.
			String tool[] = find(rockStandardTools.ROCK_TOOLS, 0, core.sMnemonic[c]);
			if (tool == null) continue;

			double dMin = Double.parseDouble(tool[4]);
			double dMax = Double.parseDouble(tool[5]);

			g.setColor(CURVE[c % CURVE.length]);
			for (int r=0; r<core.iCount; r++)
			{
				if (core.dValue[c][r] == core.dNull) continue;
				int xx = x + (int) ((core.dValue[c][r] - dMin) / (dMax - dMin) * w);
				// Each sample is a 6 px dot at the middle of its interval; 1000 to 1002 ft plots
				// at 1001.
				int yy = y(i, (core.depthStart[r] + core.depthEnd[r]) / 2.0);
				g.fillOval(xx - 3, yy - 3, 6, 6);
			}
		}
	}

	private static String[] find(String tools[][], int iColumn, String sMnemonic)
	{
		// Returns the first row whose chosen column equals the mnemonic ignoring case, or null.
		for (int j=0; j<tools.length; j++)
			if (tools[j][iColumn].equalsIgnoreCase(sMnemonic)) return tools[j];
		return null;
	}

	/**
	 * Each interval as cells, one a symbol: in the symbol's colour, else its abbreviation.
	 */
	private void drawCells(Graphics2D g, int i, cmnIntervalListStruct st, int x, int w)
	{
		for (int j=0; st != null && j<st.iCount; j++)
		{
			String sSymbol[] = st.stItem[j].sSymbol;
			if (sSymbol == null) continue;

			int y1 = y(i, st.stItem[j].depthStart);
			// At least 1 px high, so very thin intervals still show.
			int h  = Math.max(1, y(i, st.stItem[j].depthEnd) - y1);
			// Integer division: a 40 px track with 3 symbols gives 13 px cells and leaves 1 px
			// empty at the right.
			int cw = w / sSymbol.length;

			for (int k=0; k<sSymbol.length; k++)
			{
				// A symbol with a colour is filled. Otherwise it gets an outlined cell with its
				// abbreviation, whose baseline is at most 12 px below the cell top.
				Color c = getColor(sSymbol[k]);
				if (c != null)
				{
					g.setColor(c);
					g.fillRect(x + k * cw, y1, cw, h);
				}
				else
				{
					g.setColor(Color.black);
					g.drawRect(x + k * cw, y1, cw, h);
					g.drawString(getAbbrev(sSymbol[k]), x + k * cw + 2, y1 + Math.min(h, 12));
				}
			}
		}
	}

	private void drawRemarks(Graphics2D g, int i, sydazaDataStruct st, int x, int w)
	{
		g.setColor(Color.black);
		for (int j=0; st.stRemarks != null && j<st.stRemarks.iCount; j++)
		{
			int yy = y(i, st.stRemarks.stItem[j].depthStart);
			// A short tick at the remark's top depth, with its text to the right.
			g.drawLine(x, yy, x + 6, yy);
			g.drawString(st.stRemarks.stItem[j].sText, x + 8, yy + 10);
		}
	}

	private Color getColor(String sKEY)
	{
		lithologySymbolsListStruct stSymbols = stStruct.stSymbols;
		parseListStruct            stColors  = stStruct.stParseColors;

		// Lithology symbols are checked before parsed colours, so a key found in both takes the
		// lithology colour. Null makes drawCells fall back to the abbreviation.
		for (int j=0; stSymbols != null && j<stSymbols.iCount; j++)
			if (stSymbols.stItem[j].sKEY.equals(sKEY)) return stSymbols.stItem[j].stColor;
		for (int j=0; stColors != null && j<stColors.iCount; j++)
			if (stColors.stItem[j].sSymbol.equals(sKEY)) return stColors.stItem[j].stColor;
		return null;
	}

	private String getAbbrev(String sKEY)
	{
		maskSymbolsListStruct st[] = { stStruct.stPorosity, stStruct.stSedStruct, stStruct.stFossils };

		// Porosity, then sedimentary structures, then fossils: the first matching key wins. An
		// unknown key is shown as itself.
		for (int k=0; k<st.length; k++)
			for (int j=0; st[k] != null && j<st[k].iCount; j++)
				if (st[k].stItem[j].sKEY.equals(sKEY)) return st[k].stItem[j].sAbbrev;
		return sKEY;
	}
}

//=============================================================  END OF FILE
