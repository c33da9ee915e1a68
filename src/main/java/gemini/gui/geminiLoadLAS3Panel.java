/*
 * Splits the comma-separated well list into KIDs when the panel is built, fetches each well's LAS
 * file list from the web service and shows the first file of each well in a read-only table. On
 * Plot, plot() checks the well count and that every well has a file, optionally looks up the user
 * account and stores it in the shared iqstratStruct, then reads each first LAS 3 file. It then
 * hands each well's header, LAS data, tops tagged with ICS systems and remark-derived rock,
 * porosity, structure, fossil and colour lists to one slot of a sydazaControlFrame before
 * plotting.
 */
package gemini.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnXML;

import gui.guiTable;

import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import kgs.io.kgsIORead;
import kgs.io.kgsIOUser;
import kgs.kgsUserStruct;

import las.io.ReadLAS3File;

import lith.rock.rockColumnListStruct;

import parse.parseUtility;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.sedimentary.sedimentaryListStruct;

import sydaza.gui.sydazaControlFrame;

/**
 * Lists the wells of sLIST with their LAS 3 files, takes an optional user account and on Plot
 * loads every well into the plot control.
 */
public class geminiLoadLAS3Panel extends JPanel implements ActionListener
{
	private JFrame                 parent     = null;
	private iqstratStruct          stStruct   = null;
	/**
	 * Stays empty when no wells are given, so the table has no rows and plot() stops at its
	 * well-count check.
	 */
	private String                 sKID[]     = new String[0];
	/**
	 * Parallel to sKID: entry i holds the file list of well sKID[i], and plot() relies on the
	 * shared index.
	 */
	private cmnLASFileListStruct   stFiles[]  = null;
	private JTextField             txtAccount = new JTextField();
	private JButton                btnPlot    = new JButton("Plot");

	public geminiLoadLAS3Panel(JFrame parent, iqstratStruct stStruct, String sLIST)
	{
		String    sColumns[] = { "Well KID", "LAS 3 File", "URL" };
		JPanel    pUser      = new JPanel(new BorderLayout());
		JPanel    pButtons   = new JPanel();
		guiTable  pTable     = null;
		Object    oData[][]  = null;

		this.parent   = parent;
		this.stStruct = stStruct;

		// An empty list or "0" means no wells; "1001 , 1002" gives two KIDs, because the pattern
		// absorbs the spaces around each comma.
		if (sLIST != null && sLIST.trim().length() > 0 && !sLIST.trim().equals("0"))
			sKID = sLIST.trim().split("\\s*,\\s*");

		stFiles = new cmnLASFileListStruct[sKID.length];
		oData   = new Object[sKID.length][3];
		for (int i=0; i<sKID.length; i++)
		{
			stFiles[i] = kgsIORead.ReadLASFiles(sKID[i], cmnXML._URL);
			// Only the first LAS file of a well is listed here and later read by plot().
			boolean bFile = stFiles[i] != null && stFiles[i].iCount > 0;
			oData[i] = new Object[] { sKID[i], bFile ? stFiles[i].stItem[0].sName : "(no LAS 3 file)",
			                          bFile ? stFiles[i].stItem[0].sURL : "" };
		}
		pTable = new guiTable(0, sKID.length, 3, sColumns, oData);
		// Widths go through guiTable at 10 pixels per character, so the name column asks for 120
		// px and the URL column for 400 px.
		pTable.resizeColumn(1, 12);
		pTable.resizeColumn(2, 40);

		pUser.setBorder(BorderFactory.createTitledBorder("User Account (empty = view only)"));
		pUser.add(new JLabel(" Account: "), BorderLayout.WEST);
		pUser.add(txtAccount, BorderLayout.CENTER);
		btnPlot.addActionListener(this);
		pButtons.add(btnPlot);

		setLayout(new BorderLayout());
		add(pUser, BorderLayout.NORTH);
		add(pTable.getScrollPane(), BorderLayout.CENTER);
		add(pButtons, BorderLayout.SOUTH);
	}

	private static void error(String sError)
	{
		JOptionPane.showMessageDialog(null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Signs the user in, reads every well and opens the plot control with them.
	 */
	private void plot()
	{
		String sAccount = txtAccount.getText().trim();
		kgsUserStruct stUser = new kgsUserStruct();

		// One to four wells are accepted; for example, five KIDs stop here before any account
		// lookup or file read.
		if (sKID.length < 1 || sKID.length > 4)
		{
			error("Plot needs 1 to 4 wells in the well list.");
			return;
		}
		for (int i=0; i<sKID.length; i++)
		{
			if (stFiles[i] == null || stFiles[i].iCount < 1)
			{
				error("Well " + sKID[i] + " has no LAS 3 file.");
				return;
			}
		}
		// An empty field keeps the new default kgsUserStruct, the view-only case named on the
		// panel border.
		if (sAccount.length() > 0)
		{
			stUser = kgsIOUser.getAccount(sAccount);
			if (stUser == null)
			{
				error("Unknown user account " + sAccount + ".");
				return;
			}
		}
		// The account goes into the shared structure before any file is read or the control frame
		// is built.
		stStruct.stCMN.stUser = stUser;

		// Every file is read before the control frame exists, so one unreadable file ends the
		// action with no frame opened.
		ReadLAS3File las[] = new ReadLAS3File[sKID.length];
		for (int i=0; i<sKID.length; i++)
		{
			las[i] = new ReadLAS3File(cmnXML._URL);
			las[i].Process(stFiles[i].stItem[0].sURL);
			if (las[i].getHeader() == null)
			{
				error("Can not read " + stFiles[i].stItem[0].sURL);
				return;
			}
		}

		// The well count is set on stStruct before the control frame is built from it.
		stStruct.iWells = sKID.length;
		sydazaControlFrame pControl = new sydazaControlFrame(null, stStruct);
		for (int i=0; i<sKID.length; i++)
		{
			iqstratHeadersStruct    stHeader  = las[i].getHeader();
			iqstratRemarkListStruct stRemarks = las[i].getRemarks();
			stratListStruct         stStrat   = kgsIORead.ReadWellRegions0(sKID[i], cmnXML._URL);

			stHeader.sWELLKID = sKID[i];
			// Tops fetched per well from the web service get, in place, the name and colour of the
			// ICS system that holds their start age.
			stStrat = stratUtility.addICSArray(stStrat, stStruct.stICS);

			// Each parse call gets a fresh empty list of its own type, so the five lists for a
			// well are built from the same remarks independently.
			pControl.setData(i, stHeader, kgsIORead.ReadLASFiles(sKID[i], cmnXML._URL), las[i].getLAS(), stStrat, las[i].getCore(),
				parseUtility.parse(stRemarks, stStruct.stParseRock,      new rockColumnListStruct()),
				parseUtility.parse(stRemarks, stStruct.stParsePorosity,  new phiListStruct()),
				parseUtility.parse(stRemarks, stStruct.stParseSedStruct, new sedimentaryListStruct()),
				parseUtility.parse(stRemarks, stStruct.stParseFossils,   new fossilListStruct()),
				parseUtility.parse(stRemarks, stStruct.stParseColors,    new rockColorListStruct()),
				stRemarks);
		}
		// Plotting runs once, after all slots from 0 to iWells-1 are filled.
		pControl.plot();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnPlot)
			plot();
	}
}

//=============================================================  END OF FILE
