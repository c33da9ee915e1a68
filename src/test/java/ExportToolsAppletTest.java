/*
 * Drives the running application through its windows to check exporting, the standard tools tables
 * and the applet example. TestSupport.startServer runs once before all tests, and
 * TestSupport.closeAll runs after each one. TestSupport helpers find windows and components and
 * run actions on the event thread. The export test loads a two-well plot first, then opens the
 * directory chooser through the control frame's private mPDF menu item.
 */
import static org.junit.Assert.*;

import gui.guiSearchDirectoryFrame;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import las.gui.lasToolsTable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sydaza.gui.sydazaControlFrame;

/**
 * PNG and HTML of the plot, the standard tools tables and the applet example.
 */
public class ExportToolsAppletTest
{
	@BeforeClass
	public static void server() throws Exception { TestSupport.startServer(); }

	@After
	public void close() throws Exception { TestSupport.closeAll(); }

	/**
	 * Clicks the control frame's mPDF menu item, read by reflection, then waits for the directory
	 * chooser. It types dir into the chooser's first text field. The caller then presses OK or
	 * Cancel.
	 */
	static guiSearchDirectoryFrame export(File dir) throws Exception
	{
		sydazaControlFrame control = TestSupport.window(sydazaControlFrame.class, f -> true);
		Field f = sydazaControlFrame.class.getDeclaredField("mPDF");
		f.setAccessible(true);
		JMenuItem item = (JMenuItem) f.get(control);
		TestSupport.edt(item::doClick);
		guiSearchDirectoryFrame search = TestSupport.window(guiSearchDirectoryFrame.class, s -> true);
		JTextField path = TestSupport.all(search, JTextField.class, t -> true).get(0);
		TestSupport.edt(() -> path.setText(dir.getPath()));
		return search;
	}

	static void click(JFrame frame, String text) throws Exception
	{
		// Takes the first button whose label exactly equals text and clicks it on the event
		// thread.
		JButton b = TestSupport.all(frame, JButton.class, x -> text.equals(x.getText())).get(0);
		TestSupport.edt(b::doClick);
	}

	@Test
	public void exportWritesThePlotAndItsPage() throws Exception
	{
		TestSupport.edt(LoadPlotTest.plotButton("1001,1002")::doClick);
		File dir = Files.createTempDirectory("export").toFile();

		guiSearchDirectoryFrame search = export(dir);
		// Cancel must close the chooser without writing anything into the directory.
		click(search, "Cancel");
		assertFalse(search.isShowing());
		assertEquals(0, dir.list().length);

		click(export(dir), "OK");
		// OK must write Type_Log.png larger than 1000 by 500 pixels, and a Type_Log.html page that
		// embeds it.
		BufferedImage png = ImageIO.read(new File(dir, "Type_Log.png"));
		assertTrue(png.getWidth() > 1000 && png.getHeight() > 500);
		String html = new String(Files.readAllBytes(new File(dir, "Type_Log.html").toPath()));
		assertTrue(html.contains("<img src=\"Type_Log.png\""));
	}

	@Test
	public void toolsTableForEachType()
	{
		int types[] = { lasToolsTable._LAS_TYPE, lasToolsTable._CORE_TYPE, lasToolsTable._TOPS_TYPE,
		                lasToolsTable._CNTRL_TYPE, lasToolsTable._GEO_TYPE };
		// Row counts and first-row code, name and unit, matched index for index with types.
		int rows[]  = { 50, 45, 20, 3, 4 };
		String first[][] = { { "GR", "Gamma Ray", "API" }, { "TOPT", "Core Top Depth", "F" },
		                     { "KEY", "Unit Identifier", "" }, { "PL_TOP", "Plot Top Depth", "" },
		                     { "TOPT", "Top Depth", "F" } };

		for (int i = 0; i < types.length; i++)
		{
			lasToolsTable table = new lasToolsTable(types[i]);
			JTable t = (JTable) table.getScrollPane().getViewport().getView();
			assertEquals(rows[i], table.getTotalRows());
			assertEquals(rows[i], t.getRowCount());
			assertEquals(0, table.getSelectedRow());
			for (int c = 0; c < 3; c++) assertEquals(first[i][c], t.getValueAt(0, c));
		}
		JTable las = (JTable) new lasToolsTable(lasToolsTable._LAS_TYPE).getScrollPane().getViewport().getView();
		// assertEquals on Objects compares with equals, so these cells must hold Double values,
		// not strings or floats.
		assertEquals(0.0, las.getValueAt(0, 3));
		assertEquals(150.0, las.getValueAt(0, 4));
	}

	@Test
	public void unknownToolsTypeGivesAnEmptyTable()
	{
		// A type of 3 must give no rows and a selected row of -1, where the filled tables report
		// row 0.
		lasToolsTable table = new lasToolsTable(3);
		assertEquals(0, table.getTotalRows());
		assertEquals(-1, table.getSelectedRow());
	}

	@Test
	public void appletExampleStartsTheSelectPanel() throws Exception
	{
		// Runs examples/AppletPage.java as a source file in a separate JVM with the test class
		// path. Its HTTP goes through a proxy on localhost at this JVM's http.proxyPort, and
		// stderr is discarded.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
			"-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + System.getProperty("http.proxyPort"),
			"examples/AppletPage.java", "1001,1002").redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// The finally block destroys the child even when an assertion fails.
		try
		{
			BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
			// The example must first echo the well list on stdout, then still be running a second
			// later.
			assertEquals("1001,1002", out.readLine());
			Thread.sleep(1000);
			assertTrue(p.isAlive());   // the applet's window stays open
		}
		finally { p.destroy(); }
	}
}
