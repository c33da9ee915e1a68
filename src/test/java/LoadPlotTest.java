/*
 * Drives the SELECT frame's Plot button against the local server, then checks the Plot Control
 * tabs, the plot frame's private well list, the error dialogs, and the datum range. The other
 * tests call the readers and utilities behind the plot directly on hand-built data: the LAS 3
 * reader, the gamma-ray and photoelectric lithology rule, remark parsing against a thesaurus, and
 * the elevation and common-horizon helpers. TopsTest reuses plotButton and field.
 */
import static org.junit.Assert.*;

import cmn.cmnXML;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratRemarkStruct;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.JTabbedPane;

import las.io.ReadLAS3File;
import las.lasFileDataStruct;

import lith.lithology.lithologyListStruct;
import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;
import lith.lithology.lithologyUtility;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import parse.parseListStruct;
import parse.parseStruct;
import parse.parseUtility;

import rock.phi.phiListStruct;

import sydaza.gui.sydazaPlotFrame;
import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;
import sydaza.sydazaDataUtility;

/**
 * The SELECT panel loads the listed wells and opens the plot control and the plot.
 */
public class LoadPlotTest
{
	@BeforeClass
	public static void server() throws Exception { TestSupport.startServer(); }

	@After
	public void close() throws Exception { TestSupport.closeAll(); }

	/**
	 * Starts the program with the given well list, waits for SELECT and returns its first button
	 * labelled Plot. The server must already be running.
	 */
	static JButton plotButton(String sLIST) throws Exception
	{
		GSydaza.main(new String[] { sLIST });
		JFrame select = TestSupport.window(JFrame.class, f -> "SELECT".equals(f.getTitle()));
		return TestSupport.all(select, JButton.class, b -> "Plot".equals(b.getText())).get(0);
	}

	/**
	 * getDeclaredField does not search superclasses, so the field must be declared by the object's
	 * own runtime class.
	 */
	static Object field(Object o, String name) throws Exception
	{
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void plotOpensControlAndPlotOfBothWells() throws Exception
	{
		JButton plot = plotButton("1001,1002");
		// invokeAndWait runs the click on the event thread and returns only after the handler
		// finishes; the window search still polls in case frames show later.
		TestSupport.edt(plot::doClick);

		JFrame control = TestSupport.window(JFrame.class, f -> "Plot Control".equals(f.getTitle()));
		// One tab per well in the list.
		assertEquals(2, TestSupport.all(control, JTabbedPane.class, t -> true).get(0).getTabCount());
		sydazaPlotFrame frame = TestSupport.window(sydazaPlotFrame.class, f -> true);
		sydazaDataListStruct st = (sydazaDataListStruct) field(frame, "stList");
		assertEquals(2, st.iCount);
		for (sydazaDataStruct well : st.stItem)
		{
			assertEquals(100, well.stLAS.iRows);
			assertTrue(well.stStrat.iCount >= 2);
			assertTrue(well.stColumn.iCount > 0 && well.stPHI.iCount > 0 && well.stFossil.iCount > 0
			           && well.stSedimentary.iCount > 0 && well.stColor.iCount > 0 && well.stCore.iCount > 0);
			// All ten track flags are on for each loaded well.
			assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, well.stControl.iTracks);
		}
		assertEquals("1002", st.stItem[1].stHeader.sWELLKID);
		assertEquals("Pennsylvanian", st.stItem[1].stStrat.stItem[0].sSystem);
		assertEquals(1, st.stItem[1].stControl.iThin);
	}

	@Test
	public void plotWithoutWellsShowsAnError() throws Exception
	{
		JButton plot = plotButton("0");
		// Well list "0" loads no wells. The second case fails because the server's LAS listing
		// finds no file name starting with 7.
		assertEquals("Plot needs 1 to 4 wells in the well list.", TestSupport.dialog(plot::doClick));
		// Closing the first SELECT frame makes the next window search find the new one.
		TestSupport.closeAll();
		plot = plotButton("1001,7");
		assertEquals("Well 7 has no LAS 3 file.", TestSupport.dialog(plot::doClick));
	}

