/*
 * Tests the program's start and the thesaurus readers it depends on. The two main tests capture
 * System.out while GSydaza.main runs with a comma-separated well list, then check the printed list
 * and the SELECT frame. The first also reads the panel's private iqstratStruct by reflection to
 * confirm that all fifteen lists hold items. The remaining tests give small temporary XML files to
 * the readers and utilities: ICS systems merged into units by start age, mask symbols ordered
 * under their groups, bio zones resolved, and null for unreadable sources. The server is started
 * once per class, and every window is disposed after each test.
 */
import static org.junit.Assert.*;

import cmn.cmnXML;

import gemini.gui.geminiLoadLAS3Panel;

import horizon.bio.io.ReadBioStratUnitsXMLFile;
import horizon.bio.bioStratListStruct;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.swing.JFrame;

import mask.io.ReadMaskSymbolsXMLFile;
import mask.maskSymbolsListStruct;
import mask.maskSymbolsUtility;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import iqstrat.iqstratStruct;

import parse.io.ReadParseFossilXMLFile;
import parse.parseListStruct;

/**
 * The start: GSydaza reads every thesaurus from the stand-in server and opens the SELECT frame.
 */
public class GSydazaStartTest
{
	/**
	 * startServer returns at once after its first call in the JVM, so every test class can call it
	 * safely.
	 */
	@BeforeClass
	public static void server() throws Exception { TestSupport.startServer(); }

	/**
	 * Disposing every window keeps one test's SELECT frame from being found by the next test's
	 * window search.
	 */
	@After
	public void close() throws Exception { TestSupport.closeAll(); }

	@Test
	public void mainReadsEveryThesaurusAndOpensSelect() throws Exception
	{
		// Standard output goes to an autoflushing buffer, and the finally restores it even if main
		// throws, so later tests print normally again.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try { GSydaza.main(new String[] { "1001,1002" }); }
		finally { System.setOut(out); }

		// main prints the well list it was given; trim drops the line separator.
		assertEquals("1001,1002", buffer.toString().trim());
		// window polls for about ten seconds and gives null if the frame never shows.
		JFrame select = TestSupport.window(JFrame.class, f -> "SELECT".equals(f.getTitle()));
		assertNotNull(select);
		assertEquals(800, select.getWidth());
		assertEquals(650, select.getHeight());

		// every thesaurus is read into a non-empty list
		geminiLoadLAS3Panel panel = TestSupport.all(select, geminiLoadLAS3Panel.class, p -> true).get(0);
		// stStruct is a private field of the panel, so it is read by reflection.
		Field f = geminiLoadLAS3Panel.class.getDeclaredField("stStruct");
		f.setAccessible(true);
		iqstratStruct st = (iqstratStruct) f.get(panel);
		// The lists are of different classes, so each one's public iCount field is read by
		// reflection rather than through a shared type.
		Object lists[] = { st.stICS, st.stKGS, st.stSymbols, st.stPorosity, st.stFossils, st.stSedStruct,
			st.stParsePorosity, st.stParseFossils, st.stParseSedStruct, st.stParseColors, st.stParseRock,
			st.stBio, st.stKSBio, st.stRockColor, st.stSoilColor };
		for (Object list : lists)
			assertTrue(list.getClass().getField("iCount").getInt(list) > 0);
		// A system name on a stKGS unit shows that the ICS merge tested below was applied to the
		// list read from the server.
		assertEquals("Pennsylvanian", find(st.stKGS, "KS08").sSystem);
		assertTrue(st.stBio.stItem[0].sFossilKEY.length() > 0);
	}

	@Test
	public void noArgumentMeansNoWells() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		// With no argument, main prints "0", the same list value that LoadPlotTest passes to mean
		// no wells.
		try { GSydaza.main(new String[0]); }
		finally { System.setOut(out); }
		assertEquals("0", buffer.toString().trim());
	}

	/**
	 * Linear search by key that gives null when the key is absent, so a missing unit fails with a
	 * NullPointerException rather than an assertion message.
	 */
	private static stratStruct find(stratListStruct st, String sKEY)
	{
		for (int i = 0; i < st.iCount; i++)
			if (st.stItem[i].sKEY.equals(sKEY)) return st.stItem[i];
		return null;
	}

	private static File xml(String text) throws Exception
	{
		// The temporary file is deleted at JVM exit, and try-with-resources closes it before its
		// path is handed to a reader.
		File f = File.createTempFile("thesaurus", ".xml");
		f.deleteOnExit();
		try (FileWriter w = new FileWriter(f)) { w.write(text); }
		return f;
	}

	@Test
	public void icsMergeTakesTheSystemHoldingTheStartAge() throws Exception
	{
		stratListStruct ics = new ReadStratUnitsXMLFile(cmnXML._FILE).Process(xml("<c>"
			+ "<unit KEY='E' name='Paleozoic' rank='ERA' ageStart='251.9' ageEnd='538.8' color='1,2,3'/>"
			+ "<unit KEY='P' name='Permian' rank='SYSTEM' ageStart='251.9' ageEnd='298.9' color='240,64,40'/>"
			+ "<unit KEY='N' name='Pennsylvanian' rank='SYSTEM' ageStart='298.9' ageEnd='323.2' color='153,194,181'/></c>").getPath());
		stratListStruct ks = new ReadStratUnitsXMLFile(cmnXML._FILE).Process(xml("<u>"
			+ "<unit KEY='A' name='Admire' ageStart='290' ageEnd='299.5'/>"
			+ "<unit KEY='B' name='Boundary' ageStart='298.9' ageEnd='300'/>"
			+ "<unit KEY='C' name='Basement' ageStart='1000' ageEnd='1800'/></u>").getPath());

		// Admire starts at 290, inside Permian's 251.9 to 298.9, so it gets Permian and its colour
		// even though the ERA unit also spans that age. Boundary starts at 298.9, which is both
		// Permian's end and Pennsylvanian's start. Basement starts at 1000, outside every unit
		// listed.
		stratUtility.addICSArray(ks, ics);
		assertEquals("Permian", ks.stItem[0].sSystem);
		assertEquals(new Color(240, 64, 40), ks.stItem[0].stColor);
		assertEquals("Pennsylvanian", ks.stItem[1].sSystem);  // the start age belongs to the older system
		assertEquals("", ks.stItem[2].sSystem);               // no system: left as it is
		// A null unit list gives null instead of throwing.
		assertNull(stratUtility.addICSArray(null, ics));
	}

	@Test
	public void hierarchyPutsEachSymbolAfterItsParent() throws Exception
	{
		// Each group attribute names the parent's KEY, and an empty group marks a root; the input
		// lists children before their parents.
		maskSymbolsListStruct st = new ReadMaskSymbolsXMLFile(cmnXML._FILE).Process(xml("<s>"
			+ "<symbol KEY='c1' group='r1'/><symbol KEY='g1' group='c1'/><symbol KEY='r1' group=''/>"
			+ "<symbol KEY='r2' group=''/><symbol KEY='c2' group='r2'/></s>").getPath());

		// setHierarchy returns the reordered list, so the result is assigned back.
		st = maskSymbolsUtility.setHierarchy(0, st);
		String order = "";
		// Each entry is the key followed by its level, so "r10" means r1 at level 0 and "g12"
		// means g1 two levels down, under c1.
		for (int i = 0; i < st.iCount; i++) order += st.stItem[i].sKEY + st.stItem[i].iLevel + " ";
		assertEquals("r10 c11 g12 r20 c21 ", order);
	}

	@Test
	public void bioZoneResolvesFossilAndSystem() throws Exception
	{
		parseListStruct fossils = new ReadParseFossilXMLFile(cmnXML._FILE).Process(xml(
			"<t><term phrase='Fusulinid' symbol='FO01'/></t>").getPath());
		stratListStruct ics = new ReadStratUnitsXMLFile(cmnXML._FILE).Process(xml(
			"<c><unit name='Permian' rank='SYSTEM' ageStart='251.9' ageEnd='298.9'/></c>").getPath());
		// Z1's fossil "fusulinid" matches the thesaurus phrase "Fusulinid" despite the case
		// difference, and its system Permian takes its ages from the ICS list. Z2 matches neither
		// the thesaurus nor the ICS list.
		bioStratListStruct bio = new ReadBioStratUnitsXMLFile(cmnXML._FILE).Process(xml("<z>"
			+ "<zone KEY='Z1' fossil='fusulinid' system='Permian'/><zone KEY='Z2' fossil='trilobite' system='Jurassic'/></z>").getPath(),
			fossils, ics);

		assertEquals("FO01", bio.stItem[0].sFossilKEY);
		assertEquals(298.9, bio.stItem[0].dAgeEnd, 1e-9);
		// An unmatched zone keeps an empty fossil key and zero ages rather than being dropped.
		assertEquals("", bio.stItem[1].sFossilKEY);
		assertEquals(0.0, bio.stItem[1].dAgeStart, 1e-9);
	}

	@Test
	public void unreadableSourceGivesNull() throws Exception
	{
		// A missing path, unclosed XML, and a URL that the server answers with 404 (no such data
		// file) all give null rather than an exception.
		assertNull(new ReadStratUnitsXMLFile(cmnXML._FILE).Process("no/such/file.xml"));
		assertNull(new ReadStratUnitsXMLFile(cmnXML._FILE).Process(xml("<not closed").getPath()));
		assertNull(new ReadStratUnitsXMLFile(cmnXML._URL).Process("http://www.geodata.example/PRS/Ozark/GXSection/data/missing.xml"));
	}
}