	@Test
	public void plotAgainAfterExitLoadsBothWellsAgain() throws Exception
	{
		JButton plot = plotButton("1001,1002");
		TestSupport.edt(plot::doClick);
		JFrame control = TestSupport.window(JFrame.class, f -> "Plot Control".equals(f.getTitle()));
		TestSupport.edt(((JMenuItem) field(control, "mExit"))::doClick);
		// invokeLater rather than edt: if this click showed a modal dialog instead, invokeAndWait
		// would block the test, while here the window search times out and the assertion message
		// reports it.
		SwingUtilities.invokeLater(plot::doClick);
		sydazaPlotFrame frame = TestSupport.window(sydazaPlotFrame.class, f -> true);
		assertNotNull("no plot on the second Plot", frame);
		// The second well's LAS rows are read again after Exit, not left empty.
		assertEquals(100, ((sydazaDataListStruct) field(frame, "stList")).stItem[1].stLAS.iRows);
	}

	@Test
	public void datumByElevationSpansEveryWell() throws Exception
	{
		TestSupport.edt(plotButton("1001,1002")::doClick);
		JFrame control = TestSupport.window(JFrame.class, f -> "Plot Control".equals(f.getTitle()));
		TestSupport.edt(((JRadioButton) field(control, "rbByElev"))::doClick);
		// From the top of well 1's log (1900 - 3520) to the bottom of well 0's (1850 - 3599)
		assertEquals("-1620.0", ((JTextField) field(control, "txtStart")).getText());
		// The start is the higher elevation and the end the lower; both are formatted as doubles,
		// hence the trailing ".0".
		assertEquals("-1749.0", ((JTextField) field(control, "txtEnd")).getText());
	}

	@Test
	public void las3ReadsItsSectionsAndNulls() throws Exception
	{
		File f = File.createTempFile("well", ".las");
		f.deleteOnExit();
		try (FileWriter w = new FileWriter(f))
		{
			// Comma-delimited LAS 3 text with a NULL of -999.25, an empty GR cell on row 101, a
			// comment line among the log rows, and a quoted remark that holds a comma.
			w.write("~Version\nVERS. 3.0 : LAS\nDLM . COMMA : DELIMITER\n~Well\nNULL. -999.25 : NULL\n"
				+ "WELL. Test 1-2 : WELL\nUWI . 15-001-1 : UWI\n~Parameter\nEKB .F 1200 : KB\nEGL .F 1190 : GL\n"
				+ "~Tops_Definition\nTOPT.F : TOP\n~Tops_Data | Tops_Definition\n100,Skipped\n"
				+ "~Log_Definition\nDEPT.F : DEPTH\nGR .API : GR\nPE .B/E : PE\n~Log_Data | Log_Definition\n"
				+ "100,50.5,-999.25\n101,,3.1\n# comment\n102,80,4\n"
				+ "~Core_Definition\nTOPT.F : TOP\nBASET.F : BASE\nPCORE.PU : PHI\n~Core_Data | Core_Definition\n100,101,12\n"
				+ "~Geo_Definition\nTOPT.F : TOP\nBASET.F : BASE\nDESC. : TEXT\n~Geo_Data | Geo_Definition\n"
				+ "101,102,\"Shale, gray\"\n99,100.5,\"Limestone\"\n");
		}
		ReadLAS3File las = new ReadLAS3File(cmnXML._FILE);
		las.Process(f.getPath());

		iqstratHeadersStruct h = las.getHeader();
		assertEquals("Test 1-2", h.sName);
		assertEquals("15-001-1", h.sAPI);
		assertEquals(1200.0, h.dKB, 0);
		assertEquals(1190.0, h.dGL, 0);
		lasFileDataStruct log = las.getLAS();
		// DEPT becomes dDepth, so only GR and PE are listed as curves.
		assertArrayEquals(new String[] { "GR", "PE" }, log.sMnemonic);
		// The "# comment" line is skipped, leaving three data rows.
		assertEquals(3, log.iRows);
		assertEquals(100.0, log.depthStart, 0);
		assertEquals(102.0, log.depthEnd, 0);
		// dValue is indexed [curve][row]: [1][0] is PE on the 100 ft row, which holds the NULL
		// value, and [0][1] is the empty GR on row 101, stored as NULL too.
		assertEquals(log.dNull, log.dValue[1][0], 0);    // NULL value
		assertEquals(log.dNull, log.dValue[0][1], 0);    // empty value
		assertEquals(12.0, las.getCore().dValue[0][0], 0);
		assertEquals("PCORE", las.getCore().sMnemonic[0]);
		iqstratRemarkListStruct r = las.getRemarks();
		// Remarks stay in file order even though the second one starts higher (99). The list's
		// depth range spans all remarks, from 99 to 102.
		assertEquals("Shale, gray", r.stItem[0].sText);
		assertEquals(99.0, r.depthStart, 0);
		assertEquals(102.0, r.depthEnd, 0);

		ReadLAS3File missing = new ReadLAS3File(cmnXML._FILE);
		// A missing file does not throw; the reader is left with a null header.
		missing.Process("no/such.las");
		assertNull(missing.getHeader());
	}

	@Test
	public void lithologyFollowsGammaRayThenPhotoelectricRule()
	{
		lasFileDataStruct las = new lasFileDataStruct();
		las.iCurves   = 2;
		las.sMnemonic = new String[] { "GR", "PE" };
		las.dDepth    = new double[] { 0, 1, 1.5, 2, 3, 4, 6 };
		las.iRows     = las.dDepth.length;
		// Values are indexed [curve][row]: the first array is GR and the second PE, with one entry
		// per depth in dDepth. The depth 5 is absent, and the last GR is NULL.
		las.dValue    = new double[][] { { 75, 70, 78, 74.9, 10, 20, las.dNull },
		                                 { 1, 2.4, 2.5, 2.5, 3.99, 4, 1 } };
		// Symbols are found by name; their keys K0 to K3 show which of the four was chosen.
		lithologySymbolsListStruct symbols = new lithologySymbolsListStruct();
		String names[] = { "shale", "sandstone", "dolomite", "limestone" };
		symbols.iCount = 4;
		symbols.stItem = new lithologySymbolsStruct[4];
		for (int i = 0; i < 4; i++)
		{
			symbols.stItem[i] = new lithologySymbolsStruct();
			symbols.stItem[i].sKEY  = "K" + i;
			symbols.stItem[i].sName = names[i];
		}

		// The seven intervals each take the rows from their top down to the next, so interval 1
		// averages the rows at 1 and 1.5. A mean GR of 75 or more gives shale (74.9 does not).
		// Otherwise a PE below 2.5 gives sandstone, up to just under 4 gives dolomite, and 4 or
		// more gives limestone.
		lithologyListStruct st = lithologyUtility.computeLithology(las, symbols, lithologyUtility.buildNew(0, 0, 7));
		assertEquals(7, st.iCount);
		assertEquals("K0", st.stItem[0].sSymbol[0]);   // GR 75: shale whatever PE
		assertEquals("K1", st.stItem[1].sSymbol[0]);   // mean GR 74 (one row 78), mean PE 2.45: sandstone
		assertEquals("K2", st.stItem[2].sSymbol[0]);   // PE 2.5: dolomite
		assertEquals("K2", st.stItem[3].sSymbol[0]);   // PE 3.99: dolomite
		assertEquals("K3", st.stItem[4].sSymbol[0]);   // PE 4: limestone
		assertNull(st.stItem[5].sSymbol);              // no rows
		assertNull(st.stItem[6].sSymbol);              // GR is NULL
	}

	@Test
	public void parsingFindsThesaurusPhrasesInEachRemark()
	{
		iqstratRemarkListStruct remarks = new iqstratRemarkListStruct();
		String text[] = { "Dolomite, VUGGY and moldic, vugs", "Shale, no pores" };
		remarks.iCount = 2;
		remarks.stItem = new iqstratRemarkStruct[2];
		for (int i = 0; i < 2; i++)
		{
			remarks.stItem[i] = new iqstratRemarkStruct();
			remarks.stItem[i].depthStart = 10 * i;
			remarks.stItem[i].depthEnd   = 10 * i + 5;
			remarks.stItem[i].sText      = text[i];
		}
		parseListStruct th = new parseListStruct();
		// "VUGGY" matches "vuggy" despite case, and "vugs" maps to P2 again, but P2 is kept only
		// once in the result. "fracture" appears in no remark.
		String terms[][] = { { "vuggy", "P2" }, { "moldic", "P3" }, { "vugs", "P2" }, { "fracture", "P4" } };
		th.iCount = terms.length;
		th.stItem = new parseStruct[terms.length];
		for (int i = 0; i < terms.length; i++)
		{
			th.stItem[i] = new parseStruct();
			th.stItem[i].sPhrase = terms[i][0];
			th.stItem[i].sSymbol = terms[i][1];
		}

		phiListStruct phi = parseUtility.parse(remarks, th, new phiListStruct());
		// "Shale, no pores" matches no phrase, so the second remark adds no item.
		assertEquals(1, phi.iCount);
		assertArrayEquals(new String[] { "P2", "P3" }, phi.stItem[0].sSymbol);
		assertEquals(5.0, phi.stItem[0].depthEnd, 0);
		// When no remark matches, parse gives null rather than an empty list.
		remarks.iCount = 1;
		remarks.stItem[0].sText = "Shale";
		assertNull(parseUtility.parse(remarks, th, new phiListStruct()));
	}

	/**
	 * Tops come as key, name, depth triples; iCount is tops.length / 3, so leftover strings are
	 * ignored.
	 */
	static sydazaDataStruct well(double dKB, double dGL, String... tops)
	{
		sydazaDataStruct st = new sydazaDataStruct();
		st.stHeader = new iqstratHeadersStruct();
		st.stHeader.dKB = dKB;
		st.stHeader.dGL = dGL;
		st.stStrat = new stratListStruct();
		st.stStrat.iCount = tops.length / 3;
		st.stStrat.stItem = new stratStruct[st.stStrat.iCount];
		for (int i = 0; i < st.stStrat.iCount; i++)
		{
			st.stStrat.stItem[i] = new stratStruct();
			st.stStrat.stItem[i].sKEY       = tops[3 * i];
			st.stStrat.stItem[i].sName      = tops[3 * i + 1];
			st.stStrat.stItem[i].depthStart = Double.parseDouble(tops[3 * i + 2]);
		}
		return st;
	}

	@Test
	public void elevationAndHorizonDatum()
	{
		sydazaDataStruct st = well(1850, 1840, "KS08", "Lansing Group", "3540");
		// Mode 0 gives the KB, or the GL when KB is 0. Mode 1 gives the depth of the top matching
		// the key or the name, or 0 when none matches.
		assertEquals(1850.0, sydazaDataUtility.getElevation(0, "", st), 0);
		assertEquals(1840.0, sydazaDataUtility.getElevation(0, "", well(0, 1840)), 0);
		assertEquals(3540.0, sydazaDataUtility.getElevation(1, "KS08", st), 0);
		assertEquals(3540.0, sydazaDataUtility.getElevation(1, "Lansing Group", st), 0);
		assertEquals(0.0, sydazaDataUtility.getElevation(1, "KS99", st), 0);
	}

	@Test
	public void commonHorizonMustStandInEveryWell()
	{
		sydazaDataListStruct list = new sydazaDataListStruct();
		list.iCount = 2;
		list.stItem = new sydazaDataStruct[] { well(1, 1, "KS07", "Douglas Group", "1", "KS08", "Lansing Group", "2"),
		                                       well(1, 1, "KS08", "Lansing Group", "3") };
		// A horizon is common only when its key or name is in every well: KS07 is only in the
		// first. An empty key and a null list both give false.
		assertTrue(sydazaDataUtility.isCommon("KS08", list));
		assertTrue(sydazaDataUtility.isCommon("Lansing Group", list));
		assertFalse(sydazaDataUtility.isCommon("KS07", list));
		assertFalse(sydazaDataUtility.isCommon("", list));
		assertFalse(sydazaDataUtility.isCommon("KS08", null));
	}
}
